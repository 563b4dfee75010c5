/*
 * Builds each page as a fresh View in instantiateItem and uses that View as the page key.
 * destroyItem removes it from the container again when the pager lets it go.
 */
package id

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.velraro.app.hwear.R

/** The five pages of the first-run guide; each is a plain placeholder in the guide's colour. */
class GuidePagerAdapter(private val context: Context) : PagerAdapter() {

    override fun getCount(): Int = 5

    /**
     * The page key is the View itself, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = View(context)
        page.setBackgroundColor(context.resources.getColor(R.color.color_indicator))
        // Opacity grows with position: page 0 is 0.2, page 2 is 0.6, and page 4 is fully opaque.
        page.alpha = 0.2f * (position + 1)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
