/*
 * Binds a layout rooted at a CardView to one button and two text views. Inflating creates the tree
 * and hands it to bind, which finds each view by ID in order. bind returns the binding or throws a
 * NullPointerException with the resource name of the first ID that matched nothing.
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

public final class DialogTermsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private, so every instance comes from bind with all three views found. plan1 and text share a
   * type, so the argument order must match the call in bind.
   */
  private DialogTermsBinding(@NonNull CardView rootView, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView plan1, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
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
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only lends layout parameters. A non-null parent is
    // required when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.anythink_reward_endcard_vast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the error.
    int id;
    // Lookups run button first, then the two text views. The first one to return null breaks out
    // with its ID in id, and any later lookups are skipped.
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

      id = R.id.ksad_mini_web_card_webView;
      // The assignment casts the generic findViewById result, so a view with this ID that is not
      // an AppCompatTextView throws ClassCastException.
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new DialogTermsBinding((CardView) rootView, okBtn, plan1, text);
    }
    // getResourceName turns the leftover numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
