/*
 * Exposes the internal buffer of a ByteArrayOutputStream without copying it.
 */
package watch.util.io

import java.io.ByteArrayOutputStream

class ExposedByteArrayOutputStream : ByteArrayOutputStream {

    constructor(size: Int) : super(size)

    /**
     * The array can be longer than size(), and only its first size() bytes hold written data.
     */
    fun getBuffer(): ByteArray {
        return buf
    }
}
