/*
 * Lets IndexedHeap record in each element its owning heap and array slot.
 */
package app.queue2

interface HeapNode {

    fun setHeap(heap: IndexedHeap<*>?)

    fun getHeap(): IndexedHeap<*>?

    var index:Int
}
