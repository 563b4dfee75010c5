/*
 * Collects the controls of one scrolling screen, a GIF view, a ViewPager2 and a radio group along
 * with plain text and image views, so a screen can update them through fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView, so getRoot() returns the scrolling container that holds the GIF view,
 * the pager and the radio group.
 */
public final class GifScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView completeLamp1;

  @NonNull
  public final TextView completeLamp2;

  @NonNull
  public final TextView completeLamp3;

  @NonNull
  public final GifImageView ivGamePlay;

  @NonNull
  public final LinearLayout layoutPointer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Fifteen views are accepted by position; completeLampTitle sits between completeLamp1 and
   * completeLamp2, and the radio buttons and mode container are interleaved with stored views, so
   * the argument order must be matched exactly.
   */
  public GifScrollBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull TextView completeLamp1, @NonNull TextView completeLampTitle,
      @NonNull TextView completeLamp2, @NonNull TextView completeLamp3,
      @NonNull GifImageView ivGamePlay, @NonNull LinearLayout layoutPointer,
      @NonNull RadioButton mode1Rb, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RelativeLayout modeLayout,
      @NonNull TextView tvName, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.back = back;
    // The three lamp TextViews have the same type, so a swapped argument would compile and bind
    // the wrong text without any error.
    this.completeLamp1 = completeLamp1;
    this.completeLamp2 = completeLamp2;
    this.completeLamp3 = completeLamp3;
    this.ivGamePlay = ivGamePlay;
    this.layoutPointer = layoutPointer;
    this.radioGroup = radioGroup;
    this.tvName = tvName;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
