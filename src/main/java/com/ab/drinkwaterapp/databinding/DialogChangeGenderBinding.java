/*
 * Wraps an inflated dialog layout whose root is a CardView and holds five required child views as
 * public final fields: two buttons, a text view and two radio buttons. Inflation goes through
 * bind, which checks the views one by one and builds the object only when none is missing;
 * otherwise it throws, naming the missing id.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogChangeGenderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  private DialogChangeGenderBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The flag only decides the manual addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.anythink_myoffer_splash_ad_layout_asseblem_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anythink_myoffer_count_down_view_id;
      // Lookup order fixes which id is reported when several views are missing: the earliest in
      // this sequence wins.
      AppCompatButton cancel = rootView.findViewById(id);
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

      id = R.id.ksad_ad_normal_title;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.ksad_aggregate_webview;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      // Casting rootView to CardView fails with ClassCastException for any other root type.
      return new DialogChangeGenderBinding((CardView) rootView, cancel, okBtn, plan1, rbFemale,
          rbMale);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
