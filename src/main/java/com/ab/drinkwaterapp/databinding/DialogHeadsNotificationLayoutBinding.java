/*
 * Maps a layout rooted at a RelativeLayout onto thirteen public view fields: twelve come from ID
 * lookups under the root, and one, layout, is the root itself. Callers either inflate through the
 * overloads, which create the tree and forward it to bind, or call bind on a tree they already
 * hold. bind checks the twelve lookups in a fixed order. It returns a fully populated binding or
 * throws a NullPointerException carrying the resource name of the first ID that found nothing.
 * Every field is final and set once in the private constructor.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogHeadsNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView drinkLaterTitle;

  @NonNull
  public final FrameLayout fakeBanner;

  @NonNull
  public final ImageButton icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button laterBtn;

  /**
   * Same object as rootView, exposed under a second name; bind assigns it from the root without a
   * lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout v1;

  @NonNull
  public final LinearLayout viewAds;

  /**
   * Several parameters share a type, for instance three TextViews and three LinearLayouts.
   * Arguments passed in the wrong position would still compile, so the order here must match the
   * call at the end of bind.
   */
  private DialogHeadsNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton close, @NonNull TextView drinkLaterTitle,
      @NonNull FrameLayout fakeBanner, @NonNull ImageButton icon, @NonNull ImageView image,
      @NonNull Button laterBtn, @NonNull RelativeLayout layout, @NonNull LinearLayout mainView,
      @NonNull Button okBtn, @NonNull TextView text, @NonNull TextView title,
      @NonNull LinearLayout v1, @NonNull LinearLayout viewAds) {
    this.rootView = rootView;
    this.close = close;
    this.drinkLaterTitle = drinkLaterTitle;
    this.fakeBanner = fakeBanner;
    this.icon = icon;
    this.image = image;
    this.laterBtn = laterBtn;
    this.layout = layout;
    this.mainView = mainView;
    this.okBtn = okBtn;
    this.text = text;
    this.title = title;
    this.v1 = v1;
    this.viewAds = viewAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadsNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadsNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what bind receives. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.anythink_reward_clickable_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadsNotificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the error.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor call. id is left
    // at the ID of the view that was missing, so the error names the first gap in lookup order.
    missingId: {
      id = R.id.anythink_myoffer_media_ad_cta;
      // The generic findViewById result is cast on assignment. A view found under this ID but not
      // an ImageButton throws ClassCastException rather than the missing-view error.
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.anythink_plugin_splash_native;
      TextView drinkLaterTitle = rootView.findViewById(id);
      if (drinkLaterTitle == null) {
        break missingId;
      }

      id = R.id.anythink_tv_cta;
      FrameLayout fakeBanner = rootView.findViewById(id);
      if (fakeBanner == null) {
        break missingId;
      }

      id = R.id.chain;
      ImageButton icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.chip;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.current;
      Button laterBtn = rootView.findViewById(id);
      if (laterBtn == null) {
        break missingId;
      }

      // The root is reused as layout and can never be missing, so id is left unchanged. A root
      // that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.default_activity_button;
      LinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.imageViewShowCaseClose;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ksad_mini_web_card_webView;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.ksad_skip_view_skip;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ksad_video_control_fullscreen_title;
      LinearLayout v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.ksad_video_count_down;
      LinearLayout viewAds = rootView.findViewById(id);
      if (viewAds == null) {
        break missingId;
      }

      return new DialogHeadsNotificationLayoutBinding((RelativeLayout) rootView, close,
          drinkLaterTitle, fakeBanner, icon, image, laterBtn, layout, mainView, okBtn, text, title,
          v1, viewAds);
    }
    // getResourceName converts the numeric ID into its full resource name, so the exception text
    // points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
