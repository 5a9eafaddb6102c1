/*
 * Binds a scrollable weekly layout to typed references for eleven child views, including two image
 * buttons and a chart, plus its NestedScrollView root. Its ids and field types match the
 * same-named fields of the monthly binding, minus that binding's mainView, okBtn and premiumView.
 * Both inflate overloads end in bind, which resolves every id in order and builds the object only
 * when all are present, otherwise throwing with the first missing view's name.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Instances are created only through bind; getRoot is the ViewBinding entry point.
 */
public final class FragmentReportsWeekBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnNext;

  /**
   * Typed as the charting library's BarChart, so the view under this id must be that class, or the
   * lookup's implicit cast throws.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatTextView completionValue;

  /**
   * A plain View reference, so any widget class with this id passes the lookup.
   */
  @NonNull
  public final View d2;

  @NonNull
  public final AppCompatTextView drinkFrequency;

  @NonNull
  public final AppCompatTextView drinkFrequencyValue;

  @NonNull
  public final AppCompatTextView intakeValue;

  @NonNull
  public final AppCompatTextView monthAvg;

  @NonNull
  public final AppCompatTextView selectorMonthYear;

  @NonNull
  public final AppCompatTextView weeklyAvg;

  /**
   * Private; bind guarantees each argument is non-null before calling it.
   */
  private FragmentReportsWeekBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnNext,
      @NonNull BarChart chart, @NonNull AppCompatTextView completionValue, @NonNull View d2,
      @NonNull AppCompatTextView drinkFrequency,
      @NonNull AppCompatTextView drinkFrequencyValue, @NonNull AppCompatTextView intakeValue,
      @NonNull AppCompatTextView monthAvg, @NonNull AppCompatTextView selectorMonthYear,
      @NonNull AppCompatTextView weeklyAvg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.chart = chart;
    this.completionValue = completionValue;
    this.d2 = d2;
    this.drinkFrequency = drinkFrequency;
    this.drinkFrequencyValue = drinkFrequencyValue;
    this.intakeValue = intakeValue;
    this.monthAvg = monthAvg;
    this.selectorMonthYear = selectorMonthYear;
    this.weeklyAvg = weeklyAvg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The root comes back detached and unparented, so its layout attributes are not applied until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentReportsWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.design_menu_item_action_area, parent, false);
    // addView runs only when attachment is requested and needs parent to be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, since the constructor call casts it.
   */
  @NonNull
  public static FragmentReportsWeekBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block before construction, with id left on the view that
    // failed. Example: with btnBack, btnNext and chart present but completionValue absent, id
    // holds completionValue's id when the throw runs.
    missingId: {
      // Setting id before each lookup keeps it in step with the view being checked.
      id = R.id.anythink_myoffer_banner_self_ad_logo;
      AppCompatImageButton btnBack = rootView.findViewById(R.id.anythink_myoffer_banner_self_ad_logo);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_banner_view_id;
      AppCompatImageButton btnNext = rootView.findViewById(R.id.anythink_myoffer_banner_view_id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.anythink_myoffer_feedback_tv_7;
      BarChart chart = rootView.findViewById(R.id.anythink_myoffer_feedback_tv_7);
      if (chart == null) {
        break missingId;
      }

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

      id = R.id.anythink_plugin_splash_bg;
      AppCompatTextView drinkFrequency = rootView.findViewById(R.id.anythink_plugin_splash_bg);
      if (drinkFrequency == null) {
        break missingId;
      }

      id = R.id.anythink_plugin_splash_desc;
      AppCompatTextView drinkFrequencyValue = rootView.findViewById(R.id.anythink_plugin_splash_desc);
      if (drinkFrequencyValue == null) {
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

      id = R.id.ksad_download_control_view;
      AppCompatTextView selectorMonthYear = rootView.findViewById(R.id.ksad_download_control_view);
      if (selectorMonthYear == null) {
        break missingId;
      }

      id = R.id.ksad_video_play_bar_app_landscape;
      AppCompatTextView weeklyAvg = rootView.findViewById(R.id.ksad_video_play_bar_app_landscape);
      if (weeklyAvg == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned views.
      return new FragmentReportsWeekBinding((NestedScrollView) rootView, btnBack, btnNext, chart,
          completionValue, d2, drinkFrequency, drinkFrequencyValue, intakeValue, monthAvg,
          selectorMonthYear, weeklyAvg);
    }
    // getResourceName gives a package:type/entry string in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through inflate to the caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
