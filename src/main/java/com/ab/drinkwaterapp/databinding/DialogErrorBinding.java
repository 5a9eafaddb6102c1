/*
 * Holds typed references to the views of one dialog layout whose root is a CardView. Either
 * inflate overload builds the view tree and hands it to bind. Callers that already hold the tree
 * can call bind directly. bind looks up each child by ID and either returns the binding or throws,
 * naming the first ID it could not find.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so every instance comes from bind, and only after all three child lookups have found
   * a view.
   */
  private DialogErrorBinding(@NonNull CardView rootView, @NonNull AppCompatButton okBtn,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout parameters and the call
    // returns the layout's own root. Attaching is done by hand below, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.anythink_reward_activity_video_templete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's ID, so the
    // return is skipped and the throw below runs.
    missingId: {
      id = R.id.imageViewShowCaseClose;
      AppCompatButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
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

      // The cast needs the bound root to be a CardView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogErrorBinding((CardView) rootView, okBtn, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
