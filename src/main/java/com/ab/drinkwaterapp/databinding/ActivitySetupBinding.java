/*
 * Binds the activity_setup layout, a ConstraintLayout root, and exposes its text views for
 * bedtime, wakeup, weight and the two gender choices, plus a FrameLayout container, a register
 * button and a JPagerSlidingTabStrip. Both inflate overloads funnel into bind, which checks the
 * eight children in declaration order. A binding is returned only when all eight exist; otherwise
 * a NullPointerException carries the resource name of the first missing id.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import april.yun.JPagerSlidingTabStrip;

import com.ab.drinkwaterapp.R;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bedtime;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView genderFemale;

  @NonNull
  public final AppCompatTextView genderMale;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final JPagerSlidingTabStrip tabs;

  @NonNull
  public final AppCompatTextView wakeup;

  @NonNull
  public final AppCompatTextView weightValue;

  private ActivitySetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bedtime, @NonNull FrameLayout container,
      @NonNull AppCompatTextView genderFemale, @NonNull AppCompatTextView genderMale,
      @NonNull AppCompatButton register, @NonNull JPagerSlidingTabStrip tabs,
      @NonNull AppCompatTextView wakeup, @NonNull AppCompatTextView weightValue) {
    this.rootView = rootView;
    this.bedtime = bedtime;
    this.container = container;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.register = register;
    this.tabs = tabs;
    this.wakeup = wakeup;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is the layout's own top view. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and left unchanged by the break, which is how the code
    // after this block knows which view was missing. For example, if bedtime and container are
    // found but genderFemale is null, the message names genderFemale's id and the later five views
    // are never looked up.
    missingId: {
      id = R.id.anythink_iv_flag;
      // The generic findViewById casts on assignment, so a view of another class under this id
      // raises ClassCastException instead of yielding null.
      AppCompatTextView bedtime = rootView.findViewById(id);
      if (bedtime == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_rl_root;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.anythink_video_templete_webview_parent;
      AppCompatTextView genderFemale = rootView.findViewById(id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.anythink_windwv_close;
      AppCompatTextView genderMale = rootView.findViewById(id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.ksad_app_download_btn_cover;
      AppCompatButton register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.ksad_interstitial_playing;
      JPagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.ksad_video_network_unavailable;
      AppCompatTextView wakeup = rootView.findViewById(id);
      if (wakeup == null) {
        break missingId;
      }

      id = R.id.ksad_video_player;
      AppCompatTextView weightValue = rootView.findViewById(id);
      if (weightValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySetupBinding((ConstraintLayout) rootView, bedtime, container, genderFemale,
          genderMale, register, tabs, wakeup, weightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
