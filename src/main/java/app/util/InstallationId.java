package app.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The id of this installation: a UUID kept in the app's INSTALLATION file (written by the tourist
 * login), cached here once read.
 */
public final class InstallationId {
    public static String id;

    public static String readId(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            f.close();
        }
    }
}
