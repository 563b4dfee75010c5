/*
 * Lists the signed-in user's stored NFC cards and opens one for editing when tapped. onResume
 * reads the user id from AppPrefs, loads that user's NfcCardData rows through LitePal, keeps them
 * in cards and hands the same list to a new CardBagAdapter. The adapter fills each
 * CardBagViewHolder with the card's name and a background chosen by bg_id. itemClick maps a tapped
 * row back to its card by adapter position, so it relies on cards and the adapter holding the same
 * list. If the query returns an empty list, the activity finishes instead.
 */
package com.velraro.watch.ui.device.nfc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityCardBagBinding
import app.nfc.click.CardBagClickListener
import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R
import com.velraro.watch.model.db.config.NfcCardData
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

class CardBagActivity : BaseActivity<ActivityCardBagBinding>() {

    override fun initView(bundle: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        val linearLayoutManager = LinearLayoutManager(this)
        // Without a layout manager the RecyclerView lays out no rows, whatever adapter it is
        // given.
        binding.recyclerView.layoutManager = linearLayoutManager
        // Both frames share one listener class and are told apart by the index passed in: 0 for
        // the first frame, 1 for the second.
        binding.firstFrame.setOnClickListener(CardBagClickListener(this, 0))
        binding.secondFrame.setOnClickListener(CardBagClickListener(this, 1))
    }

    override fun createBinding(): ActivityCardBagBinding {
        // Inflated with no parent and not attached. The root is later cast to LinearLayout, so the
        // layout's root must be one.
        val inflate = layoutInflater.inflate(R.layout.activity_card_bag, null as ViewGroup?, false)
        // id of the view being looked up, reported if it is missing
        var i = R.id.category_tv
        // Each id is stored in i just before its lookup. If category_tv exists but fl_back does
        // not, the exception names fl_back and no later views are looked up.
        val category_tv: TextView? = inflate.findViewById(R.id.category_tv)
        if (category_tv != null) {
            i = R.id.fl_back
            val fl_back: FrameLayout? = inflate.findViewById(R.id.fl_back)
            if (fl_back != null) {
                i = R.id.fl_card_add
                val fl_card_add: FrameLayout? = inflate.findViewById(R.id.fl_card_add)
                if (fl_card_add != null) {
                    i = R.id.rv_card_bag
                    val rv_card_bag: RecyclerView? = inflate.findViewById(R.id.rv_card_bag)
                    if (rv_card_bag != null) {
                        i = R.id.title_view
                        val title_view: RelativeLayout? = inflate.findViewById(R.id.title_view)
                        if (title_view != null) {
                            return ActivityCardBagBinding(inflate as LinearLayout, category_tv, fl_back, fl_card_add, rv_card_bag, title_view)
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }

    /**
     * The view must be a row of the RecyclerView. Its adapter position indexes cards, the list the
     * adapter shows, so position 2 opens the third card. Nothing happens when cards is null or
     * empty.
     */
    fun itemClick(view: View?) {
        if (cards != null) {
            val subList = cards
            if (subList!!.size > 0) {
                val cardInfo = subList!![binding.recyclerView.getChildAdapterPosition(view!!)]
                val intent = Intent(this, CardEditActivity::class.java)
                val bundle = Bundle()
                // The whole card goes to CardEditActivity as a Serializable extra under the key
                // cardInfo.
                bundle.putSerializable("cardInfo", cardInfo)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val userInfo = AppPrefs.userInfo
        // An absent or empty stored value means no user, and the current list is then left as it
        // was.
        val user = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
        if (user != null) {
            // The query runs on every resume, so returning from CardEditActivity shows the current
            // rows. The user id is bound as a string argument.
            val find = LitePal.where("user_id == ?", user.id.toString()).find(NfcCardData::class.java)
            cards = find
            // Nothing left to show once the card list is empty
            if (find == null || !find.isEmpty()) {
                // A fresh adapter replaces any previous one rather than being notified of changes.
                binding.recyclerView.adapter = CardBagAdapter(find)
            } else {
                finish()
            }
        }
    }

    companion object {
        @JvmField val DEFAULT_VALUE = 0
    }

    class CardBagAdapter(cards: List<NfcCardData>?) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val cards: List<NfcCardData>?

        override fun getItemCount(): Int {
            return cards!!.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            // The cast holds because onCreateViewHolder only ever creates CardBagViewHolder.
            val cardBagViewHolder = viewHolder as CardBagViewHolder
            if (cards != null) {
                cardBagViewHolder.cardNameView.setText(cards!![i].card_name)
                // bg_id 1 to 12 selects ic_card_color1 to ic_card_color12, so bg_id 5 gives
                // ic_card_color5. Any other value leaves the image's current background unchanged.
                when (cards!![i].bg_id) {
                    1 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color1)
                    2 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color2)
                    3 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color3)
                    4 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color4)
                    5 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color5)
                    6 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color6)
                    7 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color7)
                    8 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color8)
                    9 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color9)
                    10 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color10)
                    11 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color11)
                    12 -> cardBagViewHolder.cardBgView.setBackgroundResource(R.drawable.ic_card_color12)
                    else -> {
                    }
                }
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            // The parent is passed so the row gets its layout params, with attachToRoot false
            // since the RecyclerView adds the view itself.
            return CardBagViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cardbag, viewGroup, false))
        }

        init {
            this.cards = cards
        }
    }

    class CardBagViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
        val cardBgView: ImageView
        val cardNameView: TextView

        init {
            // Views are found once per holder, so binding a row only sets its text and background.
            cardNameView = view.findViewById<View>(R.id.tv_card_name) as TextView
            cardBgView = view.findViewById<View>(R.id.iv_card_bg) as ImageView
            val clItem = view.findViewById<View>(R.id.cl_item) as ConstraintLayout
        }
    }

    /**
     * Written by onResume and read by itemClick; it stays null until a user's cards have been
     * loaded.
     */
    @JvmField var cards: List<NfcCardData>? = null

}
