/*
 * Acts as a mutable list of UploadBloodOxygenItem; every override just forwards to ArrayList, so
 * matching in contains, indexOf and remove uses data-class equality over all three fields.
 */
package com.velraro.watch.network.bean

class UploadBloodOxygenResp : ArrayList<UploadBloodOxygenItem>(){
    override fun contains(element: UploadBloodOxygenItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: UploadBloodOxygenItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UploadBloodOxygenItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: UploadBloodOxygenItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size, as ArrayList does.
     */
    override fun removeAt(index: Int): UploadBloodOxygenItem {
        return super.removeAt(index)
    }

}
