/*
 * Receives per-type total distance responses, logs the four values and republishes each one on its
 * own LiveEventBus channel, so a screen can subscribe to a single sport type.
 */
package app.sport;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velraro.watch.network.bean.TypeTotalkiloResp;

import app.util.LogUtils;

public final class TotalKiloObserver implements Observer<TypeTotalkiloResp> {
    /**
     * A single shared instance is enough because the observer keeps no state.
     */
    public final static TotalKiloObserver INSTANCE = new TotalKiloObserver();
    @Override
    public final void onChanged(TypeTotalkiloResp typeTotalkiloResp) {
        TypeTotalkiloResp it = typeTotalkiloResp;
        LogUtils.log("typeTotalkiloResp-->run=" + it.getRun() + ",walk=" + it.getWalk() + ",climb=" +
                it.getClimb() + ",ride=" + it.getRide());
        LiveEventBus.get("type_total_kilo_run").post(it.getRun());
        LiveEventBus.get("type_total_kilo_walk").post(it.getWalk());
        LiveEventBus.get("type_total_kilo_climb").post(it.getClimb());
        LiveEventBus.get("type_total_kilo_ride").post(it.getRide());
    }
}
