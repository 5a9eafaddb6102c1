/*
 * Turns an inflated layout into one object holding typed references to fourteen child views plus
 * its NestedScrollView root. Both inflate overloads lead into bind, which looks up each view by id
 * in a fixed order. It calls the private constructor only when every lookup succeeds, so a built
 * instance never holds a null view. When a lookup fails, bind turns the last attempted id into its
 * resource name and throws, so a mismatched layout fails at bind time rather than at first use.
 * Instances hold nothing beyond these final references.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Implementing ViewBinding lets generic callers take the root through getRoot without knowing this
 * concrete class.
 */
public final class FragmentReportsMonthBinding implements ViewBinding {
    /**
     * Kept private; getRoot is its only accessor, and the cast in bind is what fixes its type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final AppCompatImageButton btnNext;

    @NonNull
    public final BarChart chart;

    @NonNull
    public final AppCompatTextView completionValue;

    /**
     * Declared as plain View, so a widget of any class with this id satisfies the lookup, while
     * the other fields' lookups fail with a ClassCastException if the id belongs to a different
     * class.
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
    public final ConstraintLayout mainView;

    @NonNull
    public final AppCompatTextView monthAvg;

    @NonNull
    public final AppCompatButton okBtn;

    @NonNull
    public final FrameLayout premiumView;

    @NonNull
    public final AppCompatTextView selectorMonthYear;

    @NonNull
    public final AppCompatTextView weeklyAvg;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor just stores them.
     */
    private FragmentReportsMonthBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnNext,
            @NonNull BarChart chart, @NonNull AppCompatTextView completionValue, @NonNull View d2,
            @NonNull AppCompatTextView drinkFrequency,
            @NonNull AppCompatTextView drinkFrequencyValue, @NonNull AppCompatTextView intakeValue,
            @NonNull ConstraintLayout mainView, @NonNull AppCompatTextView monthAvg,
            @NonNull AppCompatButton okBtn, @NonNull FrameLayout premiumView,
            @NonNull AppCompatTextView selectorMonthYear, @NonNull AppCompatTextView weeklyAvg) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.chart = chart;
        this.completionValue = completionValue;
        this.d2 = d2;
        this.drinkFrequency = drinkFrequency;
        this.drinkFrequencyValue = drinkFrequencyValue;
        this.intakeValue = intakeValue;
        this.mainView = mainView;
        this.monthAvg = monthAvg;
        this.okBtn = okBtn;
        this.premiumView = premiumView;
        this.selectorMonthYear = selectorMonthYear;
        this.weeklyAvg = weeklyAvg;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment, so the root's layout attributes are not resolved against any
     * container and the caller must add the returned root to a hierarchy.
     */
    @NonNull
    public static FragmentReportsMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportsMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself rather than the parent,
        // while a non-null parent still supplies matching layout params for that root.
        View root = inflater.inflate(R.layout.design_layout_tab_icon, parent, false);
        // Attachment happens only on request, through addView, which needs a non-null parent in
        // that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing through bind applies the same checks as binding a view the caller inflated
        // elsewhere.
        return bind(root);
    }

    /**
     * Accepts any already-inflated view whose tree holds the ids below; the root must itself be a
     * NestedScrollView, or the cast before construction throws ClassCastException.
     */
    @NonNull
    public static FragmentReportsMonthBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the constructor and
        // lands on the throw. Only a pass in which all fourteen lookups succeed reaches the
        // return. Example: if the first two ids resolve but the third does not, id still holds
        // that third id at the break, and the message names it.
        missingId: {
            // id is assigned before each lookup, so at any break it names the view that was just
            // found missing.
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

            id = R.id.default_activity_button;
            ConstraintLayout mainView = rootView.findViewById(R.id.default_activity_button);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.dropdown_menu;
            AppCompatTextView monthAvg = rootView.findViewById(R.id.dropdown_menu);
            if (monthAvg == null) {
                break missingId;
            }

            id = R.id.imageViewShowCaseClose;
            AppCompatButton okBtn = rootView.findViewById(R.id.imageViewShowCaseClose);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.ksad_ad_h5_container;
            FrameLayout premiumView = rootView.findViewById(R.id.ksad_ad_h5_container);
            if (premiumView == null) {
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

            // Reached only when every lookup above returned a non-null view.
            return new FragmentReportsMonthBinding((NestedScrollView) rootView, btnBack, btnNext,
                    chart, completionValue, d2, drinkFrequency, drinkFrequencyValue, intakeValue,
                    mainView, monthAvg, okBtn, premiumView, selectorMonthYear, weeklyAvg);
        }
        // getResourceName turns the numeric id into a package:type/entry string, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it propagates out of both inflate overloads without any
        // declaration.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
