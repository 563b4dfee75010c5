/*
 * Handles three clicks on the about screen, chosen by the type given at construction. Type 0
 * closes the activity, and type 1 counts rapid taps, opening FirmwareLogActivity when enough land
 * within the activity's clickIntervalMs window. Any other type opens a fixed web address in a
 * viewer.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.velraro.watch.ui.mine.setting.aboutus.AboutUsActivity;
import com.velraro.watch.ui.mine.setting.aboutus.FirmwareLogActivity;

import app.media.MathFunction;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int type;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.type = i;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // 关闭页面
                AboutUsActivity this$0 = this.activity;
                int i = AboutUsActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(this$0, "this$0");
                this$0.finish();
                break;
            case 1:
                // 短连续点击计时逻辑
                AboutUsActivity this$1 = this.activity;
                int i2 = AboutUsActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(this$1, "this$0");
                long[] jArr = this$1.clickTimestamps;
                // clickTimestamps acts as a sliding window of the last N tap times: the oldest is
                // shifted out and now is appended. For example, with three slots, a 1000 ms window
                // and taps at uptimes 5000, 5400 and 5900, 5000 ≥ 5900 − 1000, so the firmware log
                // opens.
                System.arraycopy(jArr, 1, jArr, 0, jArr.length - 1);
                long[] jArr2 = this$1.clickTimestamps;
                jArr2[jArr2.length - 1] = SystemClock.uptimeMillis();
                if (this$1.clickTimestamps[0] >= SystemClock.uptimeMillis() - this$1.clickIntervalMs) {
                    Log.i("bb", "valid click");
                    this$1.startActivity(new Intent(this$1, FirmwareLogActivity.class));
                    // 重置数据清零
                    long[] jArr3 = this$1.clickTimestamps;
                    int length2 = jArr3.length;
                    int i6 = 0;
                    for (int i7 = 0; i7 < length2; i7++) {
                        long j = jArr3[i7];
                        // Zeroing every slot means the next trigger again needs N fresh taps,
                        // since 0 lies far before any recent uptime.
                        this$1.clickTimestamps[i6] = 0;
                        i6++;
                    }
                } else {
                    Log.i("bb", "not valid click");
                }
                break;
            default:
                // 跳到网站
                AboutUsActivity this$2 = this.activity;
                int i4 = AboutUsActivity.DEFAULT_VALUE;
                MathFunction.requireNonNullParam(this$2, "this$0");
                this$2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn")));
                break;
        }
    }
}
