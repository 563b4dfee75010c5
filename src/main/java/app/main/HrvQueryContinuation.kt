/*
 * Stores the value it is resumed with, sets the top bit of flags, and passes itself to
 * asyncGetHrvData.
 */
package app.main

/**
 * 查询HRV数据
 */
class HrvQueryContinuation(@JvmField val viewModel: MainViewModel) {
    var result: Any? = null
    var flags: Int = 0
    public fun invokeSuspend(a: Any?): Any? {
        result = a
        flags = flags or Int.Companion.MIN_VALUE
        return viewModel.asyncGetHrvData(null, this)
    }
}
