/*
 * Holds the back image, a radio group, a divider and a ViewPager2 under a ConstraintLayout root,
 * built from views the caller has already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Same layout shape as ViewPagerBinding, but the pager is exposed as viewPager2; getRoot() returns the
 * ConstraintLayout root.
 */
public final class ViewPagerRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Ten views are taken in order; the three RadioButtons share a type and sit around radioGroup,
   * so their positions must be kept when calling.
   */
  public ViewPagerRadioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivDevice, @NonNull RadioButton mode1Rb, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull View vDivider,
      @NonNull RelativeLayout modeLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    // vDivider is typed as a plain View, so any view can be passed for it.
    this.vDivider = vDivider;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
