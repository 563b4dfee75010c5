/*
 * Serves the owning MyOrderActivity's fragments list as pager pages, one entry per position, with
 * the list's size as the page count.
 */
package app.order

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.mine.order.MyOrderActivity

class OrderPagerAdapter(val owner: MyOrderActivity) : FragmentStateAdapter(owner) {
    // 必须重写的方法
    override fun createFragment(position: Int): Fragment = owner.fragments[position]

    // 必须重写的方法
    override fun getItemCount(): Int = owner.fragments.size


}
