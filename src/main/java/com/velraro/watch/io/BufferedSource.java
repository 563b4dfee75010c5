/*
 * A Source that keeps an internal Buffer and adds typed reads: bytes, shorts and ints, decimal
 * numbers, ByteStrings, byte arrays, UTF-8 lines or text, and strings in a given charset. It also
 * offers skipping, indexOf, select against Options, and an InputStream view, and can be used as a
 * ReadableByteChannel.
 */
package com.velraro.watch.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A source that keeps a buffer internally.
 */
public interface BufferedSource extends Source, ReadableByteChannel
{
    /**
     * buffer() is deprecated, and getBuffer() also returns a Buffer.
     */
    @Deprecated Buffer buffer();

    boolean exhausted() throws IOException;

    void require(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte readByte() throws  IOException;

    short readShortLe() throws IOException;

    int readIntLe() throws IOException;

    long readDecimalLong() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    long readAll(Sink sink) throws IOException;

    Buffer getBuffer();

    InputStream inputStream();

    long indexOf(byte b) throws IOException;

    int select(Options options) throws IOException;
}
