/*
 * Holds the root ConstraintLayout of an inflated layout plus seven typed children: one button,
 * five text views and one image view. bind looks them up one after another and stops at the first
 * missing one, so every public field of a returned instance is non-null. Callers reach bind either
 * directly or through inflate.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class FragmentGenerationPlan2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final AppCompatTextView plan2;

  @NonNull
  public final AppCompatTextView planDetail;

  @NonNull
  public final AppCompatTextView planUnits;

  @NonNull
  public final AppCompatImageView stakan;

  @NonNull
  public final AppCompatTextView weightValue;

  private FragmentGenerationPlan2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull AppCompatTextView plan2, @NonNull AppCompatTextView planDetail,
      @NonNull AppCompatTextView planUnits, @NonNull AppCompatImageView stakan,
      @NonNull AppCompatTextView weightValue) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.plan2 = plan2;
    this.planDetail = planDetail;
    this.planUnits = planUnits;
    this.stakan = stakan;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerationPlan2Binding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload uses no parent and does no attaching, so the root keeps no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerationPlan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added by addView below only when asked, and that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.design_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerationPlan2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in the constructor's argument order; reordering them changes which id the
      // error reports when several are missing, not the result when all exist.
      id = R.id.imageViewShowCaseClose;
      AppCompatButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ksad_actionbar_black_style_h5;
      AppCompatTextView plan1 = rootView.findViewById(id);
      if (plan1 == null) {
        break missingId;
      }

      id = R.id.ksad_actionbar_landscape_vertical;
      AppCompatTextView plan2 = rootView.findViewById(id);
      if (plan2 == null) {
        break missingId;
      }

      id = R.id.ksad_actionbar_logo;
      AppCompatTextView planDetail = rootView.findViewById(id);
      if (planDetail == null) {
        break missingId;
      }

      id = R.id.ksad_actionbar_portrait_horizontal;
      AppCompatTextView planUnits = rootView.findViewById(id);
      if (planUnits == null) {
        break missingId;
      }

      id = R.id.ksad_h5_desc;
      // This is the only image view among the seven; the id must point to an AppCompatImageView or
      // subclass, or the assignment throws ClassCastException.
      AppCompatImageView stakan = rootView.findViewById(id);
      if (stakan == null) {
        break missingId;
      }

      id = R.id.ksad_video_player;
      AppCompatTextView weightValue = rootView.findViewById(id);
      if (weightValue == null) {
        break missingId;
      }

      return new FragmentGenerationPlan2Binding((ConstraintLayout) rootView, okBtn, plan1, plan2,
          planDetail, planUnits, stakan, weightValue);
    }
    // id still holds the value set just before the failed lookup; if plan2 is missing, the name of
    // its id is reported and the four later lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
