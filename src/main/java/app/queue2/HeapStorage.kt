/*
 * Pairs a coroutine context with a fixed-capacity slot array and a cursor.
 */
package app.queue2

import kotlin.coroutines.CoroutineContext

class HeapStorage(val owner:CoroutineContext, capacity:Int) {
    var index = 0
    var elements:Array<Any?> = arrayOfNulls<Any>(capacity)

}
