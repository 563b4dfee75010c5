package util;

/**
 * Byte helpers for the watch protocol: numbers go out big-endian in a fixed number of bytes,
 * and packets are logged as hex.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The low size bytes of value, most significant first: longToBytes(300, 4) is 00 00 01 2C. */
    public static byte[] longToBytes(long value, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[size - 1 - i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    public static byte[] intToBytes(long value, int size) {
        return longToBytes(value, size);
    }

    public static byte[] intToBytes(int value, int size) {
        return longToBytes(value, size);
    }

    public static byte[] toBytes(long value, int size) {
        return longToBytes(value, size);
    }

    /** Upper-case hex, two digits per byte, no separator; null gives "". */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static String toHex(byte[] bytes) {
        return bytesToHexString(bytes);
    }
}
