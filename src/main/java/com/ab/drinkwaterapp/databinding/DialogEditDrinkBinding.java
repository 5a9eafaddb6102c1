/*
 * Binds a CardView dialog with cancel and OK buttons, two text views, a RadioGroup and four radio
 * buttons. inflate inflates the layout and passes the root to bind, which resolves the nine
 * children in a fixed order. It throws for the first id that resolves to nothing, so a returned
 * binding never holds a null field. The radio buttons are looked up from the root like every other
 * child.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogEditDrinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancel;

  /**
   * Held alongside rb1 to rb4; bind finds the group and the buttons by separate searches of the
   * root's whole subtree.
   */
  @NonNull
  public final RadioGroup capacityGroup;

  @NonNull
  public final AppCompatTextView intakeValue;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  /**
   * rb1 to rb4 are bound to four different ids; which option each one stands for is set in the
   * layout, not here.
   */
  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final AppCompatRadioButton rb3;

  @NonNull
  public final AppCompatRadioButton rb4;

  /**
   * Private so that every instance comes from bind with nine checked, non-null children.
   */
  private DialogEditDrinkBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
      @NonNull RadioGroup capacityGroup, @NonNull AppCompatTextView intakeValue,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull AppCompatRadioButton rb1, @NonNull AppCompatRadioButton rb2,
      @NonNull AppCompatRadioButton rb3, @NonNull AppCompatRadioButton rb4) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.capacityGroup = capacityGroup;
    this.intakeValue = intakeValue;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent is used only for layout params, and attaching happens
    // in the following step; that step requires a non-null parent.
    View root = inflater.inflate(R.layout.anythink_privace_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDrinkBinding bind(@NonNull View rootView) {
    // The view id is set before each lookup so the exception names the missing view.
    int id;
    // Each of the nine lookups breaks out of this block on null, so they all share the single
    // throw at the end.
    missingId: {
      id = R.id.anythink_myoffer_count_down_view_id;
      AppCompatButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_feedback_iv_close;
      RadioGroup capacityGroup = rootView.findViewById(id);
      if (capacityGroup == null) {
        break missingId;
      }

      id = R.id.constraint;
      AppCompatTextView intakeValue = rootView.findViewById(id);
      if (intakeValue == null) {
        break missingId;
      }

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

      id = R.id.ksad_ad_normal_container;
      // findViewById searches the whole subtree, so this succeeds wherever the view with this id
      // sits, inside capacityGroup or not; bind does not check nesting.
      AppCompatRadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.ksad_ad_normal_convert_btn;
      AppCompatRadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.ksad_ad_normal_des;
      AppCompatRadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.ksad_ad_normal_logo;
      AppCompatRadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters; rb1 to rb4 share a type, so
      // swapping two of them would still compile.
      return new DialogEditDrinkBinding((CardView) rootView, cancel, capacityGroup, intakeValue,
          okBtn, plan1, rb1, rb2, rb3, rb4);
    }
    // With a missing rb3, for example, the break leaves id set to R.id.ksad_ad_normal_des, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
