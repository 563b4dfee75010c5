/*
 * Observes ad-configuration API results and copies the ad limits into the AppPrefs setters. Only a
 * result with code 200 changes anything. A null payload sets all four values to 0. A payload
 * without back_to_front updates only the two show maxima and leaves the back-to-front mode and
 * intervals as they were.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.velraro.watch.network.ApiResult;
import com.velraro.watch.network.bean.AdConfigResp;

import app.util.AppPrefs;

public final class AdConfigObserver implements Observer {

    /**
     * One shared instance is enough because the observer keeps no state of its own.
     */
    public static final AdConfigObserver INSTANCE = new AdConfigObserver();

    @Override
    public final void onChanged(Object data) {
        // Unchecked cast: a value of another type throws ClassCastException, and a null value
        // throws on getCode.
        ApiResult<AdConfigResp> it = (ApiResult<AdConfigResp>) data;
        if (it.getCode() == 200) {
            if (it.getData() == null) {
                AppPrefs.INSTANCE.setSplashAdMax(0);
                AppPrefs.INSTANCE.setInterstitialAdMax(0);
                AppPrefs.INSTANCE.setBackToFrontAdMode(0);
                AppPrefs.INSTANCE.setBackToFrontAdIntervals(0);
            } else {
                AppPrefs.INSTANCE.setSplashAdMax(it.getData().getOpen_screen_ad_show_max());
                AppPrefs.INSTANCE.setInterstitialAdMax(it.getData().getHome_interstitial_ad_show_max());
                if (it.getData().getBack_to_front() != null) {
                    AppPrefs.INSTANCE.setBackToFrontAdMode(it.getData().getBack_to_front().getAd_mode());
                    AppPrefs.INSTANCE.setBackToFrontAdIntervals(it.getData().getBack_to_front().getAd_show_intervals());
                }
            }
        }
    }
}
