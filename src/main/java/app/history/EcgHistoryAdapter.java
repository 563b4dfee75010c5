/*
 * Binds stored ECG records into list rows, each showing a timestamp and one computed figure.
 */
package app.history;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.EcgData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.WatchUtils;

import java.util.List;

public class EcgHistoryAdapter extends BaseQuickAdapter {

    public EcgHistoryAdapter(List<EcgData> data) {
        // The data argument is not passed on; rows are supplied later through setList.
        super(R.layout.item_ecg, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        EcgData data = (EcgData) item;
        // create_time is in seconds and is scaled to milliseconds for formatting.
        String time = WatchUtils.formatTime(data.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm:ss");
        int bpm = WatchUtils.calcIntStats(data.getEcg_val())[0];

        holder.setText(R.id.tv_date, time);
        holder.setText(R.id.tv_data, String.valueOf(bpm));
    }
}
