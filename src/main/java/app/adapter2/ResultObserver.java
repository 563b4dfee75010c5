/*
 * Handles androidx Observer callbacks for DeviceFragment, chosen by the kind set at construction.
 * Kind 0 reacts to a firmware check result, and kind 1 stores a new handup-screen config and
 * reapplies the device settings. Any other kind feeds a list into the fragment's adapter. Each
 * branch casts the value to the type it expects, so each instance must observe the matching
 * source.
 */
package app.adapter2;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.config.HandupScreenConfig;
import com.velraro.watch.network.ApiResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.media.MathFunction;

import kotlin.reflect.KProperty;

public final class ResultObserver implements Observer {
    public final int kind;
    public final DeviceFragment owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            DeviceFragment this$0 = this.owner;
            ApiResult apiResult = (ApiResult) obj;
            MathFunction.requireNonNullParam(this$0, "this$0");
            int code = apiResult.getCode();
            // Only codes 1014 and 1015 act: 1014 shows the latest-version toast, and 1015 opens
            // FirmwareUpdateDialog with the result. Any other code is ignored.
            if (code != 1014) {
                if (code == 1015) {
                    FragmentActivity requireActivity = this$0.requireActivity();
                    new FirmwareUpdateDialog(this$0, apiResult, requireActivity).show();
                    return;
                }
                return;
            }
            Toast.makeText(this$0.getActivity(), R.string.cur_version_is_latest, 0).show();
        } else if (i == 1) {
            DeviceFragment this$02 = this.owner;
            HandupScreenConfig handupScreenConfig = (HandupScreenConfig) obj;
            MathFunction.requireNonNullParam(this$02, "this$0");
            this$02.handupScreenConfig = handupScreenConfig;
            this$02.applyDeviceConfig();
        } else {
            DeviceFragment this$03 = this.owner;
            List list = (List) obj;
            MathFunction.requireNonNullParam(this$03, "this$0");
            BaseQuickAdapter baseRecyclerAdapter = this$03.adapter;
            // A list that arrives before the adapter exists is dropped, not kept for later.
            if (baseRecyclerAdapter != null) {
                baseRecyclerAdapter.setList(list);
            }
        }
    }

    public ResultObserver(DeviceFragment deviceFragment, int ordinal) {
        this.kind = ordinal;
        this.owner = deviceFragment;
    }
}
