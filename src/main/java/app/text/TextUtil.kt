package app.text

object TextUtil {
    /** The longest prefix of text whose UTF-8 form fits in maxBytes; no character is split. */
    @JvmStatic
    fun truncateByBytes(text: String?, maxBytes: Int): String {
        if (text == null) return ""
        var bytes = 0
        var end = 0
        while (end < text.length) {
            val next = if (Character.isHighSurrogate(text[end]) && end + 1 < text.length) end + 2 else end + 1
            val size = text.substring(end, next).toByteArray(Charsets.UTF_8).size
            if (bytes + size > maxBytes) break
            bytes += size
            end = next
        }
        return text.substring(0, end)
    }
}
