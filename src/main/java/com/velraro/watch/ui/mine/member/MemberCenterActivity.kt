/*
 * Shows membership grades in a three-column grid by requesting them with getVipGradeCoroutine on
 * MemberCenterViewModel and observing vipGradeList through UiEventObserver. The back icon and the
 * open-VIP text share MemberClickListener, told apart by 0 and 1, and grid item clicks go to
 * ItemClickListener given this activity.
 */
package com.velraro.watch.ui.mine.member

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import base.BaseVmActivity
import app.care.ItemClickListener
import com.velraro.app.hwear.R
import databinding.ActivityMemberCenterBinding
import membercenter.getVipGradeCoroutine
import membercenter.MemberCenterViewModel
import membercenter.MemberClickListener
import membercenter.MemberGradeAdapter
import app.observe.UiEventObserver
import app.stats.ViewModelProviders
import app.util.StatusBarUtils

class MemberCenterActivity : BaseVmActivity<ViewBinding>() {
    lateinit var adapter: MemberGradeAdapter
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    var selectedIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.color_FDB000))
        (binding as ActivityMemberCenterBinding).backIv.setOnClickListener(MemberClickListener(this,0))
        (binding as ActivityMemberCenterBinding).tvOpenVip.setOnClickListener(MemberClickListener(this,1))
        (binding as ActivityMemberCenterBinding).recyclerView.layoutManager = object : GridLayoutManager(this,3){
            // With vertical scrolling switched off, the grid never scrolls by itself; with three
            // spans, a fourth grade starts a second row.
            override fun canScrollVertically(): Boolean = false
        }
        adapter = MemberGradeAdapter()
        (binding as ActivityMemberCenterBinding).recyclerView.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener(this))

        val viewModel = ViewModelProviders.get(this, MemberCenterViewModel::class.java)
        // The grade request is launched before the observer below is registered on a second
        // provider lookup.
        viewModel.launch({ viewModel.getVipGradeCoroutine() })
        ViewModelProviders.get(this, MemberCenterViewModel::class.java).vipGradeList.observe(this, UiEventObserver(this))
    }

    override fun createBinding(): ViewBinding {
        return  ActivityMemberCenterBinding.inflate(layoutInflater, null, false)
    }
}
