/*
 * Shows a screen built from activity_no_card_bag with a back control and two tappable rows.
 * initView colours the status bar and attaches one CardBagNoCardClickListener per control, telling
 * them apart by index. createBinding checks that every view the binding needs exists before
 * building it.
 */
package com.velraro.watch.ui.device.nfc

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ActivityNoCardBagBinding
import app.nfc.click.CardBagNoCardClickListener
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R

class CardBagNoCardActivity : BaseActivity<ActivityNoCardBagBinding>() {

    override fun initView(bundle: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // Index 0 goes to the back frame, 1 to cl1 and 2 to cl2; each listener also receives this
        // activity.
        binding.flBack.setOnClickListener(CardBagNoCardClickListener(this, 0))
        binding.cl1.setOnClickListener(CardBagNoCardClickListener(this, 1))
        binding.cl2.setOnClickListener(CardBagNoCardClickListener(this, 2))
    }

    override fun createBinding(): ActivityNoCardBagBinding {
        // Inflated without a parent. The root is cast to LinearLayoutCompat for the binding, so
        // the layout's root must be of that type.
        val inflate = layoutInflater.inflate(R.layout.activity_no_card_bag, null as ViewGroup?, false)
        // id of the view being looked up, reported if it is missing
        var i = R.id.category_tv
        // Nine views are checked in a fixed order, each id stored in i before its lookup. If only
        // ivArrow02 is missing, the first five lookups succeed and the message names ivArrow02.
        val category_tv: TextView? = inflate.findViewById(R.id.category_tv)
        if (category_tv != null) {
            i = R.id.cl1
            val cl1: ConstraintLayout? = inflate.findViewById(R.id.cl1)
            if (cl1 != null) {
                i = R.id.cl2
                val cl2: ConstraintLayout? = inflate.findViewById(R.id.cl2)
                if (cl2 != null) {
                    i = R.id.fl_back
                    val fl_back: FrameLayout? = inflate.findViewById(R.id.fl_back)
                    if (fl_back != null) {
                        i = R.id.ivArrow
                        val ivArrow: ImageView? = inflate.findViewById(R.id.ivArrow)
                        if (ivArrow != null) {
                            i = R.id.ivArrow02
                            val ivArrow02: ImageView? = inflate.findViewById(R.id.ivArrow02)
                            if (ivArrow02 != null) {
                                i = R.id.title_view
                                val title_view: RelativeLayout? = inflate.findViewById(R.id.title_view)
                                if (title_view != null) {
                                    i = R.id.tv_content
                                    val tv_content: TextView? = inflate.findViewById(R.id.tv_content)
                                    if (tv_content != null) {
                                        i = R.id.tv_content_1
                                        val tv_content_1: TextView? = inflate.findViewById(R.id.tv_content_1)
                                        if (tv_content_1 != null) {
                                            return ActivityNoCardBagBinding(inflate as LinearLayoutCompat, category_tv, cl1, cl2, fl_back, ivArrow, ivArrow02, title_view, tv_content, tv_content_1)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first missing view only, because views after it are never looked up.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }

    companion object {
        @JvmField val DEFAULT_VALUE = 0
    }
}
