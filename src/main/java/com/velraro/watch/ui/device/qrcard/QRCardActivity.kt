/*
 * Shows a vertical list of QR card entries whose title and contents depend on the KEY_TYPE integer
 * in the launching intent. initView sets up the RecyclerView with a CareItemAdapter and wires item
 * clicks and the back button. It then fills entities from parallel arrays of drawables, strings
 * and type numbers and hands the list to the adapter. Type 0 produces eight ID-card entries and
 * type 1 produces four collection entries. createBinding builds the view binding by hand and
 * throws when a required view is missing.
 */
package com.velraro.watch.ui.device.qrcard

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.binding.ActivityQrCardBinding
import app.care.CareItemAdapter
import app.care.ItemClickListener
import com.velraro.app.hwear.R
import com.velraro.watch.model.QRCardEntity
import dial.BackClickListener
import app.util.StatusBarUtils
import androidx.viewbinding.ViewBinding as LayoutBinding
import androidx.viewbinding.ViewBindings as ViewFinder

class QRCardActivity : BaseActivity<LayoutBinding>() {
    private val defaultType = 0
    /**
     * Stays -1 until initView reads KEY_TYPE. -1 is also the fallback when the extra is absent,
     * and it matches neither branch below.
     */
    var cardType = -1
    /**
     * Created at the start of initView before any use, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CareItemAdapter

    /**
     * Rebuilt on each initView call and passed to the adapter as its list.
     */
    var entities: MutableList<QRCardEntity> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.cl_bg))
        mAdapter = CareItemAdapter(1)
        (binding as ActivityQrCardBinding).let { binding ->
            binding.run {
                val recyclerView = this.recyclerView
                // Orientation 1 is RecyclerView.VERTICAL, and false keeps the normal, non-reversed
                // order.
                recyclerView.setLayoutManager(
                    LinearLayoutManager(
                        this@QRCardActivity,
                        1,
                        false
                    )
                )
                recyclerView.setAdapter(mAdapter)
                mAdapter.setOnItemClickListener(ItemClickListener(this@QRCardActivity))
                binding.flBack.setOnClickListener(
                    BackClickListener(
                        this@QRCardActivity
                    )
                )

                // Any value other than 0 or 1 leaves the title as laid out. Both branches below
                // are then skipped, so the list is shown empty.
                cardType = intent.getIntExtra("KEY_TYPE", -1)
                if (cardType == defaultType) {
                    binding.titleText.setText(getString(R.string.str_my_id_card))
                } else if (cardType == 1) {
                    binding.titleText.setText(getString(R.string.str_my_collection))
                }

                // Cleared first so a repeated initView does not append a second copy of the
                // entries.
                entities.clear()
                if (cardType == defaultType) {
                    intArrayOf(
                        R.drawable.ic_qr_code_wx,
                        R.drawable.ic_qr_code_qq,
                        R.drawable.ic_qr_card_facebook,
                        R.drawable.ic_qr_card_twitter,
                        R.drawable.ic_qr_card_ins,
                        R.drawable.ic_qr_card_skype,
                        R.drawable.ic_qr_card_line,
                        R.drawable.ic_qr_card_whatsapp
                    ).also {
                        // Entry i pairs drawable i, string i and type i, so all three arrays must
                        // keep the same length and order. The loop runs over the drawable array,
                        // so a shorter string or type array throws ArrayIndexOutOfBoundsException.
                        // For example, index 2 gives the Facebook drawable, str_my_id_card_face
                        // and type 6.
                        intArrayOf(
                            R.string.str_my_id_card_wx,
                            R.string.str_my_id_card_qq,
                            R.string.str_my_id_card_face,
                            R.string.str_my_id_card_twitter,
                            R.string.str_my_id_card_ins,
                            R.string.str_my_id_card_skype,
                            R.string.str_my_id_card_linked,
                            R.string.str_my_id_card_whatsapp
                        ).also { stringRes ->
                            intArrayOf(4, 5, 6, 7, 8, 9, 10, 11).also { type ->
                                for (i in it.indices) {
                                    entities.add(
                                        QRCardEntity(
                                            it[i],
                                            stringRes[i],
                                            type[i]
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else if (cardType == 1) {
                    intArrayOf(
                        R.drawable.ic_qr_code_wx,
                        R.drawable.ic_qr_code_qq,
                        R.drawable.ic_qr_code_ali,
                        R.drawable.ic_qr_code_paypal
                    ).also {
                        // This branch uses types 0 to 3, while the ID-card branch uses 4 to 11, so
                        // the two lists never share a type number. Index 3 pairs the PayPal
                        // drawable and string with type 3.
                        intArrayOf(
                            R.string.str_my_id_card_wx,
                            R.string.str_my_id_card_qq,
                            R.string.str_my_id_card_ali,
                            R.string.str_my_id_card_paypal
                        ).also { stringRes ->
                            intArrayOf(0, 1, 2, 3).also { type ->
                                for (i in it.indices) {
                                    entities.add(
                                        QRCardEntity(
                                            it[i],
                                            stringRes[i],
                                            type[i]
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                mAdapter.setList(entities)
            }
        }
    }

    override fun createBinding(): LayoutBinding {
        // Inflated without a parent. The root must be a LinearLayout, or the cast in the binding
        // constructor call throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_qr_card, null, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var id = R.id.fl_back
        val flBack = ViewFinder.findChildViewById(view, R.id.fl_back) as FrameLayout?
        if (flBack != null) {
            id = R.id.recycler_view
            val recyclerView = ViewFinder.findChildViewById(view, R.id.recycler_view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.title_view
                val titleView = ViewFinder.findChildViewById(view, R.id.title_view) as RelativeLayout?
                if (titleView != null) {
                    id = R.id.tv_title
                    val tvTitle = ViewFinder.findChildViewById(view, R.id.tv_title) as TextView?
                    if (tvTitle != null) {
                        return ActivityQrCardBinding(view as LinearLayout, flBack, recyclerView, titleView, tvTitle)
                    }
                }
            }
        }
        // Only reached after a failed lookup, when id holds the last view tried. For example, if
        // recycler_view is missing, the message names it and title_view and tv_title are never
        // checked.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
