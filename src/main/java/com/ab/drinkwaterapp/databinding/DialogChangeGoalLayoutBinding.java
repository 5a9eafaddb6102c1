/*
 * Holds typed references to six required views of one inflated dialog layout: a button, four text
 * views and a seek bar, under a CardView root. The static inflate methods create the view tree and
 * hand it to bind, which can also be called directly on an existing tree. bind either returns a
 * fully populated instance or throws, so no field is ever null.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogChangeGoalLayoutBinding implements ViewBinding {
  /**
   * Only exposed through getRoot; every public field points to a view inside the tree below it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final AppCompatTextView plan2;

  @NonNull
  public final AppCompatTextView planUnits;

  @NonNull
  public final AppCompatTextView refresh;

  @NonNull
  public final AppCompatSeekBar seekbar;

  private DialogChangeGoalLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView plan1, @NonNull AppCompatTextView plan2,
      @NonNull AppCompatTextView planUnits, @NonNull AppCompatTextView refresh,
      @NonNull AppCompatSeekBar seekbar) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.plan2 = plan2;
    this.planUnits = planUnits;
    this.refresh = refresh;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeGoalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeGoalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attaching keeps layout params tied to parent while leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.anythink_myoffer_splash_ad_layout_single_land, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeGoalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewShowCaseClose;
      AppCompatButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ksad_actionbar_black_style_h5;
      AppCompatTextView plan1 = rootView.findViewById(id);
      if (plan1 == null) {
        break missingId;
      }

      id = R.id.ksad_actionbar_landscape_vertical;
      AppCompatTextView plan2 = rootView.findViewById(id);
      if (plan2 == null) {
        break missingId;
      }

      id = R.id.ksad_actionbar_portrait_horizontal;
      AppCompatTextView planUnits = rootView.findViewById(id);
      if (planUnits == null) {
        break missingId;
      }

      id = R.id.ksad_app_download_btn;
      AppCompatTextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.ksad_detail_reward_icon_new;
      // Each lookup assigns to a concrete type, so a view with this id that is not an
      // AppCompatSeekBar throws ClassCastException here.
      AppCompatSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      return new DialogChangeGoalLayoutBinding((CardView) rootView, okBtn, plan1, plan2, planUnits,
          refresh, seekbar);
    }
    // Reached only through a break. id holds the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
