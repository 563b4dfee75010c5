/*
 * Catches uncaught exceptions, appends a report to crash.log under the app's external files
 * directory, then passes the exception on to whatever handler was the default when this object was
 * built. writeCrashLog creates the log directory, then writes a timestamp, the version and device
 * lines from writeDeviceInfo, a blank line, the stack trace and a separator. The context field
 * must be assigned before a crash arrives, because writeDeviceInfo reads it.
 */
package app.alarm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.velraro.watch.App;

import app.path.PathUtils;

import app.util.LogUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于捕获程序抛出的未处理异常并产生崩溃信息日志文件.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {


    public static volatile CrashHandler instance;

    public Context context;

    /**
     * This is whatever handler is the default when the constructor runs; uncaughtException
     * forwards to it after logging, so the normal crash behaviour still follows.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }


    public final void writeCrashLog(Throwable ex) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Builds the external files directory plus "log" with a trailing separator; the directory
        // is created below when absent.
        final String logPath = sb.append(App.appContext.getExternalFilesDir(null).getAbsoluteFile().toString()).append(File.separator).append("log").append(File.separator).toString();
        final File logDirFile = new File(logPath);
        if (!logDirFile.exists()) {
            logDirFile.mkdirs();
        }

        final String logFilePath = PathUtils.join(new StringBuilder(), logPath, "crash.log");
        final File logFile = new File(logFilePath);
        try {
            // Timestamp is year-month-day and hours:minutes:seconds in 24-hour form.
            final String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            // The FileWriter opens in append mode, so each crash adds a block after earlier
            // reports instead of replacing them.
            PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)));
            writer.println(dateStr);
            writeDeviceInfo(writer);
            writer.println();
            ex.printStackTrace(writer);
            writer.println("============================================================================");
            writer.close();
        } catch (Exception e) {
            LogUtils.log("dump crash info failed");
        }
    }


    public final void writeDeviceInfo(final PrintWriter writer) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // Looks up this app's own package; the first line written reads "App_version: " followed
        // by versionName, an underscore and versionCode.
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        writer.print("App_version: ");
        writer.print(pi.versionName);
        writer.print('_');
        writer.println(pi.versionCode);

        writer.print("OS Version: ");
        writer.print(Build.VERSION.RELEASE);
        writer.print("_");
        writer.println(Build.VERSION.SDK_INT);
        writer.print("Vendor: ");
        writer.println(Build.MANUFACTURER);

        writer.print("Model: ");
        writer.println(Build.MODEL);

        // The CPU ABI line is printed with an empty label.
        writer.print("");
        writer.println(Build.CPU_ABI);
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            writeCrashLog(ex);
        } catch (IOException e) {
            e.printStackTrace();
        }
        defaultHandler.uncaughtException(thread, ex);
    }
}
