/*
 * Inflates or binds the activity_bind_device layout, a RelativeLayout root that holds a clear
 * image, a RecyclerView and several text views. inflate() creates the tree and calls bind(), which
 * searches ten child ids in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException with the name of the first missing id. The
 * constructor then fans each stored view out to one or more alias fields, so several fields share
 * one instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraro.app.hwear.R;

public final class RecyclerLayoutBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ImageView clear;

   @NonNull
   public final RecyclerView recyclerMusic;

   @NonNull
   public final TextView tvNoMusic;

   @NonNull
   public final TextView tvScan;

   @NonNull
   public final TextView tvTitle;

   @NonNull
   public final TextView tvTransfer;

   /** Same views as {@link #recyclerMusic} and {@link #clear}, under the names other callers read. */
   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final ImageView imageView;

   /** The scan screen's texts under the names its callers read: first is {@link #tvTransfer}, second
    * (also e) {@link #tvTitle}, third (also f) {@link #tvNoMusic}, fourth (also g) {@link #tvScan}. */
   @NonNull
   public final TextView firstText, secondText, thirdText, fourthText, e, f, g;

   /**
    * Arguments arrive in the same order bind() searches their ids, root first; the four TextViews
    * share a type, so swapping two of them compiles and silently remaps the alias fields.
    */
   public RecyclerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clear,
      @NonNull TextView header, @NonNull CardView linear, @NonNull RecyclerView recyclerMusic,
      @NonNull RelativeLayout rlScan, @NonNull TextView tvNoMusic, @NonNull TextView tvScan,
      @NonNull TextView tvTitle, @NonNull TextView tvTransfer, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.clear = clear;
    this.recyclerMusic = recyclerMusic;
    this.tvNoMusic = tvNoMusic;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
    this.tvTransfer = tvTransfer;
    this.recyclerView = recyclerMusic;
    this.imageView = clear;
    this.firstText = tvTransfer;
    // A Java assignment expression yields the assigned value, so each chained line stores one
    // TextView in two fields: e and secondText both hold tvTitle, f and thirdText hold tvNoMusic,
    // and g and fourthText hold tvScan.
    this.secondText = this.e = tvTitle;
    this.thirdText = this.f = tvNoMusic;
    this.fourthText = this.g = tvScan;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only informs the layout params here; attachToParent true needs a non-null parent
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linear;
      // The id linear resolves to a CardView; the declared type must match the layout's view, or
      // the generic lookup fails with a ClassCastException at this assignment.
      CardView linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recycler_music;
      RecyclerView recyclerMusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMusic == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.tv_no_music;
      TextView tvNoMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMusic == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new RecyclerLayoutBinding((RelativeLayout) rootView, clear, header, linear,
          recyclerMusic, rlScan, tvNoMusic, tvScan, tvTitle, tvTransfer, view);
    }
    // Runs only after a break; for example, if clear through tv_scan are found but tv_title is
    // not, id is tv_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
