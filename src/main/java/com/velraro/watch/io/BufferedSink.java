/*
 * A Sink that exposes its Buffer and adds typed writes: raw bytes, ByteString, UTF-8 text, short,
 * int, and numbers written as hex or decimal text. Each returns the sink so calls can be chained.
 * writeAll drains a Source and returns the byte count. It can also be used as a
 * WritableByteChannel.
 */
package com.velraro.watch.io;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel
{
    Buffer buffer();

    BufferedSink write(ByteString byteString) throws IOException;

    BufferedSink write(byte[] source) throws IOException;

    BufferedSink write(byte[] source, int offset, int byteCount) throws IOException;

    long writeAll(Source source) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;

    BufferedSink writeByte(int b) throws IOException;

    BufferedSink writeShort(int s) throws IOException;

    BufferedSink writeInt(int i) throws IOException;

    BufferedSink writeHexadecimalUnsignedLong(long v) throws IOException;

    BufferedSink writeDecimalLong(long v) throws IOException;

    @Override void flush() throws IOException;
}
