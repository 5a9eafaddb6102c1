/*
 * Binds the activity_welcome_new layout, a ConstraintLayout root with a text view, a
 * PageIndicatorView, a register button and a ViewPager. Inflation funnels into bind, which looks
 * up the four children in order and throws naming the first missing id. One id comes from a
 * different package's R class; bind treats it like the others, and getResourceName resolves
 * whichever id failed through the root view's resources.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ab.drinkwaterapp.R;
import com.rd.PageIndicatorView;

public final class ActivityWelcomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeLang;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeLang, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull AppCompatButton register, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.changeLang = changeLang;
    this.pageIndicatorView = pageIndicatorView;
    this.register = register;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the view handed to bind is the layout root. The manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeNewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break leaves it on the failing one. For example,
    // with changeLang present and the indicator missing, the message names the indicator's id, and
    // register and viewPager are never looked up.
    missingId: {
      id = R.id.anythink_myoffer_feedback_tv_6;
      AppCompatTextView changeLang = rootView.findViewById(id);
      if (changeLang == null) {
        break missingId;
      }

      // findViewById only uses the int value, so an id from another R class matches as long as the
      // inflated layout carries the same value.
      id = com.ch.drinkapp.R.id.insta;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.ksad_app_download_btn_cover;
      AppCompatButton register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.ksad_video_count_down_new;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWelcomeNewBinding((ConstraintLayout) rootView, changeLang,
          pageIndicatorView, register, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
