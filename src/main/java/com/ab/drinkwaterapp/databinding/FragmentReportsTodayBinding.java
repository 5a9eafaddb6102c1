/*
 * Binds a scrollable layout to typed references for eleven child views plus its NestedScrollView
 * root, among them a RecyclerView and a RelativeLayout. Both inflate overloads lead into bind,
 * which resolves each id in order and builds the object only if none is missing. If one is
 * missing, it throws with that view's resource name instead.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

/**
 * As a ViewBinding, the root is reachable generically through getRoot.
 */
public final class FragmentReportsTodayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView completionValue;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted.
   */
  @NonNull
  public final View d2;

  @NonNull
  public final AppCompatTextView intakeValue;

  @NonNull
  public final AppCompatTextView monthAvg;

  @NonNull
  public final RelativeLayout next;

  /**
   * The binding only exposes this list; the caller must set a layout manager and adapter before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView weeklyAvg;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private FragmentReportsTodayBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView completionValue, @NonNull View d2,
      @NonNull AppCompatTextView intakeValue, @NonNull AppCompatTextView monthAvg,
      @NonNull RelativeLayout next, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView total, @NonNull AppCompatTextView weeklyAvg) {
    this.rootView = rootView;
    this.completionValue = completionValue;
    this.d2 = d2;
    this.intakeValue = intakeValue;
    this.monthAvg = monthAvg;
    this.next = next;
    this.recyclerView = recyclerView;
    this.time = time;
    this.title = title;
    this.title1 = title1;
    this.total = total;
    this.weeklyAvg = weeklyAvg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no container to resolve its layout attributes against; the
   * caller adds it to a hierarchy.
   */
  @NonNull
  public static FragmentReportsTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself; a non-null parent still provides
    // the layout params.
    View root = inflater.inflate(R.layout.design_layout_tab_text, parent, false);
    // Attachment is done separately through addView, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a NestedScrollView, since the constructor call casts it.
   */
  @NonNull
  public static FragmentReportsTodayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block early, skipping the constructor and falling through to the
    // throw with id holding the missing view's id. Example: if the first four views resolve but
    // next is absent, id holds next's id and the message names it.
    missingId: {
      id = R.id.anythink_myoffer_player_view_id;
      AppCompatTextView completionValue = rootView.findViewById(R.id.anythink_myoffer_player_view_id);
      if (completionValue == null) {
        break missingId;
      }

      id = R.id.anythink_native_ec_layout;
      View d2 = rootView.findViewById(R.id.anythink_native_ec_layout);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.constraint;
      AppCompatTextView intakeValue = rootView.findViewById(R.id.constraint);
      if (intakeValue == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      AppCompatTextView monthAvg = rootView.findViewById(R.id.dropdown_menu);
      if (monthAvg == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      RelativeLayout next = rootView.findViewById(R.id.homeAsUp);
      if (next == null) {
        break missingId;
      }

      id = R.id.ksad_app_download;
      RecyclerView recyclerView = rootView.findViewById(R.id.ksad_app_download);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ksad_skip_view_divider;
      AppCompatTextView time = rootView.findViewById(R.id.ksad_skip_view_divider);
      if (time == null) {
        break missingId;
      }

      id = R.id.ksad_skip_view_skip;
      AppCompatTextView title = rootView.findViewById(R.id.ksad_skip_view_skip);
      if (title == null) {
        break missingId;
      }

      id = R.id.ksad_skip_view_timer;
      AppCompatTextView title1 = rootView.findViewById(R.id.ksad_skip_view_timer);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.ksad_splash_sound;
      AppCompatTextView total = rootView.findViewById(R.id.ksad_splash_sound);
      if (total == null) {
        break missingId;
      }

      id = R.id.ksad_video_play_bar_app_landscape;
      AppCompatTextView weeklyAvg = rootView.findViewById(R.id.ksad_video_play_bar_app_landscape);
      if (weeklyAvg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups produced non-null views.
      return new FragmentReportsTodayBinding((NestedScrollView) rootView, completionValue, d2,
          intakeValue, monthAvg, next, recyclerView, time, title, title1, total, weeklyAvg);
    }
    // Converts the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it escapes inflate as well, and no caller needs to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
