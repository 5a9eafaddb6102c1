/*
 * Binds a row layout whose root is a RelativeLayout, exposing an image view, a divider view, two
 * radio buttons, a nested RelativeLayout and a text view. The inflate overloads create the row,
 * optionally add it to a parent, and pass its root to bind. bind searches for the six children in
 * a fixed order and constructs the binding only when all are found; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class CupRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cupType;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatRadioButton fav;

  @NonNull
  public final AppCompatRadioButton select;

  @NonNull
  public final RelativeLayout selectView;

  @NonNull
  public final AppCompatTextView total;

  private CupRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView cupType,
      @NonNull View divider, @NonNull AppCompatRadioButton fav,
      @NonNull AppCompatRadioButton select, @NonNull RelativeLayout selectView,
      @NonNull AppCompatTextView total) {
    this.rootView = rootView;
    this.cupType = cupType;
    this.divider = divider;
    this.fav = fav;
    this.select = select;
    this.selectView = selectView;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CupRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here, so root stays the row itself. The row is added by
    // hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.anythink_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CupRowBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the remaining lookups and leaves id on the failing one. For
    // example, a missing select view means selectView and total are never looked up.
    missingId: {
      id = R.id.anythink_myoffer_splash_root;
      AppCompatImageView cupType = rootView.findViewById(id);
      if (cupType == null) {
        break missingId;
      }

      id = R.id.anythink_plugin_auto_banner_title;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.anythink_tv_desc;
      AppCompatRadioButton fav = rootView.findViewById(id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.ksad_download_bar;
      AppCompatRadioButton select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.ksad_download_container;
      RelativeLayout selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.ksad_splash_sound;
      AppCompatTextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException after all six
      // lookups have succeeded.
      return new CupRowBinding((RelativeLayout) rootView, cupType, divider, fav, select,
          selectView, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
