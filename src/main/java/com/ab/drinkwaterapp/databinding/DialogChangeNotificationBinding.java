/*
 * Binds a dialog layout with ten required child views: two buttons, an edit text, five radio
 * buttons, a text view and a radio group, all held as public final fields beneath a CardView root.
 * bind looks them up in a fixed order and constructs the binding only when each lookup succeeds,
 * so callers of inflate or bind never see a partly filled instance. Two of the ids come from a
 * second R class, com.ch.drinkapp.R, while the rest use the imported one.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogChangeNotificationBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatEditText edtMin;

  @NonNull
  public final RadioButton min15;

  @NonNull
  public final RadioButton min30;

  @NonNull
  public final RadioButton min45;

  @NonNull
  public final RadioButton min60;

  @NonNull
  public final RadioButton min90;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final RadioGroup rbGroup;

  private DialogChangeNotificationBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatEditText edtMin,
      @NonNull RadioButton min15, @NonNull RadioButton min30, @NonNull RadioButton min45,
      @NonNull RadioButton min60, @NonNull RadioButton min90, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView plan1, @NonNull RadioGroup rbGroup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edtMin = edtMin;
    this.min15 = min15;
    this.min30 = min30;
    this.min45 = min45;
    this.min60 = min60;
    this.min90 = min90;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.rbGroup = rbGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.anythink_myoffer_splash_ad_layout_single_port, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anythink_myoffer_count_down_view_id;
      AppCompatButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.anythink_rl_playing_close;
      AppCompatEditText edtMin = rootView.findViewById(id);
      if (edtMin == null) {
        break missingId;
      }

      id = R.id.dragUp;
      // A null result breaks out immediately, so later views are never searched once one is
      // missing.
      RadioButton min15 = rootView.findViewById(id);
      if (min15 == null) {
        break missingId;
      }

      // This id is resolved from com.ch.drinkapp.R rather than the imported R. Lookup and error
      // reporting treat it exactly like the others.
      id = com.ch.drinkapp.R.id.drink_btn;
      RadioButton min30 = rootView.findViewById(id);
      if (min30 == null) {
        break missingId;
      }

      id = R.id.drink_frequency;
      RadioButton min45 = rootView.findViewById(id);
      if (min45 == null) {
        break missingId;
      }

      id = com.ch.drinkapp.R.id.drink_frequency_value;
      RadioButton min60 = rootView.findViewById(id);
      if (min60 == null) {
        break missingId;
      }

      id = R.id.drink_later_title;
      RadioButton min90 = rootView.findViewById(id);
      if (min90 == null) {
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

      id = R.id.ksad_aggregate_web_navi_back;
      RadioGroup rbGroup = rootView.findViewById(id);
      if (rbGroup == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The cast needs the root to be a
      // CardView.
      return new DialogChangeNotificationBinding((CardView) rootView, cancel, edtMin, min15, min30,
          min45, min60, min90, okBtn, plan1, rbGroup);
    }
    // Example: if min45's lookup fails, id still equals R.id.drink_frequency, so that resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
