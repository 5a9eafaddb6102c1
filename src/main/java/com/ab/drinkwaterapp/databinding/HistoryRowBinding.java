/*
 * Wraps one list row with a RelativeLayout root, an image view and two text views, so an adapter
 * can inflate a row and keep its views in one object. inflate hands the new root to bind. bind
 * resolves the three children in order and throws, naming the first one missing.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class HistoryRowBinding implements ViewBinding {
    /**
     * The row's root, cast to RelativeLayout in bind. It is what a RecyclerView view holder would
     * use as its item view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView more;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView total;

    private HistoryRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView more,
            @NonNull AppCompatTextView time, @NonNull AppCompatTextView total) {
        this.rootView = rootView;
        this.more = more;
        this.time = time;
        this.total = total;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and returned. Passing the list as parent with
        // attachToParent false gives correct layout params while leaving insertion to the list.
        View root = inflater.inflate(R.layout.design_navigation_item_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryRowBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it holds the ID that was not found.
        int id;
        missingId: {
            // An AppCompatImageView is required here. A different view class under the ID fails
            // the implicit cast with ClassCastException, not the null check.
            id = R.id.edt_bug;
            AppCompatImageView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.ksad_skip_view_divider;
            AppCompatTextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.ksad_splash_sound;
            AppCompatTextView total = rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root must be a RelativeLayout for
            // this cast to pass.
            return new HistoryRowBinding((RelativeLayout) rootView, more, time, total);
        }
        // Reports only the first missing ID in lookup order, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
