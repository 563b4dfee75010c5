package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; every field is final and set once in the constructor.
 */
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

   /**
    * tvNoMusic, tvScan, tvTitle and tvTransfer are consecutive TextViews, so a call that passes
    * them out of order still compiles.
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
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
