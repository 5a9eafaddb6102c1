/*
 * Binds a small layout made of a button, a divider, a RecyclerView and a title under a
 * ConstraintLayout root. inflate inflates it and delegates to bind. bind finds the four children
 * in order and throws, naming the first missing ID, instead of returning a partial binding.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class FragmentSwitchCupLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton customBtn;

    @NonNull
    public final View divider;

    /**
     * The RecyclerView's adapter and layout manager are not set here; callers must configure them.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView title;

    private FragmentSwitchCupLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton customBtn, @NonNull View divider,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.customBtn = customBtn;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwitchCupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwitchCupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root, not the parent, is returned. Attaching follows
        // only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.design_navigation_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwitchCupLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The id variable tracks the current lookup, so a break out of this block leaves the
        // failing ID for the error message.
        missingId: {
            id = R.id.anythink_myoffer_tv_banner_title;
            AppCompatButton customBtn = rootView.findViewById(id);
            if (customBtn == null) {
                break missingId;
            }

            id = R.id.anythink_plugin_auto_banner_title;
            // Declared as plain View, so any view class under this ID is accepted and only a
            // missing view fails.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ksad_app_download;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.ksad_skip_view_skip;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException instead
            // of the missing-ID exception.
            return new FragmentSwitchCupLayoutBinding((ConstraintLayout) rootView, customBtn,
                    divider, recyclerView, title);
        }
        // getResourceName gives the full resource name of the ID that failed, and the
        // NullPointerException carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
