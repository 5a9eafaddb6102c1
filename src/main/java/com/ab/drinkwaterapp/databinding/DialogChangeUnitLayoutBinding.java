/*
 * Turns one inflated dialog layout into an object with nine typed, non-null references: two
 * buttons, a text view, four radio buttons and two radio groups, under a CardView root. inflate
 * builds the view tree, and bind resolves every child by id, throwing at the first one absent so
 * an instance is never created half bound. The fields are final and set once in the private
 * constructor, which only bind calls.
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

public final class DialogChangeUnitLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; not exposed as a field like the child views.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView plan1;

  @NonNull
  public final AppCompatRadioButton rbFl;

  @NonNull
  public final AppCompatRadioButton rbKg;

  @NonNull
  public final AppCompatRadioButton rbLbs;

  @NonNull
  public final AppCompatRadioButton rbMl;

  @NonNull
  public final RadioGroup volumeGroup;

  @NonNull
  public final RadioGroup weightGroup;

  private DialogChangeUnitLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancel,
      @NonNull AppCompatButton okBtn, @NonNull AppCompatTextView plan1,
      @NonNull AppCompatRadioButton rbFl, @NonNull AppCompatRadioButton rbKg,
      @NonNull AppCompatRadioButton rbLbs, @NonNull AppCompatRadioButton rbMl,
      @NonNull RadioGroup volumeGroup, @NonNull RadioGroup weightGroup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.okBtn = okBtn;
    this.plan1 = plan1;
    this.rbFl = rbFl;
    this.rbKg = rbKg;
    this.rbLbs = rbLbs;
    this.rbMl = rbMl;
    this.volumeGroup = volumeGroup;
    this.weightGroup = weightGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. parent, when non-null, still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.anythink_playercommon_player_view, parent, false);
    // addView is called on parent, so passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeUnitLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anythink_myoffer_count_down_view_id;
      // Each findViewById call scans rootView and its children. A hit whose class differs from the
      // declared type throws ClassCastException on assignment.
      AppCompatButton cancel = rootView.findViewById(id);
      if (cancel == null) {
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

      id = R.id.ksad_aggregate_web_ad_icon;
      AppCompatRadioButton rbFl = rootView.findViewById(id);
      if (rbFl == null) {
        break missingId;
      }

      id = R.id.ksad_aggregate_web_root;
      AppCompatRadioButton rbKg = rootView.findViewById(id);
      if (rbKg == null) {
        break missingId;
      }

      id = R.id.ksad_aggregate_web_titlebar;
      AppCompatRadioButton rbLbs = rootView.findViewById(id);
      if (rbLbs == null) {
        break missingId;
      }

      id = R.id.ksad_app_ad_desc;
      AppCompatRadioButton rbMl = rootView.findViewById(id);
      if (rbMl == null) {
        break missingId;
      }

      id = R.id.ksad_video_h5_tail_frame;
      // The two groups are looked up after the four radio buttons, so a missing radio button is
      // reported before either group.
      RadioGroup volumeGroup = rootView.findViewById(id);
      if (volumeGroup == null) {
        break missingId;
      }

      id = R.id.ksad_video_play_bar_app_portrait;
      RadioGroup weightGroup = rootView.findViewById(id);
      if (weightGroup == null) {
        break missingId;
      }

      // Requires rootView to be a CardView; any other root makes this cast throw
      // ClassCastException.
      return new DialogChangeUnitLayoutBinding((CardView) rootView, cancel, okBtn, plan1, rbFl,
          rbKg, rbLbs, rbMl, volumeGroup, weightGroup);
    }
    // id is left at the value whose lookup returned null. For example, a missing weightGroup
    // leaves it at R.id.ksad_video_play_bar_app_portrait, which getResourceName converts for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
