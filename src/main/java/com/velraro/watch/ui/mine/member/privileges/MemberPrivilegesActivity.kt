/*
 * Shows a static screen of member privileges: createBinding inflates the layout and looks up each
 * required child view in a fixed order, and initView then tints the status bar white and wires the
 * back icon. The binding object is the only state the two methods share. initView reads its backIv
 * field, so it depends on createBinding having produced that object first. No data is loaded here,
 * and the privilege rows and tip texts are bound but never changed.
 */
package com.velraro.watch.ui.mine.member.privileges

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.ActivityMemberPrivilegesBinding
import app.util.StatusBarUtils
import base.BaseActivity
import androidx.viewbinding.ViewBindings as d_2
import com.velraro.app.hwear.R
import dial.BackClickListener

/**
 * BaseActivity is parameterized with ActivityMemberPrivilegesBinding, which is also what
 * createBinding returns and the type of binding read in initView.
 */
class MemberPrivilegesActivity : BaseActivity<ActivityMemberPrivilegesBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // getColor resolves the white resource from this app's R into a color int before it is
        // handed on, so the call receives a color value rather than a resource ID.
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.color_white))

        // The back icon is the only view given a listener; a new BackClickListener holding this
        // activity is attached to it.
        binding.backIv.setOnClickListener(BackClickListener(this))
    }

    // Inflates the layout and binds every required child view, failing on the first missing one.
    override fun createBinding(): ActivityMemberPrivilegesBinding {
        // Inflating with a null parent and attachToRoot false returns the layout's root view
        // detached, with no parent layout params applied; that root is then both searched and cast
        // as the binding root.
        val view: View = layoutInflater.inflate(R.layout.activity_vip_privileges, null, false)
        // id always names the view about to be looked up, so when a lookup returns null, control
        // falls through to the throw with that exact view's ID; it starts at back_iv to match the
        // first lookup.
        var id = R.id.back_iv
        // ViewBindings.findChildViewById searches the root's descendants and yields null rather
        // than throwing when nothing matches, so each step tests for null before nesting deeper.
        val backIv = d_2.findChildViewById(view, R.id.back_iv) as ImageView?
        if (backIv != null) {
            id = R.id.category_tv
            val categoryTv = d_2.findChildViewById(view, R.id.category_tv) as TextView?
            if (categoryTv != null) {
                id = R.id.rl_1
                val rl1 = d_2.findChildViewById(view, R.id.rl_1) as RelativeLayout?
                if (rl1 != null) {
                    id = R.id.rl_2
                    val rl2 = d_2.findChildViewById(view, R.id.rl_2) as RelativeLayout?
                    if (rl2 != null) {
                        id = R.id.rl_3
                        val rl3 = d_2.findChildViewById(view, R.id.rl_3) as RelativeLayout?
                        if (rl3 != null) {
                            id = R.id.rl_privileges_1
                            val rlPrivileges1 = d_2.findChildViewById(view, R.id.rl_privileges_1) as RelativeLayout?
                            if (rlPrivileges1 != null) {
                                id = R.id.rl_privileges_2
                                val rlPrivileges2 = d_2.findChildViewById(view, R.id.rl_privileges_2) as RelativeLayout?
                                if (rlPrivileges2 != null) {
                                    id = R.id.rl_privileges_3
                                    val rlPrivileges3 = d_2.findChildViewById(view, R.id.rl_privileges_3) as RelativeLayout?
                                    if (rlPrivileges3 != null) {
                                        id = R.id.tip_privileges_1
                                        val tipPrivileges1 = d_2.findChildViewById(view, R.id.tip_privileges_1) as TextView?
                                        if (tipPrivileges1 != null) {
                                            id = R.id.tip_privileges_2
                                            val tipPrivileges2 = d_2.findChildViewById(view, R.id.tip_privileges_2) as TextView?
                                            if (tipPrivileges2 != null) {
                                                id = R.id.tip_privileges_3
                                                val tipPrivileges3 =
                                                    d_2.findChildViewById(view, R.id.tip_privileges_3) as TextView?
                                                if (tipPrivileges3 != null) {
                                                    id = R.id.title_view
                                                    val titleView = d_2.findChildViewById(view, R.id.title_view) as RelativeLayout?
                                                    if (titleView != null) {
                                                        // This is reached only when all twelve lookups
                                                        // succeed; casting the root to RelativeLayout throws
                                                        // ClassCastException if the layout's top element is
                                                        // another type.
                                                        return ActivityMemberPrivilegesBinding(
                                                            view as RelativeLayout, backIv, categoryTv, rl1,
                                                            rl2, rl3, rlPrivileges1, rlPrivileges2, rlPrivileges3,
                                                            tipPrivileges1, tipPrivileges2, tipPrivileges3, titleView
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
        }
        // Worked example: if rl_2 is absent, id was last set to R.id.rl_2, so getResourceName
        // returns its full name in package:id/rl_2 form and the message reads Missing required
        // view with ID: followed by that name.
        val resourceName = view.resources.getResourceName(id)
        // Failing with an exception instead of returning null means callers never receive a partly
        // filled binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Compile-time constant 0 on the companion, readable without an instance of the activity.
         */
        const val defaultCode = 0
    }
}
