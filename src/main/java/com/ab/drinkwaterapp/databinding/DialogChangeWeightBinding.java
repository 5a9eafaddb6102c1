/*
 * Wraps a CardView-rooted dialog layout in typed, non-null references to a close image button, an
 * OK button, a text view and two WheelPicker widgets. Both inflate overloads end in bind, which
 * looks up each child by id and builds the binding only when all five exist. The object holds
 * nothing but these final references, so it stays valid for as long as the inflated hierarchy
 * does.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.super_rabbit.wheel_picker.WheelPicker;

public final class DialogChangeWeightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton cancel;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final WheelPicker unitPicker;

  @NonNull
  public final WheelPicker weightPicker;

  /**
   * Private so that the only way to get an instance is through bind, after every child has passed
   * its null check.
   */
  private DialogChangeWeightBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton cancel,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull WheelPicker unitPicker, @NonNull WheelPicker weightPicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.unitPicker = unitPicker;
    this.weightPicker = weightPicker;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached
    // for the caller to place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root;
    // attaching is done by hand below, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.anythink_plugin_banner_320x50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeWeightBinding bind(@NonNull View rootView) {
    // The view id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.anythink_myoffer_count_down_view_id;
      AppCompatImageButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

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

      id = R.id.ksad_video_complete_app_icon;
      WheelPicker unitPicker = rootView.findViewById(id);
      if (unitPicker == null) {
        break missingId;
      }

      id = R.id.ksad_video_play_bar_h5;
      WheelPicker weightPicker = rootView.findViewById(id);
      if (weightPicker == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CardView; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new DialogChangeWeightBinding((CardView) rootView, cancel, okBtn, plan1, unitPicker,
          weightPicker);
    }
    // Reached only through a break, with id holding the first lookup that came back null; any
    // views after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
