package app.sport

import com.google.android.material.tabs.TabLayout

/**
 * Every override is empty, so attaching this listener changes no tab behaviour.
 */
class SportTabListener : TabLayout.OnTabSelectedListener {

    override fun a(tab: TabLayout.Tab?) {
    }

    override fun b(tab: TabLayout.Tab?) {
    }

    override fun c(tab: TabLayout.Tab?) {

    }
}
