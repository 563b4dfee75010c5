package app.path

/**
 * Builds file paths by appending the parts to a builder, as the download code calls it.
 */
object PathUtils {
    @JvmStatic
    fun join(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()
}
