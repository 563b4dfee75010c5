/*
 * Holds the controls of a ScrollView-rooted settings screen: many CommonItem rows, a
 * CommonNotifyView, two SwitchCompat toggles, cards, a RecyclerView, a disconnect Button and
 * several text and image views. The constructor takes every view by position and assigns the
 * public final fields from those arguments. getRoot() hands back the ScrollView. Instances are
 * built from views that the caller has already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velraro.watch.view.CommonItem;
import com.velraro.watch.view.CommonNotifyView;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CommonNotifyView ableLocation;

  @NonNull
  public final CommonItem bluetoothConnectTime;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final CommonItem deviceUpData;

  /**
   * disconnect is the only Button field here.
   */
  @NonNull
  public final Button disconnect;

  @NonNull
  public final CardView distanceBlue;

  @NonNull
  public final CommonItem distanceImg;

  @NonNull
  public final CommonItem distanceMtr;

  @NonNull
  public final CommonItem distanceStep;

  @NonNull
  public final CommonItem distanceTime;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView distanceTwo;

  /**
   * drink is a RecyclerView, the only list view among these fields.
   */
  @NonNull
  public final RecyclerView drink;

  @NonNull
  public final CommonItem gpsTime;

  @NonNull
  public final RelativeLayout hrLayout;

  @NonNull
  public final TextView hrTime;

  @NonNull
  public final TextView hrValue;

  /**
   * Typed as a RelativeLayout, unlike hrValue just above, which is a TextView.
   */
  @NonNull
  public final RelativeLayout hrValue1;

  /**
   * A SwitchCompat, so its checked state can be read or set directly through this field.
   */
  @NonNull
  public final SwitchCompat hrValueOpen;

  @NonNull
  public final CommonItem imgLocation;

  @NonNull
  public final CommonItem optionItem;

  @NonNull
  public final CommonItem settingItem;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivWeather;

  /**
   * linearBlue1, linearBlue2 and linearBlue3 share a name stem but are a CommonItem, a
   * RelativeLayout and a SwitchCompat respectively.
   */
  @NonNull
  public final CommonItem linearBlue1;

  @NonNull
  public final RelativeLayout linearBlue2;

  @NonNull
  public final SwitchCompat linearBlue3;

  @NonNull
  public final CommonItem lowPower;

  @NonNull
  public final CardView ll2Card;

  /**
   * The three mAccelerationValue fields are all CommonItem, so they differ only by their
   * constructor position.
   */
  @NonNull
  public final CommonItem mAccelerationValue;

  @NonNull
  public final CommonItem mAccelerationValue1;

  @NonNull
  public final CommonItem mAccelerationValue2;

  @NonNull
  public final LinearLayout mData;

  /**
   * musicValue and musicValue1 are both TextViews assigned from nearby constructor arguments.
   */
  @NonNull
  public final TextView musicValue;

  @NonNull
  public final TextView musicValue1;

  @NonNull
  public final CommonItem openBrightness;

  @NonNull
  public final CommonItem openElectricity;

  /**
   * The parameters are positional, and several runs share a type, such as the CommonItem rows and
   * the ImageViews; passing two of one type in swapped order compiles and silently exchanges the
   * fields. Parameters such as centre, hrOpen and musicTitle sit between the assigned ones, so
   * positions must match the declared list exactly.
   */
  public SettingsBinding(@NonNull ScrollView rootView, @NonNull CommonNotifyView ableLocation,
      @NonNull CommonItem bluetoothConnectTime, @NonNull TextView centre,
      @NonNull LinearLayout connectLayout, @NonNull CommonItem deviceUpData,
      @NonNull Button disconnect, @NonNull CardView distanceBlue,
      @NonNull CommonItem distanceImg, @NonNull CommonItem distanceMtr,
      @NonNull CommonItem distanceStep, @NonNull CommonItem distanceTime,
      @NonNull TextView distanceText, @NonNull TextView distanceTwo, @NonNull RecyclerView drink,
      @NonNull CommonItem gpsTime, @NonNull RelativeLayout hrLayout, @NonNull ImageView hrOpen,
      @NonNull TextView hrTime, @NonNull ImageView hrIcon, @NonNull TextView hrLabel,
      @NonNull TextView hrValue, @NonNull TextView hrUnit, @NonNull RelativeLayout hrValue1,
      @NonNull SwitchCompat hrValueOpen, @NonNull CommonItem imgLocation,
      @NonNull CommonItem optionItem, @NonNull ImageView im, @NonNull CommonItem settingItem,
      @NonNull ImageView imageView21, @NonNull ImageView ivAddress, @NonNull ImageView ivChargeOpen,
      @NonNull ImageView ivHead, @NonNull ImageView ivIsDisconnect, @NonNull ImageView ivWeather,
      @NonNull LinearLayout itemsLayout, @NonNull CommonItem linearBlue1,
      @NonNull RelativeLayout linearBlue2, @NonNull SwitchCompat linearBlue3,
      @NonNull CommonItem lowPower, @NonNull CardView ll2Card,
      @NonNull CommonItem mAccelerationValue, @NonNull CommonItem mAccelerationValue1,
      @NonNull CommonItem mAccelerationValue2, @NonNull LinearLayout mData,
      @NonNull TextView musicValue, @NonNull TextView musicValue1, @NonNull TextView musicTitle,
      @NonNull TextView musicTitle1, @NonNull CommonItem openBrightness,
      @NonNull CommonItem openElectricity) {
    // Each assignment copies the reference of the matching argument; no view is created or looked
    // up here, so the caller must have found every view first.
    this.rootView = rootView;
    this.ableLocation = ableLocation;
    this.bluetoothConnectTime = bluetoothConnectTime;
    this.connectLayout = connectLayout;
    this.deviceUpData = deviceUpData;
    this.disconnect = disconnect;
    this.distanceBlue = distanceBlue;
    this.distanceImg = distanceImg;
    this.distanceMtr = distanceMtr;
    this.distanceStep = distanceStep;
    this.distanceTime = distanceTime;
    this.distanceText = distanceText;
    this.distanceTwo = distanceTwo;
    this.drink = drink;
    this.gpsTime = gpsTime;
    this.hrLayout = hrLayout;
    this.hrTime = hrTime;
    this.hrValue = hrValue;
    this.hrValue1 = hrValue1;
    this.hrValueOpen = hrValueOpen;
    this.imgLocation = imgLocation;
    this.optionItem = optionItem;
    this.settingItem = settingItem;
    this.imageView21 = imageView21;
    this.ivHead = ivHead;
    this.ivWeather = ivWeather;
    this.linearBlue1 = linearBlue1;
    this.linearBlue2 = linearBlue2;
    this.linearBlue3 = linearBlue3;
    this.lowPower = lowPower;
    this.ll2Card = ll2Card;
    this.mAccelerationValue = mAccelerationValue;
    this.mAccelerationValue1 = mAccelerationValue1;
    this.mAccelerationValue2 = mAccelerationValue2;
    this.mData = mData;
    this.musicValue = musicValue;
    this.musicValue1 = musicValue1;
    this.openBrightness = openBrightness;
    this.openElectricity = openElectricity;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ScrollView, the outermost view, not any of the cards or layouts inside it.
    return rootView;
  }
}
