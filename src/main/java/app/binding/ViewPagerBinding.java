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
 * The root is a ConstraintLayout, and the fields are final, so a binding stays tied to the view
 * tree it was built from.
 */
public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 vpAbout;

  public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView ivDevice, @NonNull RadioButton rb0, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton tab1, @NonNull RadioButton tab2, @NonNull View vDivider,
      @NonNull RelativeLayout rl0, @NonNull ViewPager2 vpAbout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.vDivider = vDivider;
    this.vpAbout = vpAbout;
  }

  /**
   * Returns the ConstraintLayout root typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
