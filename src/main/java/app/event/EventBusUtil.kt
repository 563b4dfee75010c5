package app.event

/**
 * Keeps the screens that want data-sync events (the chart fragments register in initView and
 * unregister in onDestroy). A subscriber is held at most once.
 */
object EventBusUtil {

    val subscribers: MutableSet<Any> = LinkedHashSet()

    @JvmStatic
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }
}
