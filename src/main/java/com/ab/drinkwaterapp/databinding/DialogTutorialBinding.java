/*
 * Wraps a layout whose root is a LinearLayout and exposes that same root as tutorialView. Both
 * inflate methods end in bind, so every path builds the holder the same way.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tutorialView;

  private DialogTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tutorialView) {
    this.rootView = rootView;
    this.tutorialView = tutorialView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches through addView instead, so bind always
    // receives the inflated root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.anythink_reward_videoview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View rootView) {
    // Java does not enforce the non-null annotation, so the argument is checked explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as tutorialView, so both fields hold one object; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout tutorialView = (LinearLayout) rootView;

    return new DialogTutorialBinding((LinearLayout) rootView, tutorialView);
  }
}
