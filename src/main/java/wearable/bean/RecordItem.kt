package wearable.bean

/** One contact sent to the watch: name and phone number. */
data class RecordItem(@JvmField val name: String, @JvmField val phone: String)
