/*
 * Binds a ConstraintLayout-rooted layout to three typed children: an image view, a WaveLoadingView
 * from an external library, and a text view. inflate builds the view tree and hands its root to
 * bind. bind resolves the ids in declaration order and either returns the holder or throws for the
 * first id it cannot find.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public final class FragmentGenerationPlan1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView genderImage;

  @NonNull
  public final WaveLoadingView waveLoadingView;

  @NonNull
  public final AppCompatTextView yourGender;

  private FragmentGenerationPlan1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView genderImage, @NonNull WaveLoadingView waveLoadingView,
      @NonNull AppCompatTextView yourGender) {
    this.rootView = rootView;
    this.genderImage = genderImage;
    this.waveLoadingView = waveLoadingView;
    this.yourGender = yourGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerationPlan1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerationPlan1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the flag passed here is always false, and the view
    // is attached by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.design_bottom_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerationPlan1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.anythink_viewgroup_ctaroot;
      AppCompatImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.ksad_video_place_holder;
      // The view found must be a WaveLoadingView or a subclass; a different widget under this id
      // fails with ClassCastException at this assignment.
      WaveLoadingView waveLoadingView = rootView.findViewById(id);
      if (waveLoadingView == null) {
        break missingId;
      }

      id = R.id.ksad_video_tf_logo;
      AppCompatTextView yourGender = rootView.findViewById(id);
      if (yourGender == null) {
        break missingId;
      }

      return new FragmentGenerationPlan1Binding((ConstraintLayout) rootView, genderImage,
          waveLoadingView, yourGender);
    }
    // This line is reached only through a break, so id holds the lookup that failed; with
    // genderImage and waveLoadingView present but yourGender absent, the message names the third
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
