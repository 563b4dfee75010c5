/*
 * Handles every tap on the care-data export screen: one listener class serves many views, and its
 * integer type picks the branch that runs. Some branches close the screen or open the start or end
 * date picker. Four set selectedRange on the activity and restyle the range buttons, and three
 * choose what to export by setting one of the rangeEnabled, startPicked and endPicked flags. The
 * export branch shows an ExportDataFragment dialog and stores it in the activity's exportHelper.
 * It then asks the activity's view model for one export per set flag, and ExportResultObserver
 * later dismisses the dialog through that same field.
 */
package app.care;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.care.CareDataExportActivity;

import app.binding.CareDataExportBinding;
import app.dialog.ExportDataFragment;
import app.media.MathFunction;
import app.util.AppPrefs;

import java.util.Date;

/**
 * One instance is created per view, and the type given to the constructor fixes which case of
 * onClick runs for that view. Any type outside 0 to 10 falls to the default branch, which sets
 * endPicked.
 */
public final class CareDataExportClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 and 3 finish the activity, 1 and 2 open the start and end pickers, 4 to 7
     * pick ranges 1 to 4, 8 starts the export, 9 and 10 set rangeEnabled or startPicked, and any
     * other value sets endPicked.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Activity activity = this.activity;
                MathFunction.requireNonNullParam(activity, "this$0");
                activity.finish();
                return;
            case 1:
                CareDataExportActivity activity2 = this.activity;
                MathFunction.requireNonNullParam(activity2, "this$0");
                new StartDatePicker(activity2).show();
                return;
            case 2:
                CareDataExportActivity activity3 = this.activity;
                MathFunction.requireNonNullParam(activity3, "this$0");
                new EndDatePicker(activity3).show();
                return;
            case 3:
                Activity activity4 = this.activity;
                MathFunction.requireNonNullParam(activity4, "this$0");
                // Same effect as type 0, so two views share the close behaviour.
                activity4.finish();
                return;
            // Range 1 of four. Preset ranges 1 to 3 disable both date views so the dates cannot be
            // edited, and only range 4 (type 7) enables them. The chosen button gets the btn_care
            // background and white text, and the other three get care_export_bg and
            // care_text_color. Types 5 to 7 repeat this pattern with a different button
            // highlighted.
            case 4:
                CareDataExportActivity activity5 = this.activity;
                MathFunction.requireNonNullParam(activity5, "this$0");
                ((CareDataExportBinding) activity5.getBinding()).endDateView.setEnabled(false);
                ((CareDataExportBinding) activity5.getBinding()).startDateView.setEnabled(false);
                activity5.selectedRange = 1;
                ((CareDataExportBinding) activity5.getBinding()).firstRangeText.setBackground(activity5.getResources().getDrawable(R.drawable.btn_care));
                ((CareDataExportBinding) activity5.getBinding()).secondRangeText.setBackground(activity5.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity5.getBinding()).thirdRangeText.setBackground(activity5.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity5.getBinding()).customRangeText.setBackground(activity5.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity5.getBinding()).firstRangeText.setTextColor(activity5.getResources().getColor(R.color.white));
                ((CareDataExportBinding) activity5.getBinding()).secondRangeText.setTextColor(activity5.getResources().getColor(R.color.care_text_color));
                ((CareDataExportBinding) activity5.getBinding()).thirdRangeText.setTextColor(activity5.getResources().getColor(R.color.care_text_color));
                ((CareDataExportBinding) activity5.getBinding()).customRangeText.setTextColor(activity5.getResources().getColor(R.color.care_text_color));
                return;
            // Range 2: secondRangeText is highlighted and the date views stay disabled.
            case 5:
                CareDataExportActivity activity6 = this.activity;
                MathFunction.requireNonNullParam(activity6, "this$0");
                ((CareDataExportBinding) activity6.getBinding()).endDateView.setEnabled(false);
                ((CareDataExportBinding) activity6.getBinding()).startDateView.setEnabled(false);
                activity6.selectedRange = 2;
                ((CareDataExportBinding) activity6.getBinding()).firstRangeText.setBackground(activity6.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity6.getBinding()).secondRangeText.setBackground(activity6.getResources().getDrawable(R.drawable.btn_care));
                ((CareDataExportBinding) activity6.getBinding()).thirdRangeText.setBackground(activity6.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity6.getBinding()).customRangeText.setBackground(activity6.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity6.getBinding()).firstRangeText.setTextColor(activity6.getResources().getColor(R.color.care_text_color));
                ((CareDataExportBinding) activity6.getBinding()).secondRangeText.setTextColor(activity6.getResources().getColor(R.color.white));
                ((CareDataExportBinding) activity6.getBinding()).thirdRangeText.setTextColor(activity6.getResources().getColor(R.color.care_text_color));
                ((CareDataExportBinding) activity6.getBinding()).customRangeText.setTextColor(activity6.getResources().getColor(R.color.care_text_color));
                return;
            // Range 3: thirdRangeText is highlighted and the date views stay disabled.
            case 6:
                CareDataExportActivity activity7 = this.activity;
                MathFunction.requireNonNullParam(activity7, "this$0");
                ((CareDataExportBinding) activity7.getBinding()).endDateView.setEnabled(false);
                ((CareDataExportBinding) activity7.getBinding()).startDateView.setEnabled(false);
                activity7.selectedRange = 3;
                ((CareDataExportBinding) activity7.getBinding()).firstRangeText.setBackground(activity7.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity7.getBinding()).secondRangeText.setBackground(activity7.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity7.getBinding()).thirdRangeText.setBackground(activity7.getResources().getDrawable(R.drawable.btn_care));
                ((CareDataExportBinding) activity7.getBinding()).customRangeText.setBackground(activity7.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity7.getBinding()).firstRangeText.setTextColor(activity7.getResources().getColor(R.color.care_text_color));
                ((CareDataExportBinding) activity7.getBinding()).secondRangeText.setTextColor(activity7.getResources().getColor(R.color.care_text_color));
                ((CareDataExportBinding) activity7.getBinding()).thirdRangeText.setTextColor(activity7.getResources().getColor(R.color.white));
                ((CareDataExportBinding) activity7.getBinding()).customRangeText.setTextColor(activity7.getResources().getColor(R.color.care_text_color));
                return;
            // Range 4 is the custom range: unlike 1 to 3 it re-enables both date views, and the
            // export branch then requires startDate and endDate to be set.
            case 7:
                CareDataExportActivity activity8 = this.activity;
                MathFunction.requireNonNullParam(activity8, "this$0");
                ((CareDataExportBinding) activity8.getBinding()).endDateView.setEnabled(true);
                ((CareDataExportBinding) activity8.getBinding()).startDateView.setEnabled(true);
                activity8.selectedRange = 4;
                ((CareDataExportBinding) activity8.getBinding()).firstRangeText.setBackground(activity8.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity8.getBinding()).secondRangeText.setBackground(activity8.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity8.getBinding()).thirdRangeText.setBackground(activity8.getResources().getDrawable(R.drawable.care_export_bg));
                ((CareDataExportBinding) activity8.getBinding()).customRangeText.setBackground(activity8.getResources().getDrawable(R.drawable.btn_care));
                ((CareDataExportBinding) activity8.getBinding()).firstRangeText.setTextColor(activity8.getResources().getColor(R.color.care_text_color));
                ((CareDataExportBinding) activity8.getBinding()).secondRangeText.setTextColor(activity8.getResources().getColor(R.color.care_text_color));
                ((CareDataExportBinding) activity8.getBinding()).thirdRangeText.setTextColor(activity8.getResources().getColor(R.color.care_text_color));
                ((CareDataExportBinding) activity8.getBinding()).customRangeText.setTextColor(activity8.getResources().getColor(R.color.white));
                return;
            // The dialog is created and assigned to exportHelper before any request goes out,
            // because ExportResultObserver dismisses it through that field when a result arrives.
            // If the field were still unset there, the observer would take its uninitialized-field
            // error path instead of dismissing.
            case 8:
                CareDataExportActivity activity9 = this.activity;
                MathFunction.requireNonNullParam(activity9, "this$0");
                (activity9.exportHelper = new ExportDataFragment()).show(activity9.getSupportFragmentManager(), "exportDataDialog");
                // A missing token is sent as an empty string rather than null.
                String token2 = AppPrefs.INSTANCE.getToken2();
                if (token2 == null) {
                    token2 = "";
                }
                // For the custom range both dates must be chosen first. If either is null, a tip
                // toast is shown and no request is made, while preset ranges skip this check and
                // go straight to the requests further down.
                if (activity9.selectedRange == 4) {
                    if (activity9.startDate != null && activity9.endDate != null) {
                        // Each set flag adds one request with a fixed kind argument: 1 with
                        // careDataHealthExport, 2 with careDataSportExport and 3 with
                        // careDataSleepExport. Types 9, 10 and the default case each set one flag
                        // and clear the other two, so when only those change the flags, exactly
                        // one request is sent.
                        if (activity9.rangeEnabled) {
                            CareDateExportViewModel viewModel = activity9.getViewModel();
                            int i10 = activity9.boundUserId;
                            int i11 = activity9.selectedRange;
                            Date date = activity9.startDate;
                            MathFunction.requireNotNull(date);
                            Date date2 = activity9.endDate;
                            MathFunction.requireNotNull(date2);
                            viewModel.careDataHealthExport(token2, i10, 1, i11, date, date2);
                        }
                        if (activity9.startPicked) {
                            CareDateExportViewModel viewModel2 = activity9.getViewModel();
                            int i12 = activity9.boundUserId;
                            int i13 = activity9.selectedRange;
                            Date date3 = activity9.startDate;
                            MathFunction.requireNotNull(date3);
                            Date date4 = activity9.endDate;
                            MathFunction.requireNotNull(date4);
                            viewModel2.careDataSportExport(token2, i12, 2, i13, date3, date4);
                        }
                        if (activity9.endPicked) {
                            CareDateExportViewModel viewModel3 = activity9.getViewModel();
                            int i14 = activity9.boundUserId;
                            int i15 = activity9.selectedRange;
                            Date date5 = activity9.startDate;
                            MathFunction.requireNotNull(date5);
                            Date date6 = activity9.endDate;
                            MathFunction.requireNotNull(date6);
                            viewModel3.careDataSleepExport(token2, i14, 3, i15, date5, date6);
                        }
                        return;
                    }
                    String string = activity9.getResources().getString(R.string.time_select_tips);
                    MathFunction.requireNotNullWithMessage(string, "resources.getString(R.string.time_select_tips)");
                    Toast.makeText(activity9, string, Toast.LENGTH_SHORT/*0*/).show();
                    return;
                }
                // Preset ranges 1 to 3 reach the same three requests. Each still passes startDate
                // and endDate through requireNotNull, with selectedRange as the fourth argument.
                if (activity9.rangeEnabled) {
                    CareDateExportViewModel viewModel4 = activity9.getViewModel();
                    int i16 = activity9.boundUserId;
                    int i17 = activity9.selectedRange;
                    Date date7 = activity9.startDate;
                    MathFunction.requireNotNull(date7);
                    Date date8 = activity9.endDate;
                    MathFunction.requireNotNull(date8);
                    viewModel4.careDataHealthExport(token2, i16, 1, i17, date7, date8);
                }
                if (activity9.startPicked) {
                    CareDateExportViewModel viewModel5 = activity9.getViewModel();
                    int i18 = activity9.boundUserId;
                    int i19 = activity9.selectedRange;
                    Date date9 = activity9.startDate;
                    MathFunction.requireNotNull(date9);
                    Date date10 = activity9.endDate;
                    MathFunction.requireNotNull(date10);
                    viewModel5.careDataSportExport(token2, i18, 2, i19, date9, date10);
                }
                if (activity9.endPicked) {
                    CareDateExportViewModel viewModel6 = activity9.getViewModel();
                    int i20 = activity9.boundUserId;
                    int i21 = activity9.selectedRange;
                    Date date11 = activity9.startDate;
                    MathFunction.requireNotNull(date11);
                    Date date12 = activity9.endDate;
                    MathFunction.requireNotNull(date12);
                    viewModel6.careDataSleepExport(token2, i20, 3, i21, date11, date12);
                    return;
                }
                return;
            case 9:
                CareDataExportActivity activity10 = this.activity;
                MathFunction.requireNonNullParam(activity10, "this$0");
                // Selects health data. The guard makes a repeat tap on the already chosen option
                // do nothing. Only healthCheckView is shown; 0 is View.VISIBLE and 8 is View.GONE.
                if (!activity10.rangeEnabled) {
                    activity10.rangeEnabled = true;
                    activity10.startPicked = false;
                    activity10.endPicked = false;
                    ((CareDataExportBinding) activity10.getBinding()).healthCheckView.setVisibility(0);
                    ((CareDataExportBinding) activity10.getBinding()).sportCheckView.setVisibility(8);
                    ((CareDataExportBinding) activity10.getBinding()).sleepCheckView.setVisibility(8);
                    return;
                }
                return;
            case 10:
                CareDataExportActivity activity11 = this.activity;
                MathFunction.requireNonNullParam(activity11, "this$0");
                // Same pattern for sport: sets startPicked, clears the other two flags and shows
                // only sportCheckView.
                if (!activity11.startPicked) {
                    activity11.startPicked = true;
                    activity11.endPicked = false;
                    activity11.rangeEnabled = false;
                    ((CareDataExportBinding) activity11.getBinding()).sportCheckView.setVisibility(0);
                    ((CareDataExportBinding) activity11.getBinding()).sleepCheckView.setVisibility(8);
                    ((CareDataExportBinding) activity11.getBinding()).healthCheckView.setVisibility(8);
                    return;
                }
                return;
            default:
                CareDataExportActivity activity12 = this.activity;
                MathFunction.requireNonNullParam(activity12, "this$0");
                // Same pattern for sleep: sets endPicked, clears the other two flags and shows
                // only sleepCheckView.
                if (!activity12.endPicked) {
                    activity12.endPicked = true;
                    activity12.rangeEnabled = false;
                    activity12.startPicked = false;
                    ((CareDataExportBinding) activity12.getBinding()).sleepCheckView.setVisibility(0);
                    ((CareDataExportBinding) activity12.getBinding()).healthCheckView.setVisibility(8);
                    ((CareDataExportBinding) activity12.getBinding()).sportCheckView.setVisibility(8);
                    return;
                }
                return;
        }
    }

    /**
     * Every type stores the same activity, because the switch has only a default branch, so type
     * has no effect on construction.
     */
    public CareDataExportClickListener(CareDataExportActivity activity, int type) {
        this.type = type;
        switch (type) {
            default:
                this.activity = activity;
        }
    }

    /**
     * The export screen whose views, flags, dates, dialog field and view model the branches read
     * or change.
     */
    public final CareDataExportActivity activity;
}
