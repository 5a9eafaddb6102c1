/*
 * Looks up five child views of a ConstraintLayout-rooted layout by id and holds them, typed, in
 * final fields next to the root. Both inflate methods end in bind. bind checks each id in a fixed
 * order and either builds the binding once all five are found or throws, naming the first id that
 * was not found.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class FragmentCustomizeCupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cup;

  @NonNull
  public final AppCompatEditText edt;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView unit;

  private FragmentCustomizeCupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cup, @NonNull AppCompatEditText edt,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView unit) {
    this.rootView = rootView;
    this.cup = cup;
    this.edt = edt;
    this.okBtn = okBtn;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeCupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeCupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so bind
    // always gets the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeCupLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.anythink_myoffer_splash_icon;
      // findViewById searches the root and its descendants; assigning the result to
      // AppCompatImageView throws ClassCastException if the view under this id has another type.
      AppCompatImageView cup = rootView.findViewById(id);
      if (cup == null) {
        break missingId;
      }

      id = R.id.anythink_policy_webview_area;
      AppCompatEditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.imageViewShowCaseClose;
      AppCompatButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ksad_skip_view_skip;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ksad_video_complete_app_container;
      AppCompatTextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the root is cast to ConstraintLayout
      // only now, so a missing child is reported before a wrong root type.
      return new FragmentCustomizeCupLayoutBinding((ConstraintLayout) rootView, cup, edt, okBtn,
          title, unit);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
