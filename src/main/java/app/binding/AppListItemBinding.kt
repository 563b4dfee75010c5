package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.velraro.app.hwear.R

/**
 * Binding for res/layout/item_applist.xml. Written in Kotlin because callers read a field named
 * `switch`, which Java cannot declare. The root RelativeLayout carries the id rl_item and is also
 * the [rlItem] field.
 */
class AppListItemBinding(
    private val rootView: RelativeLayout,
    @JvmField val rlItem: RelativeLayout,
    @JvmField val switch: Switch,
    @JvmField val icon: ImageView,
    @JvmField val name: TextView,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AppListItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AppListItemBinding {
            val root = inflater.inflate(R.layout.item_applist, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /** Looks up each view by id; the first one missing is named in the exception. */
        @JvmStatic
        fun bind(rootView: View): AppListItemBinding {
            var id = R.id.common_switch
            run {
                val switch = ViewBindings.findChildViewById<Switch>(rootView, id) ?: return@run
                id = R.id.iv_app_icon
                val icon = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.tv_app_name
                val name = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                return AppListItemBinding(rootView as RelativeLayout, rootView, switch, icon, name)
            }
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
