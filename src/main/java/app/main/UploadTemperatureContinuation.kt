/*
 * Records the value it is resumed with, sets the top bit of flags and calls uploadTemperatureToNet
 * again.
 */
package app.main

class UploadTemperatureContinuation(@JvmField val viewModel: MainViewModel) {
    var result: Any? = null
    var flags: Int = 0
    fun invokeSuspend(b: Any?): Any? {
        result = b
        flags = flags or Int.MIN_VALUE
        return viewModel.uploadTemperatureToNet(this)
    }
}
