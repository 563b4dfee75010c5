package app.feedback

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One tile of the feedback image row: a picked picture's path, or "" for the add-image tile (type 0). */
class FeedBackItem(val path: String) : MultiItemEntity {
    override val itemType: Int
        get() = if (path.isEmpty()) 0 else 1
}
