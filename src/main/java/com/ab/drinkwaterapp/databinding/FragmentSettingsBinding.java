/*
 * Gives typed, non-null references to the views of an inflated settings layout, so callers read
 * fields instead of calling findViewById repeatedly. inflate inflates the layout and passes its
 * root to bind, and bind can also wrap a view tree inflated elsewhere. bind looks up twenty-eight
 * child views in a fixed order. It either builds the object with all of them or throws, naming the
 * first ID that was not found. Every field is final and is set once in the private constructor, so
 * an instance never changes after bind returns it.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;
import com.ab.drinkwaterapp.utils.view.SwitchButton;

public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Holds the same view that bind received, cast to ConstraintLayout. It is private and
     * reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is non-null for the life of the object, because bind throws before
     * construction if any lookup returns null.
     */
    @NonNull
    public final AppCompatTextView bedtimeValue;

    @NonNull
    public final RelativeLayout bedtimeView;

    @NonNull
    public final AppCompatTextView fb;

    @NonNull
    public final AppCompatTextView feedback;

    @NonNull
    public final AppCompatTextView genderValue;

    @NonNull
    public final RelativeLayout genderView;

    @NonNull
    public final RelativeLayout goalView;

    @NonNull
    public final AppCompatTextView insta;

    @NonNull
    public final AppCompatTextView intakeGoalValue;

    @NonNull
    public final AppCompatTextView languageValue;

    @NonNull
    public final AppCompatTextView notifValue;

    /**
     * Typed as the app's own SwitchButton, so the view under this ID must be that class. Otherwise
     * the implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final SwitchButton notificationEnable;

    @NonNull
    public final RelativeLayout notificationSchedule;

    @NonNull
    public final AppCompatTextView policy;

    @NonNull
    public final RelativeLayout premium;

    @NonNull
    public final AppCompatTextView rateUs;

    @NonNull
    public final RelativeLayout setLang;

    @NonNull
    public final AppCompatTextView share;

    @NonNull
    public final AppCompatTextView suggestTranslation;

    @NonNull
    public final AppCompatTextView term;

    @NonNull
    public final AppCompatTextView twitter;

    @NonNull
    public final AppCompatTextView unitValue;

    @NonNull
    public final RelativeLayout unitView;

    @NonNull
    public final AppCompatTextView version;

    @NonNull
    public final AppCompatTextView wakeValue;

    @NonNull
    public final RelativeLayout wakeView;

    @NonNull
    public final AppCompatTextView weightValue;

    @NonNull
    public final RelativeLayout weightView;

    /**
     * Private, so bind is the only way to create an instance, and the non-null promise on every
     * field depends on its checks.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bedtimeValue, @NonNull RelativeLayout bedtimeView,
            @NonNull AppCompatTextView fb, @NonNull AppCompatTextView feedback,
            @NonNull AppCompatTextView genderValue, @NonNull RelativeLayout genderView,
            @NonNull RelativeLayout goalView, @NonNull AppCompatTextView insta,
            @NonNull AppCompatTextView intakeGoalValue, @NonNull AppCompatTextView languageValue,
            @NonNull AppCompatTextView notifValue, @NonNull SwitchButton notificationEnable,
            @NonNull RelativeLayout notificationSchedule, @NonNull AppCompatTextView policy,
            @NonNull RelativeLayout premium, @NonNull AppCompatTextView rateUs,
            @NonNull RelativeLayout setLang, @NonNull AppCompatTextView share,
            @NonNull AppCompatTextView suggestTranslation, @NonNull AppCompatTextView term,
            @NonNull AppCompatTextView twitter, @NonNull AppCompatTextView unitValue,
            @NonNull RelativeLayout unitView, @NonNull AppCompatTextView version,
            @NonNull AppCompatTextView wakeValue, @NonNull RelativeLayout wakeView,
            @NonNull AppCompatTextView weightValue, @NonNull RelativeLayout weightView) {
        this.rootView = rootView;
        this.bedtimeValue = bedtimeValue;
        this.bedtimeView = bedtimeView;
        this.fb = fb;
        this.feedback = feedback;
        this.genderValue = genderValue;
        this.genderView = genderView;
        this.goalView = goalView;
        this.insta = insta;
        this.intakeGoalValue = intakeGoalValue;
        this.languageValue = languageValue;
        this.notifValue = notifValue;
        this.notificationEnable = notificationEnable;
        this.notificationSchedule = notificationSchedule;
        this.policy = policy;
        this.premium = premium;
        this.rateUs = rateUs;
        this.setLang = setLang;
        this.share = share;
        this.suggestTranslation = suggestTranslation;
        this.term = term;
        this.twitter = twitter;
        this.unitValue = unitValue;
        this.unitView = unitView;
        this.version = version;
        this.wakeValue = wakeValue;
        this.wakeView = wakeView;
        this.weightValue = weightValue;
        this.weightView = weightView;
    }

    /**
     * Returns the layout root passed to bind, which is what a caller adds to a hierarchy or hands
     * back as its content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params for the root, and
     * nothing is attached.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent. Attaching is then done separately so bind always receives the root. When a
        // parent is given, it still supplies layout params for the root.
        View root = inflater.inflate(R.layout.design_navigation_item, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains all the required IDs, not only one produced by
     * inflate. findViewById also matches the root view itself.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Written before every lookup, so after a break it still holds the ID whose lookup
        // returned null. The error message reports that ID.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw.
        // Completing the block without a break always ends in the return.
        missingId: {
            // The generic findViewById result is cast to the declared type on assignment. A view
            // of another class under this ID throws ClassCastException instead of reaching the
            // null check.
            id = R.id.anythink_iv_icon;
            AppCompatTextView bedtimeValue = rootView.findViewById(id);
            if (bedtimeValue == null) {
                break missingId;
            }

            id = R.id.anythink_iv_iconbg;
            RelativeLayout bedtimeView = rootView.findViewById(id);
            if (bedtimeView == null) {
                break missingId;
            }

            id = R.id.anythink_tv_install;
            AppCompatTextView fb = rootView.findViewById(id);
            if (fb == null) {
                break missingId;
            }

            id = R.id.anythink_tv_nuater;
            AppCompatTextView feedback = rootView.findViewById(id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.anythink_windwv_content_rl;
            AppCompatTextView genderValue = rootView.findViewById(id);
            if (genderValue == null) {
                break missingId;
            }

            // Unlike the other lookups, this ID comes from a different package's R class, but it
            // still has to match a view in this layout.
            id = com.ch.drinkapp.R.id.appbar;
            RelativeLayout genderView = rootView.findViewById(id);
            if (genderView == null) {
                break missingId;
            }

            id = R.id.async;
            RelativeLayout goalView = rootView.findViewById(id);
            if (goalView == null) {
                break missingId;
            }

            id = com.ch.drinkapp.R.id.completion_value;
            AppCompatTextView insta = rootView.findViewById(id);
            if (insta == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            AppCompatTextView intakeGoalValue = rootView.findViewById(id);
            if (intakeGoalValue == null) {
                break missingId;
            }

            id = R.id.cup_type;
            AppCompatTextView languageValue = rootView.findViewById(id);
            if (languageValue == null) {
                break missingId;
            }

            id = R.id.icon_frame;
            AppCompatTextView notifValue = rootView.findViewById(id);
            if (notifValue == null) {
                break missingId;
            }

            id = R.id.ifRoom;
            SwitchButton notificationEnable = rootView.findViewById(id);
            if (notificationEnable == null) {
                break missingId;
            }

            id = R.id.image;
            RelativeLayout notificationSchedule = rootView.findViewById(id);
            if (notificationSchedule == null) {
                break missingId;
            }

            id = R.id.ksad_ad_desc;
            AppCompatTextView policy = rootView.findViewById(id);
            if (policy == null) {
                break missingId;
            }

            id = R.id.ksad_ad_download_container;
            RelativeLayout premium = rootView.findViewById(id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.ksad_ad_interstitial_logo;
            AppCompatTextView rateUs = rootView.findViewById(id);
            if (rateUs == null) {
                break missingId;
            }

            id = R.id.ksad_download_icon;
            RelativeLayout setLang = rootView.findViewById(id);
            if (setLang == null) {
                break missingId;
            }

            id = R.id.ksad_download_install;
            AppCompatTextView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.ksad_interstitial_mute;
            AppCompatTextView suggestTranslation = rootView.findViewById(id);
            if (suggestTranslation == null) {
                break missingId;
            }

            id = R.id.ksad_logo_text;
            AppCompatTextView term = rootView.findViewById(id);
            if (term == null) {
                break missingId;
            }

            id = R.id.ksad_top_outer;
            AppCompatTextView twitter = rootView.findViewById(id);
            if (twitter == null) {
                break missingId;
            }

            id = R.id.ksad_video_complete_h5_container;
            AppCompatTextView unitValue = rootView.findViewById(id);
            if (unitValue == null) {
                break missingId;
            }

            id = R.id.ksad_video_container;
            RelativeLayout unitView = rootView.findViewById(id);
            if (unitView == null) {
                break missingId;
            }

            id = R.id.ksad_video_control_play_button;
            AppCompatTextView version = rootView.findViewById(id);
            if (version == null) {
                break missingId;
            }

            id = R.id.ksad_video_landscape_horizontal;
            AppCompatTextView wakeValue = rootView.findViewById(id);
            if (wakeValue == null) {
                break missingId;
            }

            id = R.id.ksad_video_landscape_vertical;
            RelativeLayout wakeView = rootView.findViewById(id);
            if (wakeView == null) {
                break missingId;
            }

            id = R.id.ksad_video_player;
            AppCompatTextView weightValue = rootView.findViewById(id);
            if (weightValue == null) {
                break missingId;
            }

            id = R.id.ksad_video_portrait_horizontal;
            RelativeLayout weightView = rootView.findViewById(id);
            if (weightView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all twenty-eight lookups have succeeded.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, bedtimeValue,
                    bedtimeView, fb, feedback, genderValue, genderView, goalView, insta,
                    intakeGoalValue, languageValue, notifValue, notificationEnable,
                    notificationSchedule, policy, premium, rateUs, setLang, share,
                    suggestTranslation, term, twitter, unitValue, unitView, version, wakeValue,
                    wakeView, weightValue, weightView);
        }
        // Turns the int ID into its full resource name for the message. For example, if the first
        // nine lookups succeed and the tenth returns null, id holds the tenth ID, that ID is
        // named, and the nine views already found are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
