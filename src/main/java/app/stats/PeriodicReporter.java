/*
 * Runs periodic statistic reports on one non-daemon Timer, using the application context.
 */
package app.stats;

import android.content.Context;

import app.statcommon.StatLogger;

import java.util.Timer;

public class PeriodicReporter {
    public Timer timer = null;
    public Context context = null;
    public volatile static PeriodicReporter instance = null;

    public PeriodicReporter(Context context) {
        this.context = context.getApplicationContext();
        timer = new Timer(false);

    }


    public void scheduleReport() {
        // Only the PERIOD strategy schedules anything. Each call schedules one run, and ReportTask
        // schedules the next.
        if (MetricUnitDialog.reportStrategy == ReportStrategy.PERIOD) {
            // Minutes become milliseconds: 5 minutes gives 300000 ms.
            long delayMillis = MetricUnitDialog.sendPeriodMinutes * 60 * 1000;
            StatLogger logger = MetricUnitDialog.logger;

            ReportTask timerTask = new ReportTask(this);

            if (timer != null) {
                timer.schedule(timerTask, delayMillis);
            }
        }
    }
}
