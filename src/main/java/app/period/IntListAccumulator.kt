package app.period

/**
 * Fills a wheel's value list one step at a time.
 */
object IntListAccumulator {

    /**
     * Adds value to list and returns sum advanced by step, the next value to add.
     */
    @JvmStatic
    fun addAndSum(sum: Int, list: MutableList<Int>, value: Int, step: Int): Int {
        list.add(value)
        return sum + step
    }
}
