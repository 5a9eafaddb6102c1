/*
 * Wraps a CardView dialog with a close image button, a text view and an OK button in a binding
 * with non-null fields. Both inflate overloads inflate the layout and then call bind. bind checks
 * the three children in order and either builds the binding or throws for the first one it cannot
 * find.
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

public final class DialogDrinkShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatTextView copyBtn;

  @NonNull
  public final AppCompatButton okBtn;

  /**
   * Only bind calls this, and only after all three lookups have returned views.
   */
  private DialogDrinkShareBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull AppCompatTextView copyBtn,
      @NonNull AppCompatButton okBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.copyBtn = copyBtn;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrinkShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrinkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anythink_plugin_splash_view_layout, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrinkShareBinding bind(@NonNull View rootView) {
    // The view id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.anythink_myoffer_media_ad_logo;
      // The first lookup; if it fails, the error names this id even when later views are also
      // absent.
      AppCompatImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_splash_bg;
      AppCompatTextView copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.imageViewShowCaseClose;
      AppCompatButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // The CardView cast requires the layout's root element to be a CardView and throws
      // ClassCastException otherwise.
      return new DialogDrinkShareBinding((CardView) rootView, closeBtn, copyBtn, okBtn);
    }
    // Only a break reaches here, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
