/*
 * Wraps the item_icon_preference_preview layout, a RelativeLayout root with one MyColorCircleView
 * child, and gives typed access to both. bind either returns the wrapper or throws if the
 * iv_preview child is absent.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.weight.preference.MyColorCircleView;

public final class ItemIconPreferencePreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyColorCircleView ivPreview;

    private ItemIconPreferencePreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull MyColorCircleView ivPreview) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconPreferencePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ItemIconPreferencePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the RelativeLayout root, not parent, reaches bind;
        // addView then attaches it when asked.
        View root = inflater.inflate(R.layout.item_icon_preference_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconPreferencePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single required child, leaving the block early always leaves id at
            // R.id.iv_preview.
            id = R.id.iv_preview;
            MyColorCircleView ivPreview = rootView.findViewById(R.id.iv_preview);
            if (ivPreview == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a RelativeLayout.
            return new ItemIconPreferencePreviewBinding((RelativeLayout) rootView, ivPreview);
        }
        // The resource name of the missing id becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
