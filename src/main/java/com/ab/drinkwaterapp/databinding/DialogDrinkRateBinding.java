/*
 * Binds a CardView dialog holding twelve named children to typed fields: image buttons and images,
 * an edit text, several text views, an OK button, a SimpleRatingBar and a LinearLayout. inflate
 * creates the hierarchy and always passes it to bind, and bind also accepts a root inflated
 * elsewhere. bind checks the children one by one in a fixed order and constructs the binding only
 * when none is missing; otherwise it throws, naming the first missing id. No state is kept beyond
 * the final view references.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class DialogDrinkRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatEditText edtBug;

  @NonNull
  public final AppCompatImageView googleImg;

  @NonNull
  public final AppCompatImageView heart;

  @NonNull
  public final AppCompatImageView heartLit;

  @NonNull
  public final AppCompatTextView hintTxt;

  @NonNull
  public final AppCompatButton okBtn;

  /**
   * Typed as the SimpleRatingBar library widget, so the view found under its id has to be that
   * class or a subclass; bind does not check the type.
   */
  @NonNull
  public final SimpleRatingBar rating;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleBig;

  @NonNull
  public final LinearLayout view1;

  /**
   * Private and reached only from bind, after all twelve lookups have succeeded.
   */
  private DialogDrinkRateBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull AppCompatEditText edtBug,
      @NonNull AppCompatImageView googleImg, @NonNull AppCompatImageView heart,
      @NonNull AppCompatImageView heartLit, @NonNull AppCompatTextView hintTxt,
      @NonNull AppCompatButton okBtn, @NonNull SimpleRatingBar rating,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleBig, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.edtBug = edtBug;
    this.googleImg = googleImg;
    this.heart = heart;
    this.heartLit = heartLit;
    this.hintTxt = hintTxt;
    this.okBtn = okBtn;
    this.rating = rating;
    this.text = text;
    this.title = title;
    this.titleBig = titleBig;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrinkRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrinkRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the real attach happens in the next step, and
    // with attachToParent true and no parent that step throws a NullPointerException.
    View root = inflater.inflate(R.layout.anythink_plugin_splash_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrinkRateBinding bind(@NonNull View rootView) {
    // The view id is set before each lookup so the exception names the missing view.
    int id;
    // All twelve lookups share one failure path; a break leaves the block with id set to the view
    // that was not found.
    missingId: {
      id = R.id.anythink_myoffer_media_ad_logo;
      AppCompatImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.anythink_rl_content;
      AppCompatEditText edtBug = rootView.findViewById(id);
      if (edtBug == null) {
        break missingId;
      }

      id = R.id.autoComplete;
      // findViewById returns a generic type, so if the layout holds a different view class under
      // this id, the mismatch throws a ClassCastException at this assignment.
      AppCompatImageView googleImg = rootView.findViewById(id);
      if (googleImg == null) {
        break missingId;
      }

      // This id is read from com.ch.drinkapp.R, not from the package's own R class that supplies
      // the other ids in this method.
      id = com.ch.drinkapp.R.id.bedtime_view;
      AppCompatImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.beginOnFirstDraw;
      AppCompatImageView heartLit = rootView.findViewById(id);
      if (heartLit == null) {
        break missingId;
      }

      id = R.id.bestChoice;
      AppCompatTextView hintTxt = rootView.findViewById(id);
      if (hintTxt == null) {
        break missingId;
      }

      id = R.id.imageViewShowCaseClose;
      AppCompatButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ksad_ad_label_play_bar;
      SimpleRatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ksad_mini_web_card_webView;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.ksad_skip_view_skip;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ksad_splash_close_btn;
      AppCompatTextView titleBig = rootView.findViewById(id);
      if (titleBig == null) {
        break missingId;
      }

      id = R.id.ksad_video_control_play_total;
      LinearLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list; two neighbouring views of
      // the same type, such as text, title and titleBig, would compile even if swapped.
      return new DialogDrinkRateBinding((CardView) rootView, closeBtn, edtBug, googleImg, heart,
          heartLit, hintTxt, okBtn, rating, text, title, titleBig, view1);
    }
    // Builds the message from the resource name of the failing id, for example a name of the form
    // package:id/entry, rather than from the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
