/*
 * A StreamFilter stage whose mode fixes its behavior for its whole life. In mode 1 it collects
 * written bytes in a ByteArrayOutputStream, and takeBytes returns them and starts a fresh buffer.
 * Mode 0 ignores writes and passes bytes through the NullFilter chain.
 */
package app.anr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteBufferFilter extends StreamFilter {
    public Object buffer;
    public final int mode;

    public ByteBufferFilter(StreamFilter streamFilter, int mode) {
        super(streamFilter);
        this.buffer = new ByteArrayOutputStream();
        this.mode = mode;
        // Every mode other than 1 replaces the output stream with a NullFilter.
        if (mode != 1) {
            this.buffer = new NullFilter(0);
        }
    }

    @Override
    public final byte[] takeBytes(byte[] bytes) {
        try {
            switch (mode) {
                case 0:
                    // Mode 0 runs the chain from the farthest stage inward: next.next.apply, then
                    // next.process, then this transform's own process, skipping absent stages.
                    ByteTransform transform = (ByteTransform) this.buffer;
                    if (transform.next != null && transform.next.next != null) {
                        bytes = transform.next.next.apply(bytes);
                    }
                    if (transform.next != null) {
                        bytes = transform.next.process(bytes);
                    }
                    return transform.process(bytes);
                default:
                    byte[] data = ((ByteArrayOutputStream) this.buffer).toByteArray();
                    try {
                        ((ByteArrayOutputStream) this.buffer).close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // A new stream replaces the closed one, so each takeBytes call returns only
                    // bytes written since the previous call.
                    this.buffer = new ByteArrayOutputStream();
                    return data;
            }
        } catch (Throwable t) {
            // 原样抛出转换过程中的受检异常
            throw sneakyThrow(t);
        }
    }

    @Override
    public void write2(byte[] bytes) {
        // Only mode 1 records written bytes; in other modes writes are dropped.
        switch (mode) {
            case 1:
                try {
                    ((ByteArrayOutputStream) this.buffer).write(bytes);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, through an unchecked
     * generic cast; the RuntimeException return type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
