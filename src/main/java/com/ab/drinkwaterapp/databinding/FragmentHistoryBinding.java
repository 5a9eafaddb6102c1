/*
 * Binds a ConstraintLayout-rooted layout that holds a ViewPager and a JPagerSlidingTabStrip.
 * inflate passes the inflated root to bind, which requires both children to be present.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import april.yun.JPagerSlidingTabStrip;

import com.ch.drinkapp.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final JPagerSlidingTabStrip tabs;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull JPagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the fully qualified com.ab.drinkwaterapp.R, not the imported
    // com.ch.drinkapp.R, so this class uses both R classes.
    View root = inflater.inflate(com.ab.drinkwaterapp.R.layout.design_layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // This id is read from the imported com.ch.drinkapp.R, while the tabs id below uses
      // com.ab.drinkwaterapp.R; findViewById matches only on the int value present in the inflated
      // tree.
      id = R.id.insta_btn;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = com.ab.drinkwaterapp.R.id.ksad_interstitial_playing;
      JPagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((ConstraintLayout) rootView, pager, tabs);
    }
    // The name is resolved from the int value through the view's Resources, whichever R class
    // supplied the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
