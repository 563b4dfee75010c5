/*
 * Routes LiveData updates from the ECG history screen to its owning fragment, with the branch
 * picked by the type given at construction. Type 0 responds to a time-range change by asking the
 * fragment's EcgHistoryViewModel to load stored ECG records for that range. Any other type takes a
 * delivered list of records and puts it into the fragment's list adapter.
 */
package app.history;

import androidx.lifecycle.Observer;

import com.velraro.watch.model.StartEndTimeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.media.MathFunction;
import app.stats.ViewModelProviders;
import app.util.LogUtils;
import base.BaseViewModel;

import java.util.List;

public final class DateRangeObserver implements Observer {
    public final int type;
    public final EcgHistoryDimFragment owner;

    public DateRangeObserver(EcgHistoryDimFragment fragment, int i) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // Reload the ECG records for the selected time range
                EcgHistoryDimFragment this$0 = this.owner;
                StartEndTimeBean startEndTimeBean = (StartEndTimeBean) obj;
                MathFunction.requireNonNullParam(this$0, "this$0");
                LogUtils.log("onRefresh");
                // The delivered bean is not used; the range is read back from the fragment's
                // timeRange LiveData, and when that holds null no load is requested.
                StartEndTimeBean value = this$0.timeRange.getValue();
                if (value != null) {
                    EcgHistoryViewModel viewModel = ViewModelProviders.getViewModel(this$0, EcgHistoryViewModel.class);
                    long startTime = value.getStartTime();
                    long endTime = value.getEndTime();
                    viewModel.getLocalEcgData(startTime, endTime);
                    return;
                }
                return;
            default:
                // Show the loaded records in the list
                EcgHistoryDimFragment this$02 = this.owner;
                List list = (List) obj;
                MathFunction.requireNonNullParam(this$02, "this$0");
                MathFunction.requireNonNullWithMessage(list, "it");
                BaseQuickAdapter baseRecyclerAdapter = this$02.adapter;
                // With no adapter on the fragment the list is simply dropped.
                if (baseRecyclerAdapter != null) {
                    baseRecyclerAdapter.setList(list);
                    return;
                }
                return;
        }
    }
}
