/*
 * A one-column grid that never scrolls vertically, so its list shows all rows in place.
 */
package com.velraro.watch.ui.home.ecg.ecghistory

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class EcgHistoryDimLayoutManager(context: Context) : GridLayoutManager(context, 1) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
