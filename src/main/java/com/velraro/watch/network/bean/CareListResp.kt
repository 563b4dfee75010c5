/*
 * Holds care records in a list that behaves the same as its ArrayList parent, because every
 * override here only forwards to the inherited implementation.
 */
package com.velraro.watch.network.bean

/**
 * Subclassing ArrayList lets this response be passed anywhere a list of care records is expected.
 */
class CareListResp: ArrayList<CareData>() {
    override val size: Int
        get() = super.size


    override fun remove(element: CareData): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CareData {
        return super.removeAt(index)
    }

    override fun lastIndexOf(element: CareData): Int {
        return super.lastIndexOf(element)
    }

    override fun indexOf(element: CareData): Int {
        return super.indexOf(element)
    }

    override fun contains(element: CareData): Boolean {
        return super.contains(element)
    }
}
