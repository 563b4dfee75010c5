/*
 * Keeps a binary min-heap in a growable array in which every element knows its own slot. swap
 * rewrites the index fields of both nodes, so an element's index always matches its position and
 * removeAt can take it directly. add and removeAt also set and clear each node's heap reference.
 */
package app.queue2

class IndexedHeap<T> where T : HeapNode, T : Comparable<in T> {
    var items: Array<T?>? = null
    @Volatile
    var _size = 0

    fun add(q:T) {
        q.setHeap(this)

        var a = items
        if (a == null) {
            a = arrayOfNulls<HeapNode>(INITIAL_CAPACITY) as Array<T?>
            items = a
        } else if (_size >= a.size) {
            // Doubles capacity when the array is full: 4, then 8, then 16.
            a = a.copyOf(_size * 2)
            items = a
        }

        val i = _size++
        a[i] = q
        q.index = i
        siftUp(i)
    }

    fun peek():T? = items?.get(0)

    /**
     * Expects an index below the current size. The last element moves into the gap, then sifts up
     * if it is smaller than its parent and down otherwise; with size 5, removing index 1 swaps
     * slots 1 and 4.
     */
    fun removeAt(index: Int):T {
        var i = index
        val a = items!!

        _size --

        if (i < _size) {
            swap(i, _size)

            var parent = (i - 1) / 2
            if (i > 0 && a[i]!!.compareTo(a[parent]!!) < 0) {
                swap(i, parent)
                siftUp(parent)
            } else {
                while (i * 2 + 1 < _size) {
                    var child = i * 2 + 1
                    if (child + 1 < _size && a[child + 1]!!.compareTo(a[child]!!) < 0) {
                        child++
                    }
                    if (a[i]!!.compareTo(a[child]!!) > 0) {
                        swap(i, child)
                        i = child
                    } else {
                        break
                    }
                }
            }
        }

        val removed = a[_size]

        removed!!.setHeap(null)
        removed.index = -1

        a[_size] = null
        return removed
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            var parent = (i - 1) / 2
            if (items!![parent]!!.compareTo(items!![i]!!) <= 0) break
            swap(i, parent)
            i = parent
        }
    }

    fun swap(i: Int, j: Int) {
        items!![i]!!.index = j
        items!![j]!!.index = i
        val tmp = items!![i]
        items!![i] = items!![j]
        items!![j] = tmp
    }

    companion object {
        private const val INITIAL_CAPACITY = 4
    }
}
