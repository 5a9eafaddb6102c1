/*
 * Holds a dialog layout rooted in a CardView with a FrameLayout, an OK button and a LinearLayout
 * child. inflate builds the hierarchy and passes it to bind. bind checks each child in turn and
 * returns a binding only when all three are present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogDrinkOkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout fakeBanner;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final LinearLayout viewAds;

  /**
   * Only bind calls this, so all three child views are known to be non-null.
   */
  private DialogDrinkOkBinding(@NonNull CardView rootView, @NonNull FrameLayout fakeBanner,
      @NonNull AppCompatButton okBtn, @NonNull LinearLayout viewAds) {
    this.rootView = rootView;
    this.fakeBanner = fakeBanner;
    this.okBtn = okBtn;
    this.viewAds = viewAds;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrinkOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container until one is
    // added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrinkOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anythink_plugin_banner_auto, parent, false);
    // Attaching is done after inflation rather than by the inflater; parent must be non-null when
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrinkOkBinding bind(@NonNull View rootView) {
    // The view id is set before each lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.anythink_tv_cta;
      // Lookups run in this order, so if several ids are missing the error names only the first.
      FrameLayout fakeBanner = rootView.findViewById(id);
      if (fakeBanner == null) {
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

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new DialogDrinkOkBinding((CardView) rootView, fakeBanner, okBtn, viewAds);
    }
    // The catch-all path after any break; id is the last value set, that of the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
