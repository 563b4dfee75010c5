/*
 * Inflates or binds the view_pager layout, a ConstraintLayout with a back image, a category label,
 * a radio group with three buttons, a divider, a title container and a ViewPager2. inflate()
 * builds the tree and calls bind(), which resolves nine child ids in turn and passes them to the
 * constructor. The first missing id ends in a NullPointerException that names it. backIv and
 * viewPager are aliases of ivBack and vpAbout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /** Same view as the ivBack argument, under the name callers read. */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 vpAbout;

  /** Same view as the vpAbout argument, under the name callers read. */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter names differ from the ids bind() uses: rb0 comes from radioDay, tab1 from
   * radioMonth, tab2 from radioWeek, ivDevice from category_tv and rl0 from title_view.
   */
  public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivDevice, @NonNull RadioButton rb0, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton tab1, @NonNull RadioButton tab2, @NonNull View vDivider,
      @NonNull RelativeLayout rl0, @NonNull ViewPager2 vpAbout) {
    this.rootView = rootView;
    this.viewPager = vpAbout;
    this.backIv = ivBack;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.vDivider = vDivider;
    this.vpAbout = vpAbout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  @NonNull
  public static ViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.radioDay;
      RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMonth;
      // The lookup order is radioDay, radioGroup, radioMonth, radioWeek, so with radioDay present
      // but radioGroup absent, the exception names radioGroup even though later buttons may exist.
      RadioButton tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.radioWeek;
      RadioButton tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // vDivider is requested as a View, so any view type at v_divider is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout rl0 = ViewBindings.findChildViewById(rootView, id);
      if (rl0 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 vpAbout = ViewBindings.findChildViewById(rootView, id);
      if (vpAbout == null) {
        break missingId;
      }

      return new ViewPagerBinding((ConstraintLayout) rootView, ivBack, ivDevice, rb0, radioGroup,
          tab1, tab2, vDivider, rl0, vpAbout);
    }
    // Reached only after a break; getResourceName expands the stored id into package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
