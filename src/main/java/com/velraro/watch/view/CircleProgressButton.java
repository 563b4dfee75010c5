/*
 * Runs a hold-to-finish button for a sport session. Holding it down animates an arc to 100 over
 * one second, and when a draw sees that value the sport ends. A route under 10 distance units only
 * shows a toast and closes the activity. Otherwise, if a stored user exists, it builds the upload
 * fields and sends them through the activity's view model. In both cases it then tells a connected
 * device the sport ended when the device config allows it. The listener must be a ProgressCallback
 * whose owner is the StartSportActivity, since every field used here is read from that activity.
 */
package com.velraro.watch.view;

import app.observe.JsonUtils;
import common.ProgressCallback;
import com.google.gson.Gson;
import id.LocationEvent;
import record.SportMath;
import record.PathRecordModel;
import app.sport.color.StartSportViewModel;
import app.util.AppPrefs;
import app.util.LogUtils;
import app.util.StringPrefDelegate;
import app.stats.ViewModelProviders;
import app.ui.ArcProgressView;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.velraro.app.hwear.R;
import com.velraro.watch.network.bean.DeviceConfigResp;
import com.velraro.watch.network.bean.User;
import com.velraro.watch.ui.sport.map.StartSportActivity;

import java.util.ArrayList;

public class CircleProgressButton extends ArcProgressView {
    public ProgressListener listener;

    public CircleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAnimators() {
        // Each animator counts linearly to 100 over 1000 ms. The first drives progressA, which
        // onDraw watches for completion; the second drives progressB.
        progressAnimator = ValueAnimator.ofInt(100);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Redraws only when the integer value actually changes, so frames that land on the
                // same step cost no extra draw.
                if (progressA != (int) animation.getAnimatedValue()) {
                    progressA = (int) animation.getAnimatedValue();
                    invalidate(); // 刷新视图
                }
            }
        });
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(1000);

        secondaryAnimator = ValueAnimator.ofInt(100);
        secondaryAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (progressB != (int) animation.getAnimatedValue()) {
                    progressB = (int) animation.getAnimatedValue();
                    invalidate(); // 刷新视图
                }
            }
        });
        secondaryAnimator.setInterpolator(new LinearInterpolator());
        secondaryAnimator.setDuration(1000);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Resetting progressA to 0 before anything else means the finish logic runs once per
        // completed hold, not again on the next redraw.
        if(progressA == 100) {
            progressA = 0;
            invalidate();
            // Long press finished: end the sport and upload the record
            StartSportActivity activity = (StartSportActivity) ((ProgressCallback) listener).owner;
            PathRecordModel pathRecordModel = activity.pathRecordModel;
            // Short routes end without upload, but execution still falls through to the device
            // notification below.
            if (pathRecordModel.getTotalDistance() < 10.0F) {
                Toast.makeText(activity, R.string.sport_time_too_short, Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                AppPrefs prefs = AppPrefs.INSTANCE;
                String userJson = prefs.getUserInfo();
                User user;
                // With no stored user JSON, user stays null and the whole upload is skipped
                // without any message.
                if (userJson == null || userJson.length() == 0) {
                    user = null;
                } else {
                    user = (User) JsonUtils.fromJson(userJson, User.class);
                }
                if (user != null) {
                    ProgressDialog progressDialog = activity.progressDialog;
                    progressDialog.show();
                    String token = prefs.getToken();
                    // A missing token is sent as an empty string rather than null.
                    if (token == null) {
                        token = "";
                    }
                    int sportType = activity.sportType;
                    // startTime is in milliseconds; for example 1,700,000,000,000 becomes
                    // 1,700,000,000 seconds.
                    long startSeconds = activity.startTime / 1000;
                    float distance = pathRecordModel.getTotalDistance();
                    // Elapsed time is also in milliseconds, so 600,000 becomes 600 seconds.
                    long durationSeconds = pathRecordModel.getElapsedTime().getTime() / 1000;
                    // A non-empty stored weight must parse as a number, or Float.parseFloat throws
                    // NumberFormatException.
                    float weight = (user.getWeight() == null || user.getWeight().isEmpty()) ? 0.0F : Float.parseFloat(user.getWeight());
                    // no weight set: fall back to 60 kg
                    if (weight == 0.0F) {
                        weight = 60.0F;
                    }
                    // Calories come from the body weight (real or the 60 fallback) and the total
                    // distance only, not from duration.
                    float calories = SportMath.calculateCalories(weight, pathRecordModel.getTotalDistance());
                    // Seconds per 1000 distance units, as the record detail shows it. Distance is
                    // at least 10 here, so this never divides by zero. For example, 600 s over
                    // 1500 gives 400.
                    float pace = durationSeconds / (distance / 1000);
                    // The route is converted point by point to map coordinates and serialized with
                    // Gson into a JSON array for the sport_points field.
                    ArrayList<LatLng> points = new ArrayList<>();
                    for (LocationEvent point : pathRecordModel.getLocationList()) {
                        points.add(new LatLng(point.getLatitude(), point.getLongitude()));
                    }
                    String sportPoints = new Gson().toJson(points);
                    LogUtils.d("uploadData--> sport_points=" + sportPoints);
                    StartSportViewModel viewModel = ViewModelProviders.get(activity, StartSportViewModel.class);
                    // Each value is truncated toward zero when cast to int, so a pace of 400.7 is
                    // sent as 400.
                    viewModel.uploadSportRecord(token, sportType, (int) startSeconds, (int) distance, (int) durationSeconds, (int) calories, (int) pace, sportPoints);
                }
            }
            // This runs after both the short-route and the upload branch.
            if (activity.bleConnection.isConnected) {
                DeviceConfigResp deviceConfig = activity.deviceConfig;
                // getConfigs() must be non-null once a config exists; only a sport2 value of
                // exactly 1 triggers the push.
                if (deviceConfig != null && deviceConfig.getConfigs().getSport2() == 1) {
                    int deviceSportType = activity.mapSportType(activity.sportType);
                    activity.bleConnection.pushDataB(deviceSportType, 0);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Press starts the progress toward 100 and release sets it back to 0. Any other action,
        // including move and cancel, goes to the superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setProgressA(100);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                setProgressA(0);
                return true;
            }
            default: {
                return super.onTouchEvent(event);
            }
        }
    }

    /**
     * Must receive an object that is also a ProgressCallback, because onDraw casts the listener to
     * that type.
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; onDraw relies on the implementing object also being a ProgressCallback.
     */
    public interface ProgressListener {}
}
