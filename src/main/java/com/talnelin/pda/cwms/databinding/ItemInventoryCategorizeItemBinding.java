/*
 * Binds the item_inventory_categorize_item layout, a LinearLayout root with four TextViews for
 * location, name, number and status. Each inflate overload ends in bind. bind checks the four
 * children by id in order and either returns the binding or throws naming the first one missing.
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

public final class ItemInventoryCategorizeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvStatus;

    /**
     * Only bind calls this, after all four lookups are non-null.
     */
    private ItemInventoryCategorizeItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNumber,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and attachToParent false.
     */
    @NonNull
    public static ItemInventoryCategorizeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false.
     */
    @NonNull
    public static ItemInventoryCategorizeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the LinearLayout itself is returned for bind; parent, if
        // given, still shapes its layout parameters.
        View root = inflater.inflate(R.layout.item_inventory_categorize_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryCategorizeItemBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; after a break it identifies the missing view for the message
        // below.
        int id;
        missingId: {
            // Checked first, so a layout lacking both tv_location and tv_status reports
            // tv_location.
            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(R.id.tv_location);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(R.id.tv_number);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            // Cast to LinearLayout; another root type throws ClassCastException even after all
            // lookups succeed.
            return new ItemInventoryCategorizeItemBinding((LinearLayout) rootView, tvLocation,
                    tvName, tvNumber, tvStatus);
        }
        // Only a break reaches this point; the resource name of id is appended to the message of
        // the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
