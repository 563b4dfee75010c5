/*
 * Handles clicks on the ECG screen, choosing behaviour by the type given at construction: 0 closes
 * the activity, 1 opens ECG history, and any other value starts a measurement. A start resets the
 * countdown to the full duration, shows and starts the ECG animation, shows the progress and
 * result areas, disables the start button and hides the back button. It then schedules the
 * activity's countdown task, clears the collected ECG text and queues two tasks on the
 * connection's push handler. Any throwable raised in onClick, checked ones included, is rethrown
 * unchanged through sneakyThrow.
 */
package app.ecg;

import android.content.Intent;
import android.view.View;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.home.ecg.EcgActivity;
import com.velraro.watch.ui.home.ecg.ecghistory.EcgHistoryActivity;

import app.ble.BleCommandTask;
import app.ble.BleDeviceConnection;
import app.ble.BleSyncRunnable;
import app.binding.EcgBinding;
import app.main.UpdateFlags;

import java.util.Objects;

import pl.droidsonroids.gif.GifDrawable;

import app.media.MathFunction;

public final class EcgClickListener implements View.OnClickListener {
    public final int type;
    public final EcgActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            EcgActivity ecgActivity;
            switch (this.type) {
                case 0: {
                    ecgActivity = this.activity;
                    MathFunction.requireNonNullParam(ecgActivity, "this$0");
                    ecgActivity.finish();
                    return;
                }
                case 1: {
                    ecgActivity = this.activity;
                    MathFunction.requireNonNullParam(ecgActivity, "this$0");
                    // History opens only when remainingSeconds equals totalSeconds, the value a
                    // start resets it to; any other value ignores the click.
                    if (ecgActivity.remainingSeconds == ecgActivity.totalSeconds) {
                        ecgActivity.startActivity(new Intent(ecgActivity, EcgHistoryActivity.class));
                        return;
                    }
                    return;
                }
                default: {
                    ecgActivity = this.activity;
                    MathFunction.requireNonNullParam(ecgActivity, "this$0");
                    // Does nothing, not even a toast, unless the device is connected and
                    // UpdateFlags.flagOne is set.
                    if (!(!ecgActivity.deviceConfig.isConnected) && UpdateFlags.flagOne) {
                        ecgActivity.remainingSeconds = ecgActivity.totalSeconds;
                        // The GifDrawable constructor can throw IOException, a checked exception
                        // that the outer catch passes on through sneakyThrow.
                        ecgActivity.gifDrawable = new GifDrawable(ecgActivity.getResources(), R.drawable.ecg);
                        ((EcgBinding) ecgActivity.getBinding()).ecgImage.setImageDrawable(ecgActivity.gifDrawable);
                        GifDrawable gif = ecgActivity.gifDrawable;
                        if (gif != null) {
                            gif.start();
                        }
                        ((EcgBinding) ecgActivity.getBinding()).progressLayout.setVisibility(0);
                        ((EcgBinding) ecgActivity.getBinding()).resultLayout.setVisibility(0);
                        ((EcgBinding) ecgActivity.getBinding()).ecgButton.setGradientColors(ecgActivity.gradientColors);
                        ((EcgBinding) ecgActivity.getBinding()).countdownText.setText(ecgActivity.totalSeconds + "s");
                        ((EcgBinding) ecgActivity.getBinding()).ecgButton.setHint(ecgActivity.getResources().getString(R.string.str_checking_ecg));
                        ((EcgBinding) ecgActivity.getBinding()).ecgButton.setEnabled(false);
                        ((EcgBinding) ecgActivity.getBinding()).backButton.setVisibility(8);
                        // Removing pending callbacks first keeps a repeated start from running two
                        // countdown chains at once; the first tick comes after 500 ms.
                        ecgActivity.handler.removeCallbacks(ecgActivity.countdownTask);
                        ecgActivity.handler.postDelayed(ecgActivity.countdownTask, 500L);
                        StringBuilder sb = ecgActivity.ecgData;
                        MathFunction.requireNonNullParam(sb, "<this>");
                        // Empties the buffer so that samples from an earlier run are not mixed
                        // into the new one.
                        sb.setLength(0);
                        BleDeviceConnection bleConnection = ecgActivity.deviceConfig;
                        // Both tasks go to the same handler, so this command task is queued ahead
                        // of the sync task that delivers values to EcgValueCallback.
                        bleConnection.pushHandler.post(new BleCommandTask(bleConnection, 1, 7));
                        BleDeviceConnection bleConnection2 = ecgActivity.deviceConfig;
                        EcgValueCallback ecgValueCallback = new EcgValueCallback(ecgActivity);
                        Objects.requireNonNull(bleConnection2);
                        bleConnection2.pushHandler.post(new BleSyncRunnable(bleConnection2, ecgValueCallback, 17));
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public EcgClickListener(EcgActivity ecgActivity, int i) {
        this.type = i;
        this.activity = ecgActivity;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}
