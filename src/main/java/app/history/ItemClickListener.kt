/*
 * Opens the report screen for a tapped ECG row, passing the row's creation time and raw values as
 * intent extras.
 */
package app.history

import android.content.Intent
import android.view.View
import app.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velraro.watch.model.db.EcgData
import com.velraro.watch.ui.home.ecg.ecgreport.EcgReportActivity

class ItemClickListener(private val fragment: EcgHistoryDimFragment) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val intent = Intent(fragment.requireContext(), EcgReportActivity::class.java)
        // The cast assumes every adapter item is an EcgData; the fragment fills the adapter from
        // ecgData.
        val ecgData = adapter.data[position] as EcgData

        LogUtils.log("onItemClick-->time=${ecgData.create_time},data=${ecgData.ecg_val}")

        intent.run {
            putExtra("KEY_TIME", ecgData.create_time)
            putExtra("KEY_DATA", ecgData.ecg_val)
        }

        fragment.startActivity(intent)
    }
}
