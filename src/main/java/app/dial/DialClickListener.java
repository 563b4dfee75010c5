/*
 * Handles clicks on the dial detail screen, with the behavior picked by mode. Mode 0 acts on the
 * activity's dialBean: a dial whose charge is 2 and is_buy is 0 opens MapPutter, a dial file
 * already on disk is pushed through pushDialFile, and otherwise the file is downloaded by
 * FileDownloadTask with ImperialUnitDialog as its callback. Any other mode closes the activity.
 * Both paths first refuse to act while the activity's downloading or installing flag is set, and
 * show a toast instead.
 */
package app.dial;

import android.view.View;
import android.widget.Toast;

import callback.FileDownloadTask;
import com.velraro.app.hwear.R;
import com.velraro.watch.network.bean.DialBean;
import com.velraro.watch.ui.device.dial.detail.DialDetailActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DialClickListener implements View.OnClickListener{

    public final int mode;
    public final DialDetailActivity activity;

// 构造函数，设置模式参数
public DialClickListener(DialDetailActivity DialDetailActivity, int mode) {
        this.mode = mode;
        this.activity = DialDetailActivity;
        }

// 实现 View.OnClickListener 接口的点击事件处理方法
@Override
public final void onClick(View view) {
        DialBean dialBean;
        boolean z;

        switch (this.mode) {
        case 0:
        // 获取 DialDetailActivity 实例
        DialDetailActivity activity = this.activity;
        int i = DialDetailActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // 检查下载或安装状态
        if (activity.downloading) {
        Toast.makeText(activity, R.string.downloading, Toast.LENGTH_SHORT).show();
        } else if (activity.installing) {
        Toast.makeText(activity, R.string.installing, Toast.LENGTH_SHORT).show();
        } else {
        // 检查 DialBean 条件
        dialBean = activity.dialBean;
        z = dialBean != null && dialBean.getCharge() == 2;
        if (z) {
        dialBean = activity.dialBean;
        z = dialBean != null && dialBean.is_buy() == 0;
        if (z) {
        // 显示 MapPutter 并返回
        new MapPutter(activity).show();
        // This break leaves the whole switch, so for this case no download or push happens.
        break;
        }
        }

        // 获取文件路径
        String str = dialBean != null ? dialBean.getFilePath() : null;
        boolean fileExists = false;
        try {
        fileExists = new File(str).exists();
        } catch (Exception ignored) {
        }

        if (fileExists) {
        dialBean = activity.dialBean;
        if (dialBean != null) {
        activity.pushDialFile(dialBean.getFilePath());
        }
        } else {
        dialBean = activity.dialBean;
        if (dialBean != null) {
        // The flag is set before the download starts, so a second click shows the downloading
        // toast instead of starting another download.
        activity.downloading = true;
        String str3 = dialBean.getFilePath();
        new FileDownloadTask(str3, new ImperialUnitDialog(activity)).execute(dialBean.getBin_url());
        }
        }
        }
        break;

        default:
        // 获取 DialDetailActivity 实例
        activity = this.activity;
        i = DialDetailActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        if (activity.downloading) {
        Toast.makeText(activity, R.string.downloading, Toast.LENGTH_SHORT).show();
        } else if (activity.installing) {
        Toast.makeText(activity, R.string.installing, Toast.LENGTH_SHORT).show();
        } else {
        // 关闭 Activity
        activity.finish();
        }
        break;
        }
        }
        }
