/*
 * Receives new app lists from the view model and pushes them into the activity's adapters: mode 0
 * feeds the top list, and any other mode feeds the bottom list. The top update also stores the
 * list in mTopAppList, which the click listener indexes by position. The bottom update closes the
 * loading dialog, so the dialog closes when the bottom list arrives, whatever the state of the top
 * list.
 */
package applist;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.media.MathFunction;
import com.velraro.watch.ui.device.notify.AppListActivity;

import java.util.List;

/**
 * 监听viewModel中的数据流变化（底部和顶部）
 */
public final class AppListObserver implements Observer {
    public final int mode;
    public final AppListActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                AppListActivity this$0 = this.activity;
                // The value must be a non-null List: a null value fails the check below, and any
                // other type fails this cast.
                List list = (List) obj;
                int i = AppListActivity.DEFAULT_INDEX;
                MathFunction.requireNonNullParam(this$0, "this$0");
                MathFunction.requireNotNullWithMessage(list, "it");
                // Kept in step with mTopAdapter, because both receive the same list object in this
                // call.
                this$0.mTopAppList = list;
                BaseQuickAdapter baseRecyclerAdapter = this$0.mTopAdapter;
                if (baseRecyclerAdapter == null) {
                    MathFunction.throwUninitialized("mTopAdapter");
                    throw null;
                }
                baseRecyclerAdapter.setList(list);
                break;
            default:
                AppListActivity this$02 = this.activity;
                List list2 = (List) obj;
                int i2 = AppListActivity.DEFAULT_INDEX;
                MathFunction.requireNonNullParam(this$02, "this$0");
                MathFunction.requireNotNullWithMessage(list2, "it");
                BaseQuickAdapter baseRecyclerAdapter2 = this$02.mBottomAdapter;
                if (baseRecyclerAdapter2 == null) {
                    MathFunction.throwUninitialized("mBottomAdapter");
                    throw null;
                }
                baseRecyclerAdapter2.setList(list2);
                Dialog dialog = this$02.getLoadingDialog();
                // With no dialog there is nothing to close, and the bottom list is shown either
                // way.
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
        }
    }

    public AppListObserver(AppListActivity appListActivity, int i) {
        this.mode = i;
        this.activity = appListActivity;
    }
}
