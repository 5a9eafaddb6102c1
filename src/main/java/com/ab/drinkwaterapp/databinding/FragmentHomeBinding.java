/*
 * Gives typed access to seven views of a ConstraintLayout-rooted screen: a YPWaveView, two text
 * views, two image buttons, a RelativeLayout named drinkBtn and an image view. Each inflate ends
 * in bind. bind finds the children one id at a time and builds the holder only once all seven are
 * present; otherwise it throws, naming the first missing id.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.YPWaveView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YPWaveView arcProgress;

  @NonNull
  public final AppCompatTextView capacityValue;

  @NonNull
  public final AppCompatImageButton changeBtn;

  /**
   * This field is declared as a RelativeLayout, so callers get a container view rather than a
   * Button subclass.
   */
  @NonNull
  public final RelativeLayout drinkBtn;

  @NonNull
  public final AppCompatImageView imgCup;

  @NonNull
  public final AppCompatImageButton instaBtn;

  @NonNull
  public final AppCompatTextView textPerc;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull YPWaveView arcProgress, @NonNull AppCompatTextView capacityValue,
      @NonNull AppCompatImageButton changeBtn, @NonNull RelativeLayout drinkBtn,
      @NonNull AppCompatImageView imgCup, @NonNull AppCompatImageButton instaBtn,
      @NonNull AppCompatTextView textPerc) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.capacityValue = capacityValue;
    this.changeBtn = changeBtn;
    this.drinkBtn = drinkBtn;
    this.imgCup = imgCup;
    this.instaBtn = instaBtn;
    this.textPerc = textPerc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attaching in this method's hands; attachToParent true then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.design_layout_snackbar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.anythink_confirm_dialog_download_now;
      // YPWaveView is this app's own view class; the view under this id must be a YPWaveView or
      // subclass, or the assignment throws ClassCastException.
      YPWaveView arcProgress = rootView.findViewById(id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_feedback_ll_abnormal;
      AppCompatTextView capacityValue = rootView.findViewById(id);
      if (capacityValue == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_feedback_tv_5;
      AppCompatImageButton changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.anythink_plugin_splash_ad_title;
      // This lookup accepts a RelativeLayout or subclass under this id; any other view type fails
      // with ClassCastException.
      RelativeLayout drinkBtn = rootView.findViewById(id);
      if (drinkBtn == null) {
        break missingId;
      }

      id = R.id.chronometer;
      AppCompatImageView imgCup = rootView.findViewById(id);
      if (imgCup == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatImageButton instaBtn = rootView.findViewById(id);
      if (instaBtn == null) {
        break missingId;
      }

      id = R.id.ksad_play_end_top_toolbar;
      AppCompatTextView textPerc = rootView.findViewById(id);
      if (textPerc == null) {
        break missingId;
      }

      // All seven lookups passed; only now is the root cast to ConstraintLayout, which throws
      // ClassCastException if the layout root has another type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, arcProgress, capacityValue,
          changeBtn, drinkBtn, imgCup, instaBtn, textPerc);
    }
    // Because each step sets id before its lookup, the message names exactly the view that failed,
    // and the remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
