package callback

/**
 * Receives one result from the BLE layer (a value read or notified by the watch). T is
 * contravariant so a callback written for Any? can stand where a typed one is expected.
 */
fun interface ResultCallback<in T> {
    fun result(t: T)
}
