/*
 * Stores the value it is resumed with, sets the top bit of flags, then calls asyncGetHeartRateData
 * with itself.
 */
package app.main

class HeartRateQueryContinuation(@JvmField val viewModel: MainViewModel) {
    var result: Any? = null
    var flags: Int = 0
    fun invokeSuspend(a: Any?): Any? {
        result = a
        flags = flags or Int.MIN_VALUE
        return viewModel.asyncGetHeartRateData(null, this)
    }
}
