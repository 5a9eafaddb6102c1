/*
 * Binds one inflated dialog layout and exposes its six required child views as typed final fields,
 * so callers skip their own lookups. Both inflate overloads end in bind, which resolves each child
 * by id in a fixed order and calls the private constructor only after all six are found. getRoot
 * returns the CardView root that bind was given.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogAlertBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose CardView return type narrows the View declared by
   * ViewBinding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnSettings;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final FrameLayout fakeBanner;

  @NonNull
  public final AppCompatButton laterBtn;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final LinearLayout viewAds;

  private DialogAlertBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton btnSettings,
      @NonNull AppCompatImageButton closeBtn, @NonNull FrameLayout fakeBanner,
      @NonNull AppCompatButton laterBtn, @NonNull AppCompatButton okBtn,
      @NonNull LinearLayout viewAds) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.closeBtn = closeBtn;
    this.fakeBanner = fakeBanner;
    this.laterBtn = laterBtn;
    this.okBtn = okBtn;
    this.viewAds = viewAds;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false creates a root with no parent that is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A non-null parent only lets the inflater build layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.anythink_myoffer_splash_ad_layout_asseblem_land, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anythink_myoffer_btn_banner_cta;
      // findViewById searches rootView and its descendants. A match of another view type fails
      // this assignment with ClassCastException instead of yielding null.
      AppCompatImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_media_ad_logo;
      AppCompatImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.anythink_tv_cta;
      FrameLayout fakeBanner = rootView.findViewById(id);
      if (fakeBanner == null) {
        break missingId;
      }

      id = R.id.current;
      AppCompatButton laterBtn = rootView.findViewById(id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.imageViewShowCaseClose;
      AppCompatButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ksad_video_count_down;
      LinearLayout viewAds = rootView.findViewById(id);
      if (viewAds == null) {
        break missingId;
      }

      // The root itself must be a CardView, or this cast throws ClassCastException.
      return new DialogAlertBinding((CardView) rootView, btnSettings, closeBtn, fakeBanner,
          laterBtn, okBtn, viewAds);
    }
    // Example: if the first two lookups succeed and the third returns null, id still holds the
    // third id, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
