/*
 * Shows one dial order: initView reads the OrderListRespItem passed in the intent under order_info
 * and copies its fields into the views that createBinding located. Glide loads the dial image
 * asynchronously, while the name, times, trade number and price are set as text directly. Numeric
 * status and payment_type codes are mapped to string resources. Codes outside the handled ones
 * leave those views with whatever text the layout gives them.
 */
package com.velraro.watch.ui.mine.order.dial.detail

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.ActivityOrderDetailBinding
import app.util.StatusBarUtils
import base.BaseVmActivity
import androidx.viewbinding.ViewBindings as d_2
import com.bumptech.glide.Glide
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.OrderListRespItem
import dial.BackClickListener

class OrderDetailActivity : BaseVmActivity<ActivityOrderDetailBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        binding.flBack.setOnClickListener(BackClickListener(this))

        // The cast to a non-null type throws if the extra is absent or is not an
        // OrderListRespItem, so whatever starts this activity must put a Serializable item under
        // this exact key.
        val info =
            intent.getSerializableExtra("order_info") as OrderListRespItem
        // Glide ties the request to this activity's lifecycle and fills icon once the image at
        // dial_url has loaded.
        Glide.with(this).load(info.dial_url).into(binding.icon)
        binding.tvName.text = info.dial_name
        // Status 1, 2 and 3 select pay_status_1 through pay_status_3; a status of 0 or 4 matches
        // no branch, so tvStatus keeps its layout text.
        if (info.status == 1) {
            binding.tvStatus.text = getString(R.string.pay_status_1)
        } else if (info.status == 2) {
            binding.tvStatus.text = getString(R.string.pay_status_2)
        } else if (info.status == 3) {
            binding.tvStatus.text = getString(R.string.pay_status_3)
        }
        // Concatenating onto an empty string turns amount into text and appends 元 unchanged, so an
        // amount of 12.5 shows as 12.5元 with no rounding or formatting.
        binding.tvPrice.text = "" + info.amount + "元"
        binding.tvCreateTime.text = info.create_time
        binding.tvNumber.text = info.out_trade_no
        binding.tvPayTime.text = info.pay_time
        // A payment_type of 1 picks str_my_id_card_wx and 2 picks str_my_id_card_ali; any other
        // value leaves tvPayMethod unchanged.
        if (info.payment_type == 1) {
            binding.tvPayMethod.text = getString(R.string.str_my_id_card_wx)
        } else if (info.payment_type == 2) {
            binding.tvPayMethod.text = getString(R.string.str_my_id_card_ali)
        }
    }

    // Inflates the layout and binds every required child view, failing on the first missing one.
    override fun createBinding(): ActivityOrderDetailBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_order_detail, null, false)
        // id is set before each lookup so the exception names the view that came back null; the
        // lookups follow the ID names in alphabetical order, which is also the constructor's
        // argument order after the root.
        var id = R.id.category_tv
        val categoryTv = d_2.findChildViewById(view, R.id.category_tv) as TextView?
        if (categoryTv != null) {
            id = R.id.fl_back
            val flBack = d_2.findChildViewById(view, R.id.fl_back) as FrameLayout?
            if (flBack != null) {
                id = R.id.icon
                val icon = d_2.findChildViewById(view, R.id.icon) as ImageView?
                if (icon != null) {
                    id = R.id.title_view
                    val titleView = d_2.findChildViewById(view, R.id.title_view) as RelativeLayout?
                    if (titleView != null) {
                        id = R.id.tv_create_time
                        val tvCreateTime = d_2.findChildViewById(view, R.id.tv_create_time) as TextView?
                        if (tvCreateTime != null) {
                            id = R.id.tv_name
                            val tvName = d_2.findChildViewById(view, R.id.tv_name) as TextView?
                            if (tvName != null) {
                                id = R.id.tv_number
                                val tvNumber = d_2.findChildViewById(view, R.id.tv_number) as TextView?
                                if (tvNumber != null) {
                                    id = R.id.tv_pay_method
                                    val tvPayMethod = d_2.findChildViewById(view, R.id.tv_pay_method) as TextView?
                                    if (tvPayMethod != null) {
                                        id = R.id.tv_pay_time
                                        val tvPayTime = d_2.findChildViewById(view, R.id.tv_pay_time) as TextView?
                                        if (tvPayTime != null) {
                                            id = R.id.tv_price
                                            val tvPrice = d_2.findChildViewById(view, R.id.tv_price) as TextView?
                                            if (tvPrice != null) {
                                                id = R.id.tv_status
                                                val tvStatus = d_2.findChildViewById(view, R.id.tv_status) as TextView?
                                                if (tvStatus != null) {
                                                    // The binding takes eleven child views plus the
                                                    // LinearLayout root; if both tv_price and tv_status
                                                    // were missing, only tv_price would be reported,
                                                    // because the chain stops at the first null.
                                                    return ActivityOrderDetailBinding(
                                                        view as LinearLayout, categoryTv, flBack, icon, titleView,
                                                        tvCreateTime, tvName, tvNumber, tvPayMethod, tvPayTime,
                                                        tvPrice, tvStatus
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an unknown ID, but here id always
        // holds one of the R.id values assigned above.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val defaultCode = 0
    }
}
