/*
 * Declares callbacks that report connection, error, start, finish and integer state changes.
 */
package callback

interface StatusListener {
    fun onConnect()
    fun onDisconnect()
    fun onError()
    fun onStateChanged(state: Int)
    fun onFinish()
    fun onStart()
}
