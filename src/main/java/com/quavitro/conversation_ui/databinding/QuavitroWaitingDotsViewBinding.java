/*
 * Binds the waiting dots layout: inflate expands R.layout.quavitro_waiting_dots_view, and bind
 * finds the three dot ImageViews by id. A binding is returned only when all three exist. The root
 * is not repeated as a public field, and it is cast to LinearLayout only after the lookups.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Holds the three dot images of quavitro_waiting_dots_view inside their LinearLayout root.
 */
public final class QuavitroWaitingDotsViewBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; no public field duplicates it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView quavitroWaitingDot1;

    @NonNull
    public final ImageView quavitroWaitingDot2;

    @NonNull
    public final ImageView quavitroWaitingDot3;

    private QuavitroWaitingDotsViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView quavitroWaitingDot1, @NonNull ImageView quavitroWaitingDot2,
            @NonNull ImageView quavitroWaitingDot3) {
        this.rootView = rootView;
        this.quavitroWaitingDot1 = quavitroWaitingDot1;
        this.quavitroWaitingDot2 = quavitroWaitingDot2;
        this.quavitroWaitingDot3 = quavitroWaitingDot3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitroWaitingDotsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavitroWaitingDotsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag passed to inflate is false, so the LinearLayout root itself comes back for
        // bind; attaching with attachToParent true calls addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.quavitro_waiting_dots_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuavitroWaitingDotsViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run dot1, dot2, dot3; with dot2 and dot3 both missing, id holds
        // quavitro_waiting_dot2 at the break and only that one is named.
        missingId: {
            id = R.id.quavitro_waiting_dot1;
            ImageView quavitroWaitingDot1 = rootView.findViewById(id);
            if (quavitroWaitingDot1 == null) {
                break missingId;
            }

            id = R.id.quavitro_waiting_dot2;
            ImageView quavitroWaitingDot2 = rootView.findViewById(id);
            if (quavitroWaitingDot2 == null) {
                break missingId;
            }

            id = R.id.quavitro_waiting_dot3;
            ImageView quavitroWaitingDot3 = rootView.findViewById(id);
            if (quavitroWaitingDot3 == null) {
                break missingId;
            }

            // The cast comes last, so a root that is not a LinearLayout but still holds all three
            // dots fails here with ClassCastException, not with the missing-view message.
            return new QuavitroWaitingDotsViewBinding((LinearLayout) rootView, quavitroWaitingDot1,
                    quavitroWaitingDot2, quavitroWaitingDot3);
        }
        // Produces a message such as one ending in id/quavitro_waiting_dot3, so no binding with a
        // null dot field is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
