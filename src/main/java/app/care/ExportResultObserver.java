/*
 * Turns a care-data export response into an .xlsx file, shares it and closes the export dialog.
 * One lifecycle Observer class serves three response kinds, picked by type: 0 takes a
 * CareExportDataHealthResp, 1 a CareExportDataSportResp, and any other value a
 * CareExportDataSleepResp. Each branch builds an Apache POI workbook with a header in row 0 and
 * data rows below it. It writes the workbook to an exportData folder in the exporter's external
 * files directory under a millisecond-timestamp name, then passes the path to the activity's
 * shareExcelFile. Finally it dismisses the dialog that the click listener stored in exportHelper.
 */
package app.care;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.velraro.watch.network.bean.BloodOxygenExport;
import com.velraro.watch.network.bean.BloodPressureExport;
import com.velraro.watch.network.bean.BodyTemperatureExport;
import com.velraro.watch.network.bean.CareExportDataHealthResp;
import com.velraro.watch.network.bean.CareExportDataSleepResp;
import com.velraro.watch.network.bean.CareExportDataSportResp;
import com.velraro.watch.network.bean.HeartRateExport;
import com.velraro.watch.network.bean.HrvExport;
import com.velraro.watch.network.bean.Pedometer;
import com.velraro.watch.network.bean.SleepExport;
import com.velraro.watch.ui.care.CareDataExportActivity;

import kotlin.collections.CollectionsKt;
import app.media.MathFunction;
import kotlin.io.CloseableKt;
import base.BaseViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.ss.usermodel.CellBase;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * One instance per response kind. The type passed to the constructor must match what the observed
 * data holds, because onChanged casts obj to the branch's response class without checking.
 */
public final class ExportResultObserver implements Observer {
    /**
     * 0 for health, 1 for sport, any other value for sleep.
     */
    public final int type;

    @Override
    public final void onChanged(Object obj) {
        // The dialog dismissal sits inside this try after the file work, so an exception while
        // building or writing a file leaves onChanged before the dismiss call is reached.
        try {
            Comparable comparable2;
            int i5 = 0;
            switch (type) {
                case 0:
                    BaseViewModel baseViewModel = exporter;
                    CareDataExportActivity activity = this.activity;
                    CareExportDataHealthResp careExportDataHealthResp = (CareExportDataHealthResp) obj;
                    MathFunction.requireNonNullParam(baseViewModel, "$this_run");
                    MathFunction.requireNonNullParam(activity, "this$0");
                    long currentTimeMillis = System.currentTimeMillis();
                    // A file is written only when at least one of the five lists is non-null.
                    // Otherwise the branch goes straight to dismissing the dialog and nothing is
                    // shared.
                    if (careExportDataHealthResp.getBlood_oxygen() != null || careExportDataHealthResp.getHrv() != null || careExportDataHealthResp.getBlood_pressure() != null || careExportDataHealthResp.getBody_temperature() != null || careExportDataHealthResp.getHeart_rate() != null) {
                        File externalFilesDir = baseViewModel.getContext().getExternalFilesDir("exportData");
                        MathFunction.requireNotNull(externalFilesDir);
                        // Example: if getAbsolutePath() returns /x/exportData and the clock reads
                        // 1000 ms, the path is /x/exportData/health_1000.xlsx. The timestamp keeps
                        // repeated exports apart unless two fall in the same millisecond.
                        String str = externalFilesDir.getAbsolutePath() + "/health_" + currentTimeMillis + ".xlsx";
                        MathFunction.requireNonNullParam(str, "fileName");
                        XSSFWorkbook xSSFWorkbook = new XSSFWorkbook();
                        XSSFSheet createSheet = xSSFWorkbook.createSheet("Health");
                        xSSFWorkbook.createFont().setBold(true);
                        xSSFWorkbook.createCellStyle();
                        // Each measure gets its own column group, followed by its create_time:
                        // columns 0-1 heart rate, 2-3 hrv, 4-6 high pressure, low pressure and
                        // time, 7-8 blood oxygen, and 9-10 body temperature, eleven in all. The
                        // data loop writes to the same indices, so a column added here must be
                        // added there too.
                        XSSFRow createRow = createSheet.createRow(0);
                        for (int i7 = 0; i7 < 2; i7++) {
                            CellBase createCell = createRow.createCell(i7);
                            if (i7 == 0) {
                                createCell.setCellValue("heart_rate");
                            } else {
                                createCell.setCellValue("create_time");
                            }
                        }
                        for (int i8 = 2; i8 < 4; i8++) {
                            CellBase createCell2 = createRow.createCell(i8);
                            if (i8 == 2) {
                                createCell2.setCellValue("hrv");
                            } else {
                                createCell2.setCellValue("create_time");
                            }
                        }
                        for (int i9 = 4; i9 < 7; i9++) {
                            CellBase createCell3 = createRow.createCell(i9);
                            if (i9 != 4) {
                                if (i9 != 5) {
                                    createCell3.setCellValue("create_time");
                                } else {
                                    createCell3.setCellValue("low_pressure");
                                }
                            } else {
                                createCell3.setCellValue("high_pressure");
                            }
                        }
                        for (int i10 = 7; i10 < 9; i10++) {
                            CellBase createCell4 = createRow.createCell(i10);
                            if (i10 == 7) {
                                createCell4.setCellValue("blood_oxygen");
                            } else {
                                createCell4.setCellValue("create_time");
                            }
                        }
                        for (int i11 = 9; i11 < 11; i11++) {
                            CellBase createCell5 = createRow.createCell(i11);
                            if (i11 == 9) {
                                createCell5.setCellValue("body_temperature");
                            } else {
                                createCell5.setCellValue("create_time");
                            }
                        }
                        // POI column width is in 1/256 of a character, so 5120 makes each of the
                        // 11 columns about 20 characters wide.
                        for (int i12 = 0; i12 < 11; i12++) {
                            createSheet.setColumnWidth(i12, 5120);
                        }
                        // Finds the largest of the five list sizes, with sizeOf counting a null
                        // list as 0. The list always holds five values, so the branch that leaves
                        // the result null is never taken here. Example: sizes 3, 0, 1, 2, 0 give
                        // 3, and so three data rows.
                        List listOf2 = CollectionsKt.listOf(new Integer[]{Integer.valueOf(sizeOf(careExportDataHealthResp.getHeart_rate())), Integer.valueOf(sizeOf(careExportDataHealthResp.getHrv())), Integer.valueOf(sizeOf(careExportDataHealthResp.getBlood_pressure())), Integer.valueOf(sizeOf(careExportDataHealthResp.getBlood_oxygen())), Integer.valueOf(sizeOf(careExportDataHealthResp.getBody_temperature()))});
                        Iterator it = listOf2.iterator();
                        if (!it.hasNext()) {
                            comparable2 = null;
                        } else {
                            comparable2 = (Comparable) it.next();
                            while (it.hasNext()) {
                                Comparable comparable3 = (Comparable) it.next();
                                if (comparable2.compareTo(comparable3) < 0) {
                                    comparable2 = comparable3;
                                }
                            }
                        }
                        Integer num = (Integer) comparable2;
                        MathFunction.requireNotNull(num);
                        int intValue = num.intValue();
                        // Row i + 1 takes element i from each list that is longer than i. Shorter
                        // lists leave their cells in that row blank, and the size checks keep
                        // every get in bounds. Rows run from 1 to the maximum inclusive, and row 0
                        // stays the header. When all lists are empty, no data rows are written.
                        if (1 <= intValue) {
                            int i13 = 0;
                            while (true) {
                                XSSFRow createRow2 = createSheet.createRow(i13 + 1);
                                // sizeOf is checked again for every list on every row, so a null
                                // or shorter list is skipped without calling get.
                                if (i13 < sizeOf(careExportDataHealthResp.getHeart_rate())) {
                                    // Readings are turned into text with String.valueOf, so these
                                    // cells hold strings rather than numbers.
                                    createRow2.createCell(0).setCellValue(String.valueOf(((HeartRateExport) careExportDataHealthResp.getHeart_rate().get(i13)).getHeart_rate()));
                                    createRow2.createCell(1).setCellValue(((HeartRateExport) careExportDataHealthResp.getHeart_rate().get(i13)).getCreate_time());
                                }
                                if (i13 < sizeOf(careExportDataHealthResp.getHrv())) {
                                    createRow2.createCell(2).setCellValue(String.valueOf(((HrvExport) careExportDataHealthResp.getHrv().get(i13)).getHrv()));
                                    createRow2.createCell(3).setCellValue(((HrvExport) careExportDataHealthResp.getHrv().get(i13)).getCreate_time());
                                }
                                if (i13 < sizeOf(careExportDataHealthResp.getBlood_pressure())) {
                                    createRow2.createCell(4).setCellValue(String.valueOf(((BloodPressureExport) careExportDataHealthResp.getBlood_pressure().get(i13)).getHigh_pressure()));
                                    createRow2.createCell(5).setCellValue(String.valueOf(((BloodPressureExport) careExportDataHealthResp.getBlood_pressure().get(i13)).getLow_pressure()));
                                    createRow2.createCell(6).setCellValue(String.valueOf(((BloodPressureExport) careExportDataHealthResp.getBlood_pressure().get(i13)).getCreate_time()));
                                }
                                if (i13 < sizeOf(careExportDataHealthResp.getBlood_oxygen())) {
                                    createRow2.createCell(7).setCellValue(String.valueOf(((BloodOxygenExport) careExportDataHealthResp.getBlood_oxygen().get(i13)).getBlood_oxygen()));
                                    createRow2.createCell(8).setCellValue(((BloodOxygenExport) careExportDataHealthResp.getBlood_oxygen().get(i13)).getCreate_time());
                                }
                                if (i13 < sizeOf(careExportDataHealthResp.getBody_temperature())) {
                                    createRow2.createCell(9).setCellValue(String.valueOf(((BodyTemperatureExport) careExportDataHealthResp.getBody_temperature().get(i13)).getBody_temperature()));
                                    createRow2.createCell(10).setCellValue(((BodyTemperatureExport) careExportDataHealthResp.getBody_temperature().get(i13)).getCreate_time());
                                }
                                // i13 runs from 0 up to intValue - 1, the last index of the
                                // longest list.
                                if (i13 == intValue - 1) {
                                    break;
                                }
                                i13++;
                            }
                        }
                        // closeFinally closes the stream before the workbook is closed and before
                        // the path is shared, so the file on disk is complete when shareExcelFile
                        // receives it. If the write fails, the catch closes the stream, keeps the
                        // original error and rethrows it.
                        FileOutputStream fileOutputStream = new FileOutputStream(str);
                        try {
                            xSSFWorkbook.write(fileOutputStream);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                        xSSFWorkbook.close();
                        activity.shareExcelFile(str);
                    }
                    // Runs whether or not a file was written. exportHelper is set by the export
                    // click before the requests are made, and if it is still null here,
                    // throwUninitialized is called instead of dismissing.
                    DialogFragment exportDialog = activity.exportHelper;
                    if (exportDialog != null) {
                        exportDialog.dismiss();
                        return;
                    } else {
                        MathFunction.throwUninitialized("exportDataDialog");
                        throw null;
                    }
                case 1:
                    BaseViewModel baseViewModel2 = exporter;
                    CareDataExportActivity activity2 = this.activity;
                    CareExportDataSportResp careExportDataSportResp = (CareExportDataSportResp) obj;
                    MathFunction.requireNonNullParam(baseViewModel2, "$this_run");
                    MathFunction.requireNonNullParam(activity2, "this$0");
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The sport branch writes a file only when the pedometer list is non-null.
                    if (careExportDataSportResp.getPedometer() != null) {
                        File externalFilesDir2 = baseViewModel2.getContext().getExternalFilesDir("exportData");
                        MathFunction.requireNotNull(externalFilesDir2);
                        // Same folder as the health export, named sport_ followed by the
                        // millisecond timestamp.
                        String str2 = externalFilesDir2.getAbsolutePath() + "/sport_" + currentTimeMillis2 + ".xlsx";
                        MathFunction.requireNonNullParam(str2, "fileName");
                        XSSFWorkbook xSSFWorkbook2 = new XSSFWorkbook();
                        XSSFSheet createSheet2 = xSSFWorkbook2.createSheet("Pedometer");
                        xSSFWorkbook2.createFont().setBold(true);
                        xSSFWorkbook2.createCellStyle();
                        // Two columns, step and calorie, each 2560 units wide, which is about 10
                        // characters.
                        XSSFRow createRow3 = createSheet2.createRow(0);
                        for (int i15 = 0; i15 < 2; i15++) {
                            CellBase createCell6 = createRow3.createCell(i15);
                            if (i15 == 0) {
                                createCell6.setCellValue("step");
                            } else {
                                createCell6.setCellValue("calorie");
                            }
                        }
                        for (int i16 = 0; i16 < 2; i16++) {
                            createSheet2.setColumnWidth(i16, 2560);
                        }
                        // Entry i goes to row i + 1. The index check catches the counter running
                        // past Integer.MAX_VALUE and turning negative, in which case
                        // throwCountOverflow is called instead of writing a row.
                        for (Object obj2 : careExportDataSportResp.getPedometer()) {
                            int i18 = i5 + 1;
                            if (i5 >= 0) {
                                Pedometer pedometer = (Pedometer) obj2;
                                XSSFRow createRow4 = createSheet2.createRow(i18);
                                createRow4.createCell(0).setCellValue(String.valueOf(pedometer.getStep()));
                                createRow4.createCell(1).setCellValue(String.valueOf(pedometer.getCalorie()));
                                i5 = i18;
                            } else {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        FileOutputStream fileOutputStream2 = new FileOutputStream(str2);
                        try {
                            xSSFWorkbook2.write(fileOutputStream2);
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(fileOutputStream2, th2);
                            throw th2;
                        }
                        CloseableKt.closeFinally(fileOutputStream2, null);
                        xSSFWorkbook2.close();
                        // Same order as the health branch: the stream and workbook are closed
                        // first, then the path is shared.
                        activity2.shareExcelFile(str2);
                    }
                    DialogFragment exportDialog2 = activity2.exportHelper;
                    if (exportDialog2 != null) {
                        exportDialog2.dismiss();
                        return;
                    } else {
                        MathFunction.throwUninitialized("exportDataDialog");
                        throw null;
                    }
                default:
                    BaseViewModel baseViewModel3 = exporter;
                    CareDataExportActivity activity3 = this.activity;
                    CareExportDataSleepResp careExportDataSleepResp = (CareExportDataSleepResp) obj;
                    MathFunction.requireNonNullParam(baseViewModel3, "$this_run");
                    MathFunction.requireNonNullParam(activity3, "this$0");
                    long currentTimeMillis3 = System.currentTimeMillis();
                    // The sleep branch has no content check and always builds and shares a file,
                    // so an empty sleep list gives a sheet with only the header row.
                    File externalFilesDir3 = baseViewModel3.getContext().getExternalFilesDir("exportData");
                    MathFunction.requireNotNull(externalFilesDir3);
                    String str3 = externalFilesDir3.getAbsolutePath() + "/sleep_" + currentTimeMillis3 + ".xlsx";
                    MathFunction.requireNotNullWithMessage(careExportDataSleepResp, "it");
                    MathFunction.requireNonNullParam(str3, "fileName");
                    XSSFWorkbook xSSFWorkbook3 = new XSSFWorkbook();
                    XSSFSheet createSheet3 = xSSFWorkbook3.createSheet("Sleep");
                    xSSFWorkbook3.createFont().setBold(true);
                    xSSFWorkbook3.createCellStyle();
                    // Ten header columns in the same order as the cells written for each entry
                    // below: statistic time, then start hour and minute and end hour and minute.
                    // After those come total, deep, light and wakeup times, and the detail list in
                    // column 9.
                    XSSFRow createRow5 = createSheet3.createRow(0);
                    for (int i20 = 0; i20 < 10; i20++) {
                        CellBase createCell7 = createRow5.createCell(i20);
                        switch (i20) {
                            case 0:
                                createCell7.setCellValue("statistic_time");
                                break;
                            case 1:
                                createCell7.setCellValue("start_sleep_hour");
                                break;
                            case 2:
                                createCell7.setCellValue("start_sleep_minute");
                                break;
                            case 3:
                                createCell7.setCellValue("end_sleep_hour");
                                break;
                            case 4:
                                createCell7.setCellValue("end_sleep_minute");
                                break;
                            case 5:
                                createCell7.setCellValue("total_times");
                                break;
                            case 6:
                                createCell7.setCellValue("deep_sleep_times");
                                break;
                            case 7:
                                createCell7.setCellValue("light_sleep_times");
                                break;
                            case 8:
                                createCell7.setCellValue("wakeup_times");
                                break;
                            case 9:
                                createCell7.setCellValue("sleep_detail_list");
                                break;
                        }
                    }
                    // 5120 units, about 20 characters, for each of the 10 columns.
                    for (int i21 = 0; i21 < 10; i21++) {
                        createSheet3.setColumnWidth(i21, 5120);
                    }
                    int i17 = 0;
                    // Same row numbering and overflow guard as the sport branch: entry i goes to
                    // row i + 1.
                    for (Object obj3 : careExportDataSleepResp.getSleep()) {
                        int i22 = i17 + 1;
                        if (i17 >= 0) {
                            SleepExport sleepExport = (SleepExport) obj3;
                            XSSFRow createRow6 = createSheet3.createRow(i22);
                            createRow6.createCell(0).setCellValue(String.valueOf(sleepExport.getStatistic_time()));
                            createRow6.createCell(1).setCellValue(String.valueOf(sleepExport.getStart_sleep_hour()));
                            createRow6.createCell(2).setCellValue(String.valueOf(sleepExport.getStart_sleep_minute()));
                            createRow6.createCell(3).setCellValue(String.valueOf(sleepExport.getEnd_sleep_hour()));
                            createRow6.createCell(4).setCellValue(String.valueOf(sleepExport.getEnd_sleep_minute()));
                            createRow6.createCell(5).setCellValue(String.valueOf(sleepExport.getTotal_times()));
                            createRow6.createCell(6).setCellValue(String.valueOf(sleepExport.getDeep_sleep_times()));
                            createRow6.createCell(7).setCellValue(String.valueOf(sleepExport.getLight_sleep_times()));
                            createRow6.createCell(8).setCellValue(String.valueOf(sleepExport.getWakeup_times()));
                            // The whole detail list lands in one cell as whatever String.valueOf
                            // gives for it, not spread over extra rows.
                            createRow6.createCell(9).setCellValue(String.valueOf(sleepExport.getSleep_detail_list()));
                            i17 = i22;
                        } else {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                    FileOutputStream fileOutputStream3 = new FileOutputStream(str3);
                    try {
                        xSSFWorkbook3.write(fileOutputStream3);
                    } catch (Throwable th3) {
                        CloseableKt.closeFinally(fileOutputStream3, th3);
                        throw th3;
                    }
                    CloseableKt.closeFinally(fileOutputStream3, null);
                    xSSFWorkbook3.close();
                    activity3.shareExcelFile(str3);
                    DialogFragment exportDialog3 = activity3.exportHelper;
                    if (exportDialog3 != null) {
                        exportDialog3.dismiss();
                        return;
                    } else {
                        MathFunction.throwUninitialized("exportDataDialog");
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the view model that supplies the Context for the export folder, the activity that
     * shares the file and owns the dialog, and the branch selector.
     */
    public ExportResultObserver(CareDateExportViewModel exporter, CareDataExportActivity activity, int type) {
        this.type = type;
        this.exporter = exporter;
        this.activity = activity;
    }

    // Rethrows checked I/O exceptions from the export without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // A missing list counts as empty.
    private static int sizeOf(List list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Provides shareExcelFile and the exportHelper dialog that each branch dismisses.
     */
    public final CareDataExportActivity activity;
    /**
     * Used only through getContext(), to find the external files directory.
     */
    public final CareDateExportViewModel exporter;
}
