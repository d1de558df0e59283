/*
 * Builds a typed holder for the link preview layout: inflate expands
 * R.layout.quavitro_preview_link and hands the new root to bind. bind looks up the content group,
 * description, image, divider, loader, title and title-content layout by id, then passes them with
 * the root to the private constructor. bind can also be called on a view inflated elsewhere.
 * Either all nine fields are filled or bind throws, so no field is ever null after construction,
 * and the instance keeps no other state.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

/**
 * Holds the views of the quavitro_preview_link layout, looked up once so callers read these fields
 * instead of calling findViewById again.
 */
public final class QuavitroPreviewLinkBinding implements ViewBinding {
    /**
     * Same object as quavitroPreviewLink; it stays private and is reached only through getRoot,
     * which ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout quavitroPreviewLink;

    @NonNull
    public final Group quavitroPreviewLinkContentGroup;

    @NonNull
    public final TextView quavitroPreviewLinkDescription;

    @NonNull
    public final ShapeableImageView quavitroPreviewLinkImage;

    @NonNull
    public final View quavitroPreviewLinkImageDivider;

    @NonNull
    public final ProgressBar quavitroPreviewLinkLoader;

    @NonNull
    public final TextView quavitroPreviewLinkTitle;

    @NonNull
    public final ConstraintLayout quavitroPreviewLinkTitleContentLayout;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private QuavitroPreviewLinkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout quavitroPreviewLink,
            @NonNull Group quavitroPreviewLinkContentGroup,
            @NonNull TextView quavitroPreviewLinkDescription,
            @NonNull ShapeableImageView quavitroPreviewLinkImage,
            @NonNull View quavitroPreviewLinkImageDivider, @NonNull ProgressBar quavitroPreviewLinkLoader,
            @NonNull TextView quavitroPreviewLinkTitle,
            @NonNull ConstraintLayout quavitroPreviewLinkTitleContentLayout) {
        this.rootView = rootView;
        this.quavitroPreviewLink = quavitroPreviewLink;
        this.quavitroPreviewLinkContentGroup = quavitroPreviewLinkContentGroup;
        this.quavitroPreviewLinkDescription = quavitroPreviewLinkDescription;
        this.quavitroPreviewLinkImage = quavitroPreviewLinkImage;
        this.quavitroPreviewLinkImageDivider = quavitroPreviewLinkImageDivider;
        this.quavitroPreviewLinkLoader = quavitroPreviewLinkLoader;
        this.quavitroPreviewLinkTitle = quavitroPreviewLinkTitle;
        this.quavitroPreviewLinkTitleContentLayout = quavitroPreviewLinkTitleContentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitroPreviewLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params derived from a parent and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavitroPreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root itself rather than
        // the parent, and bind can cast it; parent only supplies layout params.
        View root = inflater.inflate(R.layout.quavitro_preview_link, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuavitroPreviewLinkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup sets id before searching, so at a break id still names the view that was not
        // found; checks run in fixed order and only the first gap is reported, e.g. with both
        // description and loader absent the message names only the description.
        missingId: {
            // The root is itself the quavitro_preview_link view, so the same object ends up in both
            // rootView and this field.
            ConstraintLayout quavitroPreviewLink = (ConstraintLayout) rootView;

            // The root cast above runs before any lookup, so a root of another class fails with
            // ClassCastException rather than the missing-view message.
            id = R.id.quavitro_preview_link_content_group;
            // findViewById searches the root and all its descendants, not only direct children.
            Group quavitroPreviewLinkContentGroup = rootView.findViewById(id);
            if (quavitroPreviewLinkContentGroup == null) {
                break missingId;
            }

            id = R.id.quavitro_preview_link_description;
            TextView quavitroPreviewLinkDescription = rootView.findViewById(id);
            if (quavitroPreviewLinkDescription == null) {
                break missingId;
            }

            id = R.id.quavitro_preview_link_image;
            ShapeableImageView quavitroPreviewLinkImage = rootView.findViewById(id);
            if (quavitroPreviewLinkImage == null) {
                break missingId;
            }

            id = R.id.quavitro_preview_link_image_divider;
            View quavitroPreviewLinkImageDivider = rootView.findViewById(id);
            if (quavitroPreviewLinkImageDivider == null) {
                break missingId;
            }

            id = R.id.quavitro_preview_link_loader;
            ProgressBar quavitroPreviewLinkLoader = rootView.findViewById(id);
            if (quavitroPreviewLinkLoader == null) {
                break missingId;
            }

            id = R.id.quavitro_preview_link_title;
            TextView quavitroPreviewLinkTitle = rootView.findViewById(id);
            if (quavitroPreviewLinkTitle == null) {
                break missingId;
            }

            id = R.id.quavitro_preview_link_title_content_layout;
            ConstraintLayout quavitroPreviewLinkTitleContentLayout = rootView.findViewById(id);
            if (quavitroPreviewLinkTitleContentLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the second cast of rootView cannot fail
            // because the first one already passed.
            return new QuavitroPreviewLinkBinding((ConstraintLayout) rootView, quavitroPreviewLink,
                    quavitroPreviewLinkContentGroup, quavitroPreviewLinkDescription,
                    quavitroPreviewLinkImage, quavitroPreviewLinkImageDivider,
                    quavitroPreviewLinkLoader, quavitroPreviewLinkTitle,
                    quavitroPreviewLinkTitleContentLayout);
        }
        // getResourceName returns a name of the form package:id/entry, so a missing loader gives a
        // message ending in id/quavitro_preview_link_loader; throwing here means no caller ever
        // gets a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
