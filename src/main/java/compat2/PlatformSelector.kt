/*
 * Chooses which c_2 implementation to return from the platform SDK level. Below API 24 it returns
 * b_2. Otherwise, including when the level can't be read, it returns re.a_2.
 */
package compat2

import app.random.b_2
import app.random.c_2

open class PlatformSelector : ie.a_2() {

    override fun b(): c_2 {
        val sdkInt = VersionHolder.sdkInt
        if (sdkInt != null && sdkInt < 24) {
            return b_2()
        }
        return re.a_2()
    }

    object VersionHolder {
        // Read reflectively so this also works off Android, where it stays null
        @JvmField
        val sdkInt: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            val raw = field.get(null)
            when (raw) {
                is Int -> raw
                else -> null
            }
        } catch (_: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }
}
