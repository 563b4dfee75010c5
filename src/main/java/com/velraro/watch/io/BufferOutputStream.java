/*
 * OutputStream that appends every byte straight into a Buffer. flush and close do nothing, so the
 * buffer stays usable after the stream is closed.
 */
package com.velraro.watch.io;

import java.io.OutputStream;

/** OutputStream that writes into a buffer. */
public class BufferOutputStream extends OutputStream
{

    public BufferOutputStream(Buffer buffer)
    {
        this.buffer = buffer;
    }

    public final Buffer buffer;

    @Override public void write(int b)
    {
        // The cast keeps only the low 8 bits, as OutputStream.write(int) requires.
        buffer.writeByte((byte)b);
    }

    @Override public void write(byte[] data, int offset, int byteCount)
    {
        buffer.write(data, offset, byteCount);
    }

    @Override public void flush()
    {
    }

    @Override public void close()
    {
    }

    @Override public String toString()
    {
        return buffer + ".outputStream()";
    }
}
