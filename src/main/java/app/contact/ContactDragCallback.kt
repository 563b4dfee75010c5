/*
 * Handles drag events on the contact list. A drag start tints the row from white to light gray. A
 * drag end fades it back, rewrites the stored contacts in the adapter's new order, and sends their
 * names and phones to the owner's appComponent. Only the end callback changes data; the moving
 * callback just logs.
 */
package app.contact

import android.animation.ValueAnimator
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.watch.model.db.config.ContactData
import com.velraro.watch.ui.device.contacts.ContactSettingActivity
import app.util.LogUtils
import org.litepal.LitePal
import wearable.bean.RecordItem

class ContactDragCallback(private val owner: ContactSettingActivity)  : OnItemDragListener {
    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder,
        from: Int,
        target: RecyclerView.ViewHolder,
        to: Int
    ) {
        LogUtils.log("onItemDragMoving")

    }

    override fun onItemDragStart(
        viewHolder: RecyclerView.ViewHolder,
        pos: Int
    ) {
        // The cast throws ClassCastException if the list's holders are not BaseViewHolder
        // instances.
        val holder = viewHolder as BaseViewHolder
        LogUtils.log("onItemDragStart")
        // Fades the row from white to gray (245,245,245) over 300 ms while it is held;
        // onItemDragEnd runs the same fade in reverse.
        val colorAnim = ValueAnimator.ofArgb(
            Color.WHITE,
            Color.rgb(245, 245, 245)
        )
        colorAnim.addUpdateListener(ColorUpdateListener(holder, 0))
        colorAnim.duration = 300
        colorAnim.start()
    }

    override fun onItemDragEnd(
        viewHolder: RecyclerView.ViewHolder,
        pos: Int
    ) {
        val holder = viewHolder as BaseViewHolder
        LogUtils.log("onItemDragEnd")
        val colorAnim = ValueAnimator.ofArgb(
            Color.rgb(245, 245, 245),
            Color.WHITE
        )
        colorAnim.addUpdateListener(ColorUpdateListener(holder, 1))
        colorAnim.duration = 300
        colorAnim.start()
        // Rewrites the displayed rows so stored rows follow the new adapter order: delete those
        // rows, then save in list order.
        // clearSavedState lets LitePal insert these same objects again as new rows after the
        // delete.
        for (item in owner.adapter.data){
            item.delete()
            item.clearSavedState()
        }
        LitePal.saveAll(owner.adapter.data)
        val mlist =  ArrayList<RecordItem>()

        owner.adapter.data.forEach {
            // The non-null asserts throw if any contact lacks a name or phone, and by then the
            // stored rows have already been rewritten.
            val mname = it.name!!
            val mphone = it.phone!!
            val m = RecordItem(mname,mphone)
            mlist.add(m)
        }

        // Passes the whole list, in adapter order, to pushRecordList.
        owner.appComponent.pushRecordList(mlist)
    }
}
