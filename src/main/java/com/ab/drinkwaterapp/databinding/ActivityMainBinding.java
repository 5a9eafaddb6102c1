/*
 * Holds the views of the activity_main layout: a ConstraintLayout root with an app bar, a toolbar
 * and its text, a banner FrameLayout, a fragment FrameLayout, a bottom navigation menu, a shadow
 * view and an IntroVideoView. inflate creates the tree without letting the inflater attach it,
 * adds it to the parent on request, and then hands the root to bind. bind looks up the eight
 * children in a fixed order and builds the instance only if all of them are present.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.IntroVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final BottomNavigationView bottomMenu;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarText;

  @NonNull
  public final IntroVideoView video;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bannerView,
      @NonNull BottomNavigationView bottomMenu, @NonNull View bottomShadow,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarText, @NonNull IntroVideoView video) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.bottomMenu = bottomMenu;
    this.bottomShadow = bottomShadow;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflation with no parent that leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which the
    // ConstraintLayout cast in bind relies on. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, then breaks out on a null result, so after a break id
    // names the first missing view. For example, if appbar through fragmentContainer are found but
    // the toolbar lookup returns null, the last two lookups are skipped and the exception names
    // the toolbar's id.
    missingId: {
      id = R.id.anythink_confirm_dialog_center_line;
      // findViewById is generic, so a view of another type under this id throws ClassCastException
      // on assignment instead of returning null.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.anythink_confirm_dialog_version_name;
      FrameLayout bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_banner_ad_install_btn;
      BottomNavigationView bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_banner_ad_text;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.anythink_video_templete_progressbar;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ksad_splash_logo_container;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ksad_splash_preload_tips;
      AppCompatTextView toolbarText = rootView.findViewById(id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.ksad_video_control_play_status;
      IntroVideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, appbar, bannerView, bottomMenu,
          bottomShadow, fragmentContainer, toolbar, toolbarText, video);
    }
    // Reached only through a break. The resource name of the failing id lets the exception message
    // identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
