/*
 * A single click listener shared by several screens. Each constructor stores a target and a
 * payload and fixes kind, and onClick switches on kind to cast both back and act on them. Most
 * kinds open a detail or category Activity from the adapter's context, with ids taken from the
 * payload. Kind 1 hands the tapped scan result to the adapter's listener, and kind 0 dismisses a
 * rationale dialog and finishes its chain task. Overloads are resolved from the static argument
 * types, so the declared type passed in decides which branch runs.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velraro.watch.base.VBViewHolder;
import com.velraro.watch.model.DeviceSportRecordItemEntity;
import com.velraro.watch.model.SportRecordItemEntity;
import com.velraro.watch.network.bean.DialBean;
import com.velraro.watch.network.bean.OrderListRespItem;
import com.velraro.watch.ui.device.dial.category.DialCategoryActivity;
import com.velraro.watch.ui.device.dial.detail.DialDetailActivity;
import com.velraro.watch.ui.home.sportrecord.detail.DeviceSportRecordDetailActivity;
import com.velraro.watch.ui.mine.order.dial.detail.OrderDetailActivity;
import com.velraro.watch.ui.sport.record.detail.SportRecordDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.alarm.ScanDevice;
import app.dial.DialHeaderBean;
import app.dial.category.DialListAdapter;
import app.dialhot.DialAdapter;
import dial.mine.DialMineAdapter;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.request.ChainTask;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import app.media.MathFunction;
import app.adapter2.BleScanAdapter;
import app.util.LogUtils;
import app.util.WatchUtils;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Set by the constructor and never changed afterwards. The values are: 0 rationale dialog, 1
     * BleScanAdapter row, 2 DialListAdapter item, 3 DialAdapter item, 4 DialAdapter header, 5
     * DialMineAdapter item, 6 sportrecord.SportRecordAdapter, 7 order item with a Context, 8
     * app.sport.ui.SportRecordAdapter.
     */
    public final int kind;

    /**
     * Typed as Object so that one class can hold every pairing. onClick casts both back, so a
     * target or payload of the wrong class for its kind fails with ClassCastException at click
     * time rather than at construction.
     */
    public final Object target;
    public final Object payload;

    /**
     * Every branch returns once its action has started. Any kind not listed, including 0, falls to
     * default and is handled as a rationale dialog click.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2:
                DialBean dialBean = (DialBean) payload;
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) target;
                MathFunction.requireNonNullParam(baseQuickAdapter, "this$0");
                MathFunction.requireNonNullParam(dialBean, "$item");
                // Passes the dial's id under "dial_id". Kinds 3 and 5 repeat exactly this step for
                // other adapters.
                Intent intent = new Intent(baseQuickAdapter.getContext(), DialDetailActivity.class);
                intent.putExtra("dial_id", dialBean.getD_id());
                baseQuickAdapter.getContext().startActivity(intent);
                return;
            case 3:
                DialBean dialBean2 = (DialBean) payload;
                BaseQuickAdapter baseQuickAdapter2 = (BaseQuickAdapter) target;
                MathFunction.requireNonNullParam(baseQuickAdapter2, "this$0");
                MathFunction.requireNonNullParam(dialBean2, "$value");
                Intent intent2 = new Intent(baseQuickAdapter2.getContext(), DialDetailActivity.class);
                intent2.putExtra("dial_id", dialBean2.getD_id());
                baseQuickAdapter2.getContext().startActivity(intent2);
                return;
            case 4:
                DialHeaderBean dialHeaderBean = (DialHeaderBean) payload;
                BaseQuickAdapter baseQuickAdapter3 = (BaseQuickAdapter) target;
                MathFunction.requireNonNullParam(baseQuickAdapter3, "this$0");
                MathFunction.requireNonNullParam(dialHeaderBean, "$value");
                // The category screen receives both the id and the display name, under
                // "category_id" and "category_name".
                Intent intent3 = new Intent(baseQuickAdapter3.getContext(), DialCategoryActivity.class);
                intent3.putExtra("category_id", dialHeaderBean.getCategoryId());
                intent3.putExtra("category_name", dialHeaderBean.getCategoryName());
                baseQuickAdapter3.getContext().startActivity(intent3);
                return;
            case 5:
                DialBean dialBean3 = (DialBean) payload;
                BaseQuickAdapter baseQuickAdapter4 = (BaseQuickAdapter) target;
                MathFunction.requireNonNullParam(baseQuickAdapter4, "this$0");
                MathFunction.requireNonNullParam(dialBean3, "$value");
                Intent intent4 = new Intent(baseQuickAdapter4.getContext(), DialDetailActivity.class);
                intent4.putExtra("dial_id", dialBean3.getD_id());
                baseQuickAdapter4.getContext().startActivity(intent4);
                return;
            case 6:
                MultiItemEntity multiItemEntity = (MultiItemEntity) payload;
                BaseQuickAdapter baseQuickAdapter5 = (BaseQuickAdapter) target;
                MathFunction.requireNonNullParam(baseQuickAdapter5, "this$0");
                MathFunction.requireNonNullParam(multiItemEntity, "$item");
                // Logs the readable sport type name before navigating. The payload is cast to
                // DeviceSportRecordItemEntity here and again below, so kind 6 only works with that
                // entity type.
                LogUtils.log("itemView-->type=" + WatchUtils.getSportTypeName(baseQuickAdapter5.getContext(), ((DeviceSportRecordItemEntity) multiItemEntity).getData().getType()));
                Intent intent5 = new Intent(baseQuickAdapter5.getContext(), DeviceSportRecordDetailActivity.class);
                intent5.putExtra("id", ((DeviceSportRecordItemEntity) multiItemEntity).getData().getId());
                intent5.putExtra("sport_type", ((DeviceSportRecordItemEntity) multiItemEntity).getData().getType());
                baseQuickAdapter5.getContext().startActivity(intent5);
                return;
            case 7:
                // Here the target is a plain Context rather than an adapter, and only the payload
                // goes through the null check.
                Context context = (Context) target;
                OrderListRespItem orderListRespItem = (OrderListRespItem) payload;
                MathFunction.requireNonNullParam(orderListRespItem, "$item");
                Intent intent6 = new Intent(context, OrderDetailActivity.class);
                // The whole order item goes into the Intent under "order_info". That putExtra call
                // compiles only because the item type is Parcelable or Serializable.
                intent6.putExtra("order_info", orderListRespItem);
                context.startActivity(intent6);
                return;
            case 8:
                MultiItemEntity multiItemEntity3 = (MultiItemEntity) payload;
                BaseQuickAdapter baseQuickAdapter6 = (BaseQuickAdapter) target;
                MathFunction.requireNonNullParam(baseQuickAdapter6, "this$0");
                MathFunction.requireNonNullParam(multiItemEntity3, "$item");
                Intent intent7 = new Intent(baseQuickAdapter6.getContext(), SportRecordDetailActivity.class);
                // The trajectory is turned into a JSON string with a new Gson instance and passed
                // as a String extra under "KEY_POINTS".
                intent7.putExtra("KEY_POINTS", new Gson().toJson(((SportRecordItemEntity) multiItemEntity3).getData().getTrajectory()));
                baseQuickAdapter6.getContext().startActivity(intent7);
                return;
            case 1:
                // Kind 1 swaps the roles: target is the adapter and payload is the view holder,
                // not a data item.
                BleScanAdapter this$0 = (BleScanAdapter) target;
                VBViewHolder holder = (VBViewHolder) payload;
                MathFunction.requireNonNullParam(this$0, "this$0");
                MathFunction.requireNonNullParam(holder, "$holder");
                // The position is read from the holder at click time, not when the listener was
                // built, so the device matches the row's current place even after the list shifts.
                ScanDevice device = (ScanDevice) this$0.getItem(holder.getLayoutPosition());
                this$0.listener.onConnectClick(device);
                return;
            default:
                RationaleDialog dialog = (RationaleDialog) target;
                ChainTask task = (ChainTask) payload;
                MathFunction.requireNonNullParam(dialog, "$dialog");
                MathFunction.requireNonNullParam(task, "$chainTask");
                // The dialog is dismissed first, and then the chain task is told it is finished.
                dialog.dismiss();
                task.finish();
        }
    }

    /**
     * The order constructor is the only one whose target is not an adapter or dialog.
     */
    public DispatchClickListener(Context target, OrderListRespItem payload) {
        kind = 7;
        this.target = target;
        this.payload = payload;
    }

    public DispatchClickListener(DialMineAdapter target, DialBean payload) {
        kind = 5;
        this.target = target;
        this.payload = payload;
    }

    /**
     * app.sport.ui.SportRecordAdapter maps to kind 8, while the sportrecord.SportRecordAdapter
     * overload maps to 6. The package of the argument's static type decides which one applies.
     */
    public DispatchClickListener(app.sport.ui.SportRecordAdapter target, MultiItemEntity payload) {
        kind = 8;
        this.target = target;
        this.payload = payload;
    }

    public DispatchClickListener(sportrecord.SportRecordAdapter target, MultiItemEntity payload) {
        kind = 6;
        this.target = target;
        this.payload = payload;
    }

    public DispatchClickListener(RationaleDialog target, ChainTask payload) {
        kind = 0;
        this.target = target;
        this.payload = payload;
    }

    public DispatchClickListener(BleScanAdapter target, VBViewHolder payload) {
        kind = 1;
        this.target = target;
        this.payload = payload;
    }

    public DispatchClickListener(DialListAdapter target, DialBean payload) {
        kind = 2;
        this.target = target;
        this.payload = payload;
    }

    /**
     * DialAdapter has two overloads: a DialHeaderBean payload gives kind 4 and a DialBean payload
     * gives kind 3. A bare null payload would be ambiguous at compile time and needs a cast.
     */
    public DispatchClickListener(DialAdapter target, DialHeaderBean payload) {
        kind = 4;
        this.target = target;
        this.payload = payload;
    }

    public DispatchClickListener(DialAdapter target, DialBean payload) {
        kind = 3;
        this.target = target;
        this.payload = payload;
    }
}
