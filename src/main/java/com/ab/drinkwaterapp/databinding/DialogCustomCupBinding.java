/*
 * Gives typed access to a CardView dialog holding a close image button, an OK button and two text
 * views. Callers get an instance only through inflate or bind, and inflate always hands its
 * freshly inflated root to bind. bind searches the root's subtree for each child in a fixed order
 * and throws at the first id it cannot find, so a returned binding always has four non-null
 * children.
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

public final class DialogCustomCupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView prices;

  @NonNull
  public final AppCompatTextView terms;

  /**
   * Reachable only from bind, which has already null-checked every argument.
   */
  private DialogCustomCupBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView prices, @NonNull AppCompatTextView terms) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.okBtn = okBtn;
    this.prices = prices;
    this.terms = terms;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so that the parent's addView runs
    // only after inflation; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.anythink_plugin_banner_640x150, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCupBinding bind(@NonNull View rootView) {
    // The view id is set before each lookup so the exception names the missing view.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with the id that
    // failed.
    missingId: {
      id = R.id.anythink_myoffer_media_ad_logo;
      AppCompatImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageViewShowCaseClose;
      AppCompatButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ksad_ad_image;
      AppCompatTextView prices = rootView.findViewById(id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.ksad_message_toast_txt;
      AppCompatTextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout's top element is of
      // another type.
      return new DialogCustomCupBinding((CardView) rootView, closeBtn, okBtn, prices, terms);
    }
    // Turns the numeric id into its resource name for the message; if the id is not in the
    // resources, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
