/*
 * Holds the step count and target step count for one indexed entry.
 */
package steps

data class ActualStepInfo(val index: Int, val step: Int, val targetStep: Int) {

}
