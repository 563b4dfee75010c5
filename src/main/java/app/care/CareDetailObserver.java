/*
 * Fills the care detail screen from a CareDetailDataResp delivered by LiveData. It shows the
 * profile name, the avatar, an age/sex/height/weight line, and the day's step, distance, calorie
 * and vital-sign figures with their unit strings. Both branches of the switch render the same
 * fields in the same way, so the construction id only picks which branch runs. The activity
 * supplies the view binding, the resources and the age calculation, while the view model supplies
 * the context that Glide loads into.
 */
package app.care;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.CareDetailBinding;
import app.util.AppPrefs;

import com.bumptech.glide.Glide;
import com.velraro.app.hwear.R;
import com.velraro.watch.network.bean.CareDetailDataResp;
import com.velraro.watch.ui.care.CareDetailActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class CareDetailObserver implements Observer {
    /**
     * Chooses the switch branch: 0 takes the first case, and any other value takes the default,
     * which renders identically.
     */
    public final int classId;
    public final CareDetailActivity careDetail;
    /**
     * Used only for the Glide context when the avatar is loaded.
     */
    public final CareDetailViewModel viewModel;

    public CareDetailObserver(CareDetailActivity careDetailActivity, CareDetailViewModel careDetailViewModel, int i) {
        this.classId = i;
        this.careDetail = careDetailActivity;
        this.viewModel = careDetailViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.classId;
        CareDetailViewModel careDetailViewModel = this.viewModel;
        switch (i) {
            case 0:
                CareDetailActivity careDetailActivity = this.careDetail;
                // The response carries the profile block under getInfo and the day's measurements
                // at its top level.
                CareDetailDataResp careDetailDataResp = (CareDetailDataResp) obj;
                ((CareDetailBinding) careDetailActivity.getBinding()).nameText.setText(careDetailDataResp.getInfo().getNickname());
                // The avatar is loaded only for a non-null, non-empty picture URL; otherwise the
                // image view keeps what it already shows.
                if (careDetailDataResp.getInfo().getPic() != null && !"".equals(careDetailDataResp.getInfo().getPic())) {
                    Glide.with(careDetailViewModel.getContext()).load(careDetailDataResp.getInfo().getPic()).into(((CareDetailBinding) careDetailActivity.getBinding()).avatarImage);
                }
                // Sex code 1 builds the line with 男 and code 2 with 女, so age 30, height 175 and
                // weight 70 give "30.男.175cm.70kg"; any other code leaves infoText untouched.
                if (careDetailDataResp.getInfo().getSex() == 1) {
                    ((CareDetailBinding) careDetailActivity.getBinding()).infoText.setText(careDetailActivity.calculateAge(careDetailDataResp.getInfo().getBirthday()) + ".男." + careDetailDataResp.getInfo().getHeight() + "cm." + careDetailDataResp.getInfo().getWeight() + "kg");
                } else if (careDetailDataResp.getInfo().getSex() == 2) {
                    ((CareDetailBinding) careDetailActivity.getBinding()).infoText.setText(careDetailActivity.calculateAge(careDetailDataResp.getInfo().getBirthday()) + ".女." + careDetailDataResp.getInfo().getHeight() + "cm." + careDetailDataResp.getInfo().getWeight() + "kg");
                }
                ((CareDetailBinding) careDetailActivity.getBinding()).stepText.setText("" + careDetailDataResp.getStep());
                TextView textView = ((CareDetailBinding) careDetailActivity.getBinding()).distanceText;
                // Distance is derived from the step count: in unit mode 1 the steps are scaled by
                // 0.6213712, otherwise they are used as they are, and then the result is divided
                // by 1000.
                int step = careDetailDataResp.getStep();
                // Pattern "0.00" always prints two decimals and at least one integer digit, so 0.5
                // becomes "0.50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                // Forcing '.' keeps the decimal point fixed whatever separator the device locale
                // would otherwise supply.
                decimalFormatSymbols.setDecimalSeparator('.');
                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                // The chosen number is narrowed to float before the division and then formatted.
                // For example, 5000 steps give "5.00" in the default mode, and in mode 1 5000 ×
                // 0.6213712 = 3106.856 becomes 3.106856 and shows as "3.11".
                textView.setText(decimalFormat.format((AppPrefs.INSTANCE.getMetricEnglishUnit2() == 1 ? (Number) Double.valueOf(step * 0.6213712d) : Integer.valueOf(step)).floatValue() / 1000.0));
                ((CareDetailBinding) careDetailActivity.getBinding()).calorieText.setText("" + careDetailDataResp.getCalorie());
                ((CareDetailBinding) careDetailActivity.getBinding()).heartRateText.setText(careDetailDataResp.getHeart_rate() + careDetailActivity.getResources().getString(R.string.unit_heartrate));
                ((CareDetailBinding) careDetailActivity.getBinding()).hrvText.setText(careDetailDataResp.getHrv() + careDetailActivity.getResources().getString(R.string.unit_hrv));
                ((CareDetailBinding) careDetailActivity.getBinding()).bloodOxygenText.setText(careDetailDataResp.getBlood_oxygen() + careDetailActivity.getResources().getString(R.string.unit_oxygen));
                ((CareDetailBinding) careDetailActivity.getBinding()).pressureText.setText("" + careDetailDataResp.getPressure());
                ((CareDetailBinding) careDetailActivity.getBinding()).bloodPressureText.setText(careDetailDataResp.getHigh_pressure() + "/" + careDetailDataResp.getLow_pressure() + careDetailActivity.getResources().getString(R.string.unit_blood_pressure));
                ((CareDetailBinding) careDetailActivity.getBinding()).temperatureText.setText(careDetailDataResp.getBody_temperature() + careDetailActivity.getResources().getString(R.string.unit_temperature));
                ((CareDetailBinding) careDetailActivity.getBinding()).sleepText.setText((careDetailDataResp.getSleep() / 60) + careDetailActivity.getResources().getString(R.string.hour));
                // The lines above append a unit string from resources to each raw vital value,
                // join high and low pressure as "high/low", and divide the sleep value by 60
                // before the hour unit. Steps, calories and pressure get no unit.
                return;
            default:
                // Renders exactly the same fields as case 0, and the notes on that branch apply
                // here.
                CareDetailActivity careDetailActivity2 = this.careDetail;
                CareDetailDataResp careDetailDataResp2 = (CareDetailDataResp) obj;
                ((CareDetailBinding) careDetailActivity2.getBinding()).nameText.setText(careDetailDataResp2.getInfo().getNickname());
                if (careDetailDataResp2.getInfo().getPic() != null && !"".equals(careDetailDataResp2.getInfo().getPic())) {
                    // Glide is bound to the view model's context rather than to the activity.
                    Glide.with(careDetailViewModel.getContext()).load(careDetailDataResp2.getInfo().getPic()).into(((CareDetailBinding) careDetailActivity2.getBinding()).avatarImage);
                }
                // Sex codes other than 1 or 2 leave the previous info text in place, which matters
                // when this observer fires more than once.
                if (careDetailDataResp2.getInfo().getSex() == 1) {
                    ((CareDetailBinding) careDetailActivity2.getBinding()).infoText.setText(careDetailActivity2.calculateAge(careDetailDataResp2.getInfo().getBirthday()) + ".男." + careDetailDataResp2.getInfo().getHeight() + "cm." + careDetailDataResp2.getInfo().getWeight() + "kg");
                } else if (careDetailDataResp2.getInfo().getSex() == 2) {
                    ((CareDetailBinding) careDetailActivity2.getBinding()).infoText.setText(careDetailActivity2.calculateAge(careDetailDataResp2.getInfo().getBirthday()) + ".女." + careDetailDataResp2.getInfo().getHeight() + "cm." + careDetailDataResp2.getInfo().getWeight() + "kg");
                }
                ((CareDetailBinding) careDetailActivity2.getBinding()).stepText.setText("" + careDetailDataResp2.getStep());
                TextView textView2 = ((CareDetailBinding) careDetailActivity2.getBinding()).distanceText;
                int step2 = careDetailDataResp2.getStep();
                DecimalFormat decimalFormat2 = new DecimalFormat("0.00");
                DecimalFormatSymbols decimalFormatSymbols2 = new DecimalFormatSymbols();
                decimalFormatSymbols2.setDecimalSeparator('.');
                decimalFormat2.setDecimalFormatSymbols(decimalFormatSymbols2);
                // The unit mode is read anew on every update, so a unit change shows up on the
                // next delivered value.
                textView2.setText(decimalFormat2.format((AppPrefs.INSTANCE.getMetricEnglishUnit2() == 1 ? (Number) Double.valueOf(step2 * 0.6213712d) : Integer.valueOf(step2)).floatValue() / 1000.0));
                ((CareDetailBinding) careDetailActivity2.getBinding()).calorieText.setText("" + careDetailDataResp2.getCalorie());
                ((CareDetailBinding) careDetailActivity2.getBinding()).heartRateText.setText(careDetailDataResp2.getHeart_rate() + careDetailActivity2.getResources().getString(R.string.unit_heartrate));
                ((CareDetailBinding) careDetailActivity2.getBinding()).hrvText.setText(careDetailDataResp2.getHrv() + careDetailActivity2.getResources().getString(R.string.unit_hrv));
                ((CareDetailBinding) careDetailActivity2.getBinding()).bloodOxygenText.setText(careDetailDataResp2.getBlood_oxygen() + careDetailActivity2.getResources().getString(R.string.unit_oxygen));
                ((CareDetailBinding) careDetailActivity2.getBinding()).pressureText.setText("" + careDetailDataResp2.getPressure());
                ((CareDetailBinding) careDetailActivity2.getBinding()).bloodPressureText.setText(careDetailDataResp2.getHigh_pressure() + "/" + careDetailDataResp2.getLow_pressure() + careDetailActivity2.getResources().getString(R.string.unit_blood_pressure));
                ((CareDetailBinding) careDetailActivity2.getBinding()).temperatureText.setText(careDetailDataResp2.getBody_temperature() + careDetailActivity2.getResources().getString(R.string.unit_temperature));
                ((CareDetailBinding) careDetailActivity2.getBinding()).sleepText.setText((careDetailDataResp2.getSleep() / 60) + careDetailActivity2.getResources().getString(R.string.hour));
                return;
        }
    }
}
