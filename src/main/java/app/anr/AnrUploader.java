/*
 * Reads the device ANR trace file, picks out the main-thread stack that matches a configured
 * report info, and sends it as a type-2 report. readAnrTraces first resets the shared static
 * fields. It then scans the tail of the trace file into a ten-line ring buffer and joins the
 * buffer once a match is found. sendReport builds a list of quoted device and network fields,
 * encodes the content, and saves it through UploadClient under a key chosen by type. sendWithGKey
 * and sendWithHKey each reuse a weakly held CachedUploader and pass it to scheduleUpload, which
 * runs each upload on TaskExecutor while holding the class lock.
 */
package app.anr;

import android.content.Context;
import android.os.Build;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

public class AnrUploader {
    /**
     * Weak references let the cached uploaders be collected when nothing else holds them; each
     * send method builds a new one whenever get() returns null.
     */
    public static WeakReference<ReportUploader> gUploader = null;
    public static WeakReference<ReportUploader> hUploader = null;

    public static boolean enabled = true;
    public static ReportInfo currentInfo = null;

    /**
     * These four fields are static and are reset at the start of every readAnrTraces call, so they
     * only reflect the latest scan.
     */
    public static String[] traceLines = new String[10];
    public static int lineIndex = 0;
    public static boolean found = false;
    public static int lineCount = 0;

    /**
     * Returns without sending if TraceConfig yields no infos, the trace file does not exist, or no
     * line matches any info's trace keys.
     */
    public static void readAnrTraces(Context context) {
        found = false;
        lineCount = 0;
        lineIndex = 0;
        traceLines = new String[10];
        currentInfo = null;
        String ret = null;
        List<ReportInfo> infos = TraceConfig.getInfos();
        if (infos != null && infos.size() != 0) {
            File f = null;
            TraceReader tr = null;
            InputStream ism = null;
            try {
                f = new File("/data/anr/traces.txt");
                if (!f.exists())
                    return;
                ism = new FileInputStream(f);
                // available() is used as the file length; above 1024000 bytes only the tail is
                // read, e.g. 1500000 available skips 476000 bytes.
                int len = ism.available();
                if (len > 1024000) {
                    ism.skip(len - 1024000);
                }
                tr = new TraceReader(ism, TraceSettings.encoding);
                boolean isContent = false;
                String str;
                // The loop ends only through a break or an exception, and the catch clauses below
                // absorb the exception.
                while (true) {
                    str = tr.readLine().trim();
                    // A line containing "pid" starts a process section; the inner loop skips
                    // forward until the "main" thread header and marks everything after it as
                    // content.
                    if (str.contains("pid")) {
                        do {
                            if (str.startsWith("\"main\"")) {
                                isContent = true;
                                break;
                            }
                        } while ((str = tr.readLine()) != null);
                    }
                    // A blank line after the main thread's stack ends the scan.
                    if (str.equals("") && isContent) {
                        break;
                    }
                    if (isContent) {
                        // 环形缓冲区，只保留最近 10 行
                        try {
                            if (lineIndex > 9) {
                                lineIndex = 0;
                            }
                            traceLines[lineIndex] = str;
                            lineIndex++;
                        } catch (Throwable ex) {
                            CrashLog.log(ex, "alg", "aDa");
                        }
                        // Checked before matching: the match line leaves lineCount at 0, the next
                        // five lines raise it to 5, and the sixth line after the match is stored
                        // before the loop breaks.
                        if (lineCount == 5) {
                            break;
                        }
                        // The first info whose keys match wins; once found is true, later lines
                        // are only counted.
                        if (!found) {
                            for (ReportInfo info : infos) {
                                found = TraceConfig.matchesTrace(info.getTraceKeys(), str);
                                if (found) {
                                    currentInfo = info;
                                    break;
                                }
                            }
                        } else {
                            lineCount++;
                        }
                    }
                }
            } catch (EOFException ignored) {
            } catch (FileNotFoundException ignored) {
            } catch (Throwable t2) {
                CrashLog.log(t2, "alg", "getA");
            } finally {
                try {
                    if (tr != null) {
                        tr.close();
                    }
                } catch (Throwable t3) {
                    CrashLog.log(t3, "alg", "getA");
                }
                try {
                    if (ism != null) {
                        ism.close();
                    }
                } catch (Throwable t4) {
                    CrashLog.log(t4, "alg", "getA");
                }
            }
            // Joins the buffer oldest first: slots lineIndex..9 (null while the buffer never
            // wrapped), then 0..lineIndex-1. For example, lineIndex 3 after a wrap gives the order
            // 3..9, then 0..2. Lines are joined with no separator.
            if (found) {
                StringBuilder sb = new StringBuilder();
                // 按写入顺序拼接环形缓冲区
                try {
                    for (int i = lineIndex; i < 10 && i <= 9; i++) {
                        if (traceLines[i] != null) {
                            sb.append(traceLines[i]);
                        }
                    }
                    for (int i = 0; i < lineIndex; i++) {
                        sb.append(traceLines[i]);
                    }
                } catch (Throwable t5) {
                    CrashLog.log(t5, "alg", "gLI");
                }
                ret = sb.toString();
            }
            // Trace reports always go out as type 2 with classname "ANR".
            if (ret != null && !"".equals(ret) && currentInfo != null) {
                sendReport(context, currentInfo, 2, "ANR", ret);
            }
        }
    }

    /**
     * content is sent twice: escaped inside the "detail" field, and separately encoded as the
     * saved data payload.
     */
    public static void sendReport(Context context, ReportInfo info, int type, String classname, String content) {
        String timestamp = TextUtil.formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss:SSS");

        StringBuilder sb = new StringBuilder();
        String sim = "";
        try {
            sim = DeviceInfo.getSimInfo(context);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            // Produces comma-separated "key":"value" pairs with no enclosing braces; the timestamp
            // and detail fields are appended to them later.
            sb.append("\"sim\":\"").append(sim).append("\",\"sdkversion\":\"")
                    .append(info.getSdkVersion()).append("\",\"product\":\"")
                    .append(info.getProduct()).append("\",\"ed\":\"")
                    .append(info.getEd()).append("\",\"nt\":\"");
            // -1 marks a network type that could not be read.
            int networkType = -1;
            try {
                networkType = DeviceInfo.getNetworkType(context);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            sb.append(networkType).append("\",\"np\":\"");
            String provider = "";
            try {
                provider = DeviceInfo.getNetworkProvider(context);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            sb.append(provider);
            sb.append("\",\"mnc\":\"");
            String opsim = "";
            // From Android Q on, mnc is left empty; below that, characters 3 and 4 of the operator
            // code are kept, e.g. "310260" gives "26".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    opsim = DeviceInfo.getSimOperator(context);
                    if (opsim != null && opsim.length() >= 5) {
                        opsim = opsim.substring(3, 5);
                    } else {
                        opsim = "";
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    opsim = "";
                }
            }
            sb.append(opsim);
            int activeNetworkType = -1;
            try {
                activeNetworkType = DeviceInfo.getActiveNetworkType(context);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            sb.append("\",\"ant\":\"").append(activeNetworkType).append("\"");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        // Whatever was appended before a failure is kept, so appInfo may be truncated but never
        // missing.
        String appInfo = sb.toString();

        try {
            AppInfo2.refresh(context);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        StringBuffer sb2 = new StringBuffer();
        sb2.append(appInfo).append(",\"timestamp\":\"").append(timestamp)
                .append("\",\"et\":\"").append(type)
                .append("\",\"classname\":\"").append(escapeQuoted(classname)).append("\",")
                .append("\"detail\":\"").append(escapeQuoted(content)).append("\"");
        String c = sb2.toString();
        // 信息为空，则不进行上报
        if (c == null || "".equals(c)) {
            return;
        }

        // If encoding fails, an empty array is passed on.
        byte[] dataBytes = new byte[0];
        try {
            dataBytes = Encoder.encode(content);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        String dataString;
        try {
            dataString = TextUtil.encodeBytes(dataBytes);
        } catch (Throwable ex) {
            ErrorLog.report(ex, "ut", "csb2h");
            dataString = null;
        }
        // Maps type to a log key: 1 to "b", 0 to "c", 2 to "d"; any other type returns without
        // saving. "b" and "d" are the keys that sendWithGKey and sendWithHKey upload.
        String logKeyType;
        if (type == 1) {
            logKeyType = "b";
        } else if (type == 2) {
            logKeyType = "d";
        } else if (type == 0) {
            logKeyType = "c";
        } else {
            return;
        }
        UploadRequest request = RequestFactory.create(null);
        RequestFactory.configure(context, request, logKeyType, 1000, 4096000, "1");
        // Supplies a default encoder chain when configure left none on the request.
        if (request.encoder == null) {
            request.encoder = new EncodingFilter(new CompressFilter(new ChunkFilter(new NullFilter(0))));
        }
        try {
            // Newlines in the field text become "<br/>" before it is text-encoded; a failed save
            // is silently dropped.
            UploadClient.save(dataString, TextUtil.encodeText(c.replaceAll("\n", "<br/>")), request);
        } catch (Throwable ex) {
        }
    }

    /**
     * Backslashes are escaped before quotes so the added escape characters are not doubled, e.g.
     * a"b\ becomes a\"b\\.
     */
    private static String escapeQuoted(String s) {
        return s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Only infos whose type is 1 count as usable.
     */
    public static boolean isUsable(ReportInfo info) {
        return info != null && info.type == 1;
    }

    public static void sendWithHKey(final Context context) {
        // Reuses the live uploader if one exists; the "hKey" uploader is paired with log key "d".
        ReportUploader uploader = hUploader == null ? null : hUploader.get();
        if (uploader == null) {
            uploader = new CachedUploader(context,
                    3600000, "hKey", new PrefsStore(context));
            hUploader = new WeakReference<ReportUploader>(uploader);
        }
        scheduleUpload(context, uploader, "d");
    }

    public static void sendWithGKey(final Context context) {
        ReportUploader uploader = gUploader == null ? null : gUploader.get();
        if (uploader == null) {
            uploader = new CachedUploader(context,
                    3600000, "gKey", new PrefsStore(context));
            gUploader = new WeakReference<ReportUploader>(uploader);
        }
        scheduleUpload(context, uploader, "b");
    }

    /**
     * Runs asynchronously; the class lock means concurrent scheduled uploads build and send their
     * requests one after another.
     */
    public static void scheduleUpload(final Context context, final ReportUploader uploader, final String logKeyType) {
        TaskExecutor.instance.execute(new UploadTask() {
            @Override
            public final void run() {
                try {
                    synchronized (AnrUploader.class) {
                        UploadRequest request = RequestFactory.create(null);
                        RequestFactory.configure(context, request, logKeyType, 1000, 4096000, "1");
                        request.reporter = uploader;
                        // A header builder is only created when configure left none, filled from
                        // app and device identifiers and the build model and release.
                        if (request.builder == null) {
                            request.builder = new RequestBuilder(new HeaderBuilder(context, new KeyHolder(), new CompressFilter(new ChunkFilter(new NullFilter(0))),
                                    "QImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJhZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMi",
                                    AppInfo2.getAppCode(context),
                                    DeviceInfo.getDeviceCode(context),
                                    DeviceInfo.getDeviceTag(context),
                                    AppInfo2.getAppPackage(context),
                                    Build.MODEL,
                                    AppInfo2.getAppLabel(context),
                                    AppInfo2.getAppVersion(context),
                                    Build.VERSION.RELEASE));
                        }
                        request.timeout = 3600000;
                        UploadClient.upload(request);
                    }
                } catch (Throwable ex) {
                    CrashLog.log(ex, "lg", "pul");
                }
            }
        });
    }
}
