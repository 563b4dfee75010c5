package wearable.bean

/** A phone notification forwarded to the watch: app index, title, time in seconds and text. */
data class ThirdAppNotificationBean(@JvmField val appIndex: Int, @JvmField val title: String, @JvmField val timestamp: Long, @JvmField val content: String)
