/*
 * Binds the item_home_menu layout, whose root is a CardView holding a RecyclerView and a title
 * TextView. Each inflate overload routes to bind, which checks both children by id and throws if
 * either is absent.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class ItemHomeMenuBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RecyclerView itemSystemRv;

    @NonNull
    public final TextView itemSystemTitle;

    /**
     * Private, so a binding exists only after bind has found both children.
     */
    private ItemHomeMenuBinding(@NonNull CardView rootView, @NonNull RecyclerView itemSystemRv,
            @NonNull TextView itemSystemTitle) {
        this.rootView = rootView;
        this.itemSystemRv = itemSystemRv;
        this.itemSystemTitle = itemSystemTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the returned view is the inflated card itself. When
        // attachToParent is true, the card is added afterwards and parent must not be null.
        View root = inflater.inflate(R.layout.item_home_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeMenuBinding bind(@NonNull View rootView) {
        int id;
        // The two lookups run in order and id keeps the one being checked, so an absent
        // item_system_rv stops the block before item_system_title is looked at.
        missingId: {
            id = R.id.item_system_rv;
            RecyclerView itemSystemRv = rootView.findViewById(R.id.item_system_rv);
            if (itemSystemRv == null) {
                break missingId;
            }

            id = R.id.item_system_title;
            TextView itemSystemTitle = rootView.findViewById(R.id.item_system_title);
            if (itemSystemTitle == null) {
                break missingId;
            }

            // rootView is cast to CardView; a root of another type throws ClassCastException
            // instead of the missing-view exception.
            return new ItemHomeMenuBinding((CardView) rootView, itemSystemRv, itemSystemTitle);
        }
        // Reached only through a break from the block above, with id set to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
