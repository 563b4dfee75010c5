package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.velraro.app.hwear.R;
import com.velraro.watch.App;
import com.velraro.watch.ui.mine.feedback.FeedBackActivity;

import app.engine.ImageLoaderEngine;
import app.engine.PictureEngine;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.permissionx.guolindev.request.ExplainScope;

/**
 * One object handles three callbacks for the feedback screen: the permission rationale, the
 * permission result that opens the picture selector, and removing an image at an adapter position.
 */
public final class FeedBackCallbacks implements com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam, com.permissionx.guolindev.callback.RequestCallback, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final FeedBackActivity activity;

    public FeedBackCallbacks(
            FeedBackActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void b(
            ExplainScope scope, List<String> permissions, boolean shouldRationale) {
        FeedBackActivity this$0 = activity;

        // A rationale dialog is built only when the request asks for one.
        if (shouldRationale) {
            String rationaleTip =
                    this$0.getString(R.string.str_feedback_storage_EasyPermissions);
            String okName =
                    this$0.getString(R.string.str_permission_tip_ok);
            ExplainScope.a(scope, permissions, rationaleTip, okName, null, 8);
        }
    }

    @Override
    public void a(
            boolean allGranted, List<String> grantedList, List<String> deniedList) {
        FeedBackActivity this$0 = activity;

        // The selector opens only when every permission was granted. Otherwise this callback does
        // nothing.
        if (allGranted) {
            List<p8.a_2> selectedList = this$0.images;
            ImagePickCallback callback = new ImagePickCallback(this$0);
            // The activity is read back from this reference just before launch, and requireNonNull
            // throws if it was cleared.
            SoftReference<Activity> actRef = new SoftReference<Activity>(this$0);
            new SoftReference<>(null);

            // Set up the picture selector, then open it
            l8.a_2 config = l8.a_2.b();
            config.c();
            config.a = 1;
            config.m = config.m;
            // The image engine must be set before the check further down. That check throws unless
            // config.a is 3, and a is 1 here.
            l8.a_2.K1 = PictureEngine.DefaultImageEngine.INSTANCE;
            config.f1 = true;
            config.h1 = true;
            config.J = true;
            l8.a_2.L1 = new ImageLoaderEngine();
            config.u1 = true;
            y8.e_2 titleStyle = new y8.e_2();
            titleStyle.g = ContextCompat.getColor(
                    App.appContext, R.color.ps_color_white);
            titleStyle.l =
                    R.drawable.ic_orange_arrow_down;
            titleStyle.b = R.drawable.ps_ic_black_back;
            titleStyle.f =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_black);
            titleStyle.r =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_53575e);
            titleStyle.t = true;

            y8.a_2 bottomBarStyle = new y8.a_2();
            bottomBarStyle.a = Color.parseColor("#EEEEEE");
            bottomBarStyle.h =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_53575e);
            bottomBarStyle.f =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_9b);
            bottomBarStyle.h =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_fa632d);
            bottomBarStyle.s = false;
            bottomBarStyle.k =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_53575e);
            bottomBarStyle.o =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_53575e);

            y8.d_2 checkStyle = new y8.d_2();
            checkStyle.a =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_white);
            checkStyle.c = true;
            checkStyle.s =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_9b);
            checkStyle.w =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_fa632d);
            checkStyle.m =
                    R.drawable.ic_common_check_selector;
            checkStyle.l =
                    R.drawable.ic_common_check_selector;
            checkStyle.u =
                    App.appContext.getString(R.string.ps_done_front_num);
            checkStyle.p =
                    ContextCompat.getColor(App.appContext,
                            R.color.ps_color_white);

            y8.b_2 pictureUiStyle = new y8.b_2();
            pictureUiStyle.a = titleStyle;
            pictureUiStyle.c = bottomBarStyle;
            pictureUiStyle.b = checkStyle;
            l8.a_2.N1 = pictureUiStyle;

            // Hand the already selected images to the selector
            if (selectedList != null) {
                // Previously picked images are copied into the shared pending list under a lock on
                // u8.a_2's class. The copy leaves images itself untouched. When j is 1 and c is
                // set, u8.a_2.a() runs instead.
                if (config.j == 1 && config.c) {
                    u8.a_2.a();
                } else {
                    ArrayList<p8.a_2>
                            cacheList = new ArrayList<>(selectedList);
                    ArrayList<p8.a_2> pendingItems = u8.a_2.a;
                    synchronized (u8.a_2.class) {
                        pendingItems.addAll(cacheList);
                    }
                }
            }

            // j and k are assigned only after the branch above, so that branch tests the values
            // that were there before.
            config.j = 2;
            config.k = config.k;
            config.k = 3;
            // If this returns true, the selector is never opened and the callback is never
            // installed.
            if (h7.a_2.r()) return;

            Activity activity = actRef.get();

            Objects.requireNonNull(
                    activity, "Activity cannot be null");

            config.r1 = true;
            config.t1 = false;
            // The pick callback lives in a static field, so it is set just before the launch.
            l8.a_2.O1 = callback;
            if (l8.a_2.K1 == null
                    && config.a != 3) {
                throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
            }
            activity.startActivity(
                    new Intent(activity, PictureSelectorSupporterActivity.class));
            activity.overridePendingTransition(l8.a_2.N1.d().a, R.anim.ps_anim_fade_in);
        }
    }

    @Override
    public void c(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int pos) {
        FeedBackActivity this$0 = activity;

        // pos must be a valid index into images, or remove throws IndexOutOfBoundsException. The
        // view is then refreshed with the shortened list.
        this$0.images.remove(pos);
        this$0.updateImages(this$0.images);
    }
}
