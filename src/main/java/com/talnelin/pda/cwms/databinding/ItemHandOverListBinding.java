/*
 * Holds direct references to the views of the item_hand_over_list layout. Every inflate overload
 * ends in bind, which looks up each required child by id and either builds the binding or throws
 * naming the first id it could not find.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemHandOverListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvConsumables;

    @NonNull
    public final TextView tvExpressCode;

    @NonNull
    public final TextView tvExpressName;

    @NonNull
    public final TextView tvExpressWeigt;

    /**
     * Private, so instances come only from bind, and only after every child lookup has succeeded.
     */
    private ItemHandOverListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvConsumables, @NonNull TextView tvExpressCode,
            @NonNull TextView tvExpressName, @NonNull TextView tvExpressWeigt) {
        this.rootView = rootView;
        this.tvConsumables = tvConsumables;
        this.tvExpressCode = tvExpressCode;
        this.tvExpressName = tvExpressName;
        this.tvExpressWeigt = tvExpressWeigt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHandOverListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static ItemHandOverListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is requested. Otherwise
        // LayoutInflater would return the parent instead of the new root, and bind needs the root
        // itself.
        View root = inflater.inflate(R.layout.item_hand_over_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHandOverListBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was missing.
        int id;
        // Any null lookup leaves the labeled block early and skips the constructor, and later ids
        // are not checked. For example, if only tv_express_name is absent, id ends as
        // R.id.tv_express_name.
        missingId: {
            id = R.id.tv_consumables;
            TextView tvConsumables = rootView.findViewById(R.id.tv_consumables);
            if (tvConsumables == null) {
                break missingId;
            }

            id = R.id.tv_express_code;
            TextView tvExpressCode = rootView.findViewById(R.id.tv_express_code);
            if (tvExpressCode == null) {
                break missingId;
            }

            id = R.id.tv_express_name;
            TextView tvExpressName = rootView.findViewById(R.id.tv_express_name);
            if (tvExpressName == null) {
                break missingId;
            }

            id = R.id.tv_express_weigt;
            TextView tvExpressWeigt = rootView.findViewById(R.id.tv_express_weigt);
            if (tvExpressWeigt == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemHandOverListBinding((LinearLayout) rootView, tvConsumables,
                    tvExpressCode, tvExpressName, tvExpressWeigt);
        }
        // getResourceName gives the package, type and entry name of the id, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
