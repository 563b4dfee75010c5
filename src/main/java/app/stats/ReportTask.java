/*
 * Runs one periodic report, then asks its reporter to schedule the next run with a fresh task, so
 * reports repeat while the strategy stays PERIOD.
 */
package app.stats;

import app.statcommon.StatLogger;

import java.util.TimerTask;

public class ReportTask extends TimerTask {
    public final PeriodicReporter reporter;

    public ReportTask(PeriodicReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        StatLogger logger = MetricUnitDialog.logger;

        PermissionFragment.periodicReport(this.reporter.context);

        this.cancel();

        this.reporter.scheduleReport();
    }
}
