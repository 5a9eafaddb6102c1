/*
 * Binds a small layout made of an image, a button and two text views under a RelativeLayout root.
 * The root is also exposed as a public field. inflate inflates the layout and passes the root to
 * bind. bind finds the children in order and throws on the first one missing. layout needs no
 * lookup because it is the root itself.
 */
package com.ab.drinkwaterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ab.drinkwaterapp.R;

public final class NotificationSmallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Refers to the same object as rootView, so changes made through layout and through getRoot
     * affect the same view.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    private NotificationSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull RelativeLayout layout, @NonNull Button okBtn, @NonNull TextView text,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.layout = layout;
        this.okBtn = okBtn;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ksad_feed_text_immerse_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationSmallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chip;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // No lookup and no null check are done here, and id is not updated. A root that is not
            // a RelativeLayout fails this cast with ClassCastException rather than the missing-ID
            // exception.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.imageViewShowCaseClose;
            // Must be a Button or a subclass of it, or the implicit cast on assignment throws
            // ClassCastException.
            Button okBtn = rootView.findViewById(id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.ksad_mini_web_card_webView;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.ksad_skip_view_skip;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as layout, which was cast from
            // the same object.
            return new NotificationSmallBinding((RelativeLayout) rootView, image, layout, okBtn,
                    text, title);
        }
        // id holds the last ID that was tried, which is the one that returned null. The message
        // names it through getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
