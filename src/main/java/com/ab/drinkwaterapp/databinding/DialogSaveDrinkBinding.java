/*
 * Binds a layout rooted at a CardView to two buttons and two text views. Either inflate overload
 * creates the tree and passes it to bind. bind looks up the four children by ID in a fixed order,
 * then returns the binding or throws a NullPointerException naming the first ID that found no
 * view.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogSaveDrinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private, so every instance comes from bind with all four views present. cancel and okBtn share
   * a type, as do plan1 and text, so swapped arguments would still compile.
   */
  private DialogSaveDrinkBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout parameters. Attaching happens
    // by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.anythink_reward_endcard_native_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDrinkBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the error.
    int id;
    // The first null lookup exits this block with id still set to its ID. Lookups after it are not
    // attempted.
    missingId: {
      id = R.id.anythink_myoffer_count_down_view_id;
      // The generic findViewById result is cast on assignment, so a view with this ID but the
      // wrong type throws ClassCastException instead of the missing-view error.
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

      id = R.id.ksad_mini_web_card_webView;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Casting the root requires it to be a CardView; any other type throws ClassCastException at
      // this point.
      return new DialogSaveDrinkBinding((CardView) rootView, cancel, okBtn, plan1, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
