/*
 * One Observer type stands in for three observers of SportRecordFragment; the mode chosen at
 * construction decides how the untyped value is cast and what happens to the fragment's adapter.
 * All state it touches belongs to the fragment: the items list, the adapter with its load-more
 * module, the layout inflater and the binding's RecyclerView. A range change only calls loadData,
 * whose result later returns through mode 1, while load statuses arrive through the default
 * branch.
 */
package sportrecord;

import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.media.MathFunction;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.DeviceSportRecordHeaderEntity;
import com.velraro.watch.model.DeviceSportRecordItemEntity;
import com.velraro.watch.model.StartEndTimeBean;

import java.util.List;

/**
 * Reacts to the sport record fragment's LiveData: 0 a new time range, 1 a loaded response, any
 * other value an integer load status.
 */
public final class SportRecordObserver implements Observer {
    /**
     * Fixed at construction; 0, 1 and any other value select the three branches of onChanged.
     */
    public final int mode;
    /**
     * The fragment whose items, adapter and views every branch reads and changes.
     */
    public final SportRecordFragment fragment;

    /**
     * Each branch casts the value to the type of the LiveData it was registered on; registering a
     * mode on the wrong LiveData throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        // Every branch that touches adapter throws if the adapter was not created before the
        // LiveData emitted.
        switch (mode) {
            case 0:
                SportRecordFragment this$0 = this.fragment;
                // loadData reads the bounds from the fragment's timeRange, which holds this same
                // value when it is emitted.
                StartEndTimeBean startEndTimeBean = (StartEndTimeBean) obj;
                SportRecordFragment.Companion companion = SportRecordFragment.Companion;
                MathFunction.requireNonNullParam(this$0, "this$0");
                // The range value is unused; any change just triggers loadData.
                this$0.loadData();
                return;
            case 1:
                SportRecordFragment this$02 = this.fragment;
                // The cast lets null through, so a null response would fail at getHeader below.
                DeviceSportRecordResp sportRecordResponse = (DeviceSportRecordResp) obj;
                SportRecordFragment.Companion companion2 = SportRecordFragment.Companion;
                MathFunction.requireNonNullParam(this$02, "this$0");
                // items is rebuilt from scratch on every response, so rows from an earlier
                // response are dropped.
                this$02.items.clear();
                // The header entity is built even when total is 0, where it is then discarded.
                DeviceSportRecordHeaderEntity deviceSportRecordHeaderEntity = new DeviceSportRecordHeaderEntity(sportRecordResponse.getHeader());
                // With no records, the list is emptied and the no-data view is shown. Tapping that
                // view reloads through DateNavClickListener mode 3.
                if (sportRecordResponse.getHeader().getCount() == 0) {
                    // Emptiness is decided by the header count rather than the list size; the
                    // ViewModel sets both from the same rows, so they agree.
                    BaseQuickAdapter baseRecyclerAdapter = this$02.adapter;
                    if (baseRecyclerAdapter != null) {
                        // Clearing the data first lets the empty view take over the list area.
                        baseRecyclerAdapter.setList((List<Object>) null);
                        BaseQuickAdapter baseRecyclerAdapter2 = this$02.adapter;
                        if (baseRecyclerAdapter2 != null) {
                            // Inflated with the RecyclerView as parent for layout params but not
                            // attached, since the adapter places it as its empty view.
                            View inflate = this$02.getLayoutInflater().inflate(R.layout.view_no_data, this$02.getBinding().recyclerView, false);
                            MathFunction.requireNotNullWithMessage(inflate, "layoutInflater.inflate(R…ding.recyclerView, false)");
                            inflate.setBackgroundResource(R.color.white);
                            inflate.setOnClickListener(new DateNavClickListener(this$02, 3));
                            baseRecyclerAdapter2.setEmptyView(inflate);
                            BaseQuickAdapter baseRecyclerAdapter3 = this$02.adapter;
                            if (baseRecyclerAdapter3 != null) {
                                // Turned on explicitly, since an earlier status 3 may have turned
                                // the empty view off.
                                baseRecyclerAdapter3.setUseEmpty(true);
                            } else {
                                // Each of these else branches is the lateinit adapter check;
                                // reaching one means a value arrived before initView assigned the
                                // adapter.
                                MathFunction.throwUninitialized("adapter");
                                throw null;
                            }
                        } else {
                            MathFunction.throwUninitialized("adapter");
                            throw null;
                        }
                    } else {
                        MathFunction.throwUninitialized("adapter");
                        throw null;
                    }
                } else {
                    // The header always sits at index 0, followed by one entity per record in
                    // response order.
                    this$02.items.add(deviceSportRecordHeaderEntity);
                    // One entity per record, so a page of 10 records yields 11 items with the
                    // header first.
                    for (DeviceSportRecordItem sportRecordItem : sportRecordResponse.getList()) {
                        DeviceSportRecordItemEntity deviceSportRecordItemEntity = new DeviceSportRecordItemEntity(sportRecordItem);
                        this$02.items.add(deviceSportRecordItemEntity);
                    }
                    BaseQuickAdapter baseRecyclerAdapter4 = this$02.adapter;
                    if (baseRecyclerAdapter4 != null) {
                        // Replaces the adapter's data wholesale with the rebuilt items.
                        baseRecyclerAdapter4.setList(this$02.items);
                    } else {
                        MathFunction.throwUninitialized("adapter");
                        throw null;
                    }
                }
                return;
            default:
                SportRecordFragment this$03 = this.fragment;
                // Each check tests null before calling intValue, so a null status never unboxes
                // and throws.
                Integer num = (Integer) obj;
                SportRecordFragment.Companion companion3 = SportRecordFragment.Companion;
                MathFunction.requireNonNullParam(this$03, "this$0");
                // Status 2 turns useEmpty on and 3 turns it off. 5 enables load-more, 6 completes
                // a load-more page, 8 ends load-more and 7 marks it failed. Any other value,
                // including null, clears the list and shows the network error view.
                if (num == null || num.intValue() != 2) {
                    if (num == null || num.intValue() != 3) {
                        if (num == null || num.intValue() != 5) {
                            if (num == null || num.intValue() != 6) {
                                if (num == null || num.intValue() != 8) {
                                    // Only statuses not matched above reach the error view; for
                                    // example status 4, like a failure, clears the list and shows
                                    // it.
                                    if (num == null || num.intValue() != 7) {
                                        BaseQuickAdapter baseRecyclerAdapter5 = this$03.adapter;
                                        if (baseRecyclerAdapter5 != null) {
                                            // Data is cleared before the error view is swapped in,
                                            // so no stale rows remain beside it.
                                            baseRecyclerAdapter5.setList((List<Object>) null);
                                            BaseQuickAdapter baseRecyclerAdapter6 = this$03.adapter;
                                            if (baseRecyclerAdapter6 != null) {
                                                // Same inflate-without-attach pattern as the no-data
                                                // view, with the error layout and no background set.
                                                View inflate2 = this$03.getLayoutInflater().inflate(R.layout.view_net_error, this$03.getBinding().recyclerView, false);
                                                MathFunction.requireNotNullWithMessage(inflate2, "layoutInflater.inflate(R…ding.recyclerView, false)");
                                                // Tapping the error view retries through
                                                // DateNavClickListener mode 2, which calls loadData.
                                                inflate2.setOnClickListener(new DateNavClickListener(this$03, 2));
                                                baseRecyclerAdapter6.setEmptyView(inflate2);
                                                BaseQuickAdapter baseRecyclerAdapter7 = this$03.adapter;
                                                if (baseRecyclerAdapter7 != null) {
                                                    // The error view becomes visible even if an earlier
                                                    // status 3 had turned the empty view off.
                                                    baseRecyclerAdapter7.setUseEmpty(true);
                                                } else {
                                                    MathFunction.throwUninitialized("adapter");
                                                    throw null;
                                                }
                                            } else {
                                                MathFunction.throwUninitialized("adapter");
                                                throw null;
                                            }
                                        } else {
                                            MathFunction.throwUninitialized("adapter");
                                            throw null;
                                        }
                                    } else {
                                        BaseQuickAdapter baseRecyclerAdapter8 = this$03.adapter;
                                        if (baseRecyclerAdapter8 != null) {
                                            // Status 7: the load-more footer shows its failure
                                            // state while the current rows stay in place.
                                            baseRecyclerAdapter8.getLoadMoreModule().loadMoreFail();
                                        } else {
                                            MathFunction.throwUninitialized("adapter");
                                            throw null;
                                        }
                                    }
                                } else {
                                    // Status 8: load-more is ended, so scrolling to the bottom
                                    // asks for no further pages.
                                    BaseQuickAdapter baseRecyclerAdapter9 = this$03.adapter;
                                    if (baseRecyclerAdapter9 != null) {
                                        // Uses the helper's default for its flag.
                                        baseRecyclerAdapter9.getLoadMoreModule().loadMoreEnd();
                                    } else {
                                        MathFunction.throwUninitialized("adapter");
                                        throw null;
                                    }
                                }
                            } else {
                                BaseQuickAdapter baseRecyclerAdapter10 = this$03.adapter;
                                if (baseRecyclerAdapter10 != null) {
                                    // Status 6: finishes the current load-more round so that, with
                                    // auto load-more on, scrolling can trigger the next page.
                                    baseRecyclerAdapter10.getLoadMoreModule().loadMoreComplete();
                                } else {
                                    MathFunction.throwUninitialized("adapter");
                                    throw null;
                                }
                            }
                        } else {
                            BaseQuickAdapter baseRecyclerAdapter11 = this$03.adapter;
                            if (baseRecyclerAdapter11 != null) {
                                // Status 5 enables load-more again, as the fragment also does at
                                // setup.
                                baseRecyclerAdapter11.getLoadMoreModule().setEnableLoadMore(true);
                            } else {
                                MathFunction.throwUninitialized("adapter");
                                throw null;
                            }
                        }
                    } else {
                        BaseQuickAdapter baseRecyclerAdapter12 = this$03.adapter;
                        if (baseRecyclerAdapter12 != null) {
                            // Status 3 stops the adapter from showing whichever empty view
                            // loadData or an earlier branch installed.
                            baseRecyclerAdapter12.setUseEmpty(false);
                        } else {
                            MathFunction.throwUninitialized("adapter");
                            throw null;
                        }
                    }
                } else {
                    BaseQuickAdapter baseRecyclerAdapter13 = this$03.adapter;
                    if (baseRecyclerAdapter13 != null) {
                        // Status 2 shows the currently installed empty view again, such as the
                        // loading layout that loadData sets.
                        baseRecyclerAdapter13.setUseEmpty(true);
                    } else {
                        MathFunction.throwUninitialized("adapter");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * Arguments come fragment first, then mode, the reverse of the field order.
     */
    public SportRecordObserver(SportRecordFragment sportRecordFragment, int i) {
        this.mode = i;
        this.fragment = sportRecordFragment;
    }
}
