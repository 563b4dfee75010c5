/*
 * Keeps stored contacts in step with swipes on the contact list. onItemSwipeStart records which
 * contact sits under the swiped row. clearView deletes that contact from storage if the adapter no
 * longer holds it, rewrites all remaining rows in list order, and sends their names and phones to
 * appComponent. The other callbacks only log.
 */
package app.contact

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.velraro.watch.model.db.config.ContactData
import com.velraro.watch.ui.device.contacts.ContactSettingActivity
import app.util.LogUtils
import org.litepal.LitePal
import wearable.bean.RecordItem

class ContactSwipeCallback(val activity: ContactSettingActivity)  : OnItemSwipeListener {
    /**
     * Set in onItemSwipeStart and cleared in clearView; it is null when the start position was
     * outside the list.
     */
    private var swipedItem: ContactData? = null
    override fun clearView(item: RecyclerView.ViewHolder, pos: Int) {
        // Delete then save rewrites the displayed rows in list order; clearSavedState allows the same
        // objects to be inserted again.
        swipedItem?.let { if (!activity.adapter.data.contains(it)) it.delete() }
        swipedItem = null
        for (item in activity.adapter.data){
            item.delete()
            item.clearSavedState()
        }
        LitePal.saveAll(activity.adapter.data)
        LogUtils.log("clearView")
        val mlist =  ArrayList<RecordItem>()
        activity.adapter.data.forEach {
            // The non-null asserts throw if a remaining contact has no name or phone.
            val mname = it.name!!
            val mphone = it.phone!!
            val m = RecordItem(mname,mphone)
            mlist.add(m)
        }

        activity.appComponent.pushRecordList(mlist)
    }

    override fun onItemSwipeStart(
        item: RecyclerView.ViewHolder,
        pos: Int
    ) {
        // getOrNull gives null rather than throwing when pos is out of range.
        swipedItem = activity.adapter.data.getOrNull(pos)
        LogUtils.log("onItemSwipeStart")
    }

    override fun onItemSwiped(
        item: RecyclerView.ViewHolder,
        pos: Int
    ) {
        LogUtils.log("onItemSwiped")
    }

    override fun onItemSwipeMoving(
        canvas: Canvas,
        item: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        LogUtils.log("onItemSwipeMoving")
    }
}
