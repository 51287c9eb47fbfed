/*
 * Provides typed references to the eighteen views of the item_inventory layout: the CardView root,
 * a RelativeLayout, an ImageView, two LinearLayouts and thirteen TextViews. Each inflate overload
 * hands its new root to bind. bind resolves the seventeen children by id in a fixed order, so
 * either a complete binding comes back or a NullPointerException names the first child it could
 * not find.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

/**
 * All fields are final and set once in the private constructor, so a binding keeps the same views
 * for its whole life.
 */
public final class ItemInventoryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Resolved by id like the other children; the card root itself is held separately in rootView
     * and returned by getRoot.
     */
    @NonNull
    public final RelativeLayout itemRootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llFreeze;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvFreezeInventory;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvItemBarcode;

    @NonNull
    public final TextView tvLiveInventory;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSumInventory;

    @NonNull
    public final TextView tvType;

    /**
     * Argument order follows the field order, and bind must pass views in exactly this order. Two
     * TextView arguments swapped would still compile but would bind the wrong views.
     */
    private ItemInventoryBinding(@NonNull CardView rootView,
            @NonNull RelativeLayout itemRootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llFreeze, @NonNull LinearLayout llItem, @NonNull TextView tvCode,
            @NonNull TextView tvCustomerName, @NonNull TextView tvEnd,
            @NonNull TextView tvFreezeInventory, @NonNull TextView tvGroup,
            @NonNull TextView tvItemBarcode, @NonNull TextView tvLiveInventory,
            @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvStart,
            @NonNull TextView tvStatus, @NonNull TextView tvSumInventory,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.itemRootView = itemRootView;
        this.ivIcon = ivIcon;
        this.llFreeze = llFreeze;
        this.llItem = llItem;
        this.tvCode = tvCode;
        this.tvCustomerName = tvCustomerName;
        this.tvEnd = tvEnd;
        this.tvFreezeInventory = tvFreezeInventory;
        this.tvGroup = tvGroup;
        this.tvItemBarcode = tvItemBarcode;
        this.tvLiveInventory = tvLiveInventory;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvStart = tvStart;
        this.tvStatus = tvStatus;
        this.tvSumInventory = tvSumInventory;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @NonNull
    public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the card itself, which bind requires;
        // parent is used only for layout parameters at this step.
        View root = inflater.inflate(R.layout.item_inventory, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInventoryBinding bind(@NonNull View rootView) {
        // Holds the id being resolved; it is reassigned before each lookup so that a break leaves
        // it on the first absent view.
        int id;
        // Lookups run in alphabetical order of id, which is also the constructor's order. Failing
        // on tv_code, for example, means item_root_view, iv_icon, ll_freeze and ll_item were all
        // found and the remaining twelve text views were not checked.
        missingId: {
            // findViewById searches the root and its descendants; if two views share an id, the
            // first match in that traversal is kept.
            id = R.id.item_root_view;
            RelativeLayout itemRootView = rootView.findViewById(R.id.item_root_view);
            if (itemRootView == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_freeze;
            LinearLayout llFreeze = rootView.findViewById(R.id.ll_freeze);
            if (llFreeze == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = rootView.findViewById(R.id.ll_item);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(R.id.tv_code);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = rootView.findViewById(R.id.tv_customer_name);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = rootView.findViewById(R.id.tv_end);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_freeze_inventory;
            TextView tvFreezeInventory = rootView.findViewById(R.id.tv_freeze_inventory);
            if (tvFreezeInventory == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = rootView.findViewById(R.id.tv_group);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_item_barcode;
            TextView tvItemBarcode = rootView.findViewById(R.id.tv_item_barcode);
            if (tvItemBarcode == null) {
                break missingId;
            }

            id = R.id.tv_live_inventory;
            TextView tvLiveInventory = rootView.findViewById(R.id.tv_live_inventory);
            if (tvLiveInventory == null) {
                break missingId;
            }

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

            id = R.id.tv_start;
            TextView tvStart = rootView.findViewById(R.id.tv_start);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_sum_inventory;
            TextView tvSumInventory = rootView.findViewById(R.id.tv_sum_inventory);
            if (tvSumInventory == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(R.id.tv_type);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null; the cast further requires
            // the root to be a CardView.
            return new ItemInventoryBinding((CardView) rootView, itemRootView, ivIcon, llFreeze,
                    llItem, tvCode, tvCustomerName, tvEnd, tvFreezeInventory, tvGroup, tvItemBarcode,
                    tvLiveInventory, tvLocation, tvName, tvStart, tvStatus, tvSumInventory, tvType);
        }
        // Runs only after a break, so id always holds the missing view here; getResourceName turns
        // it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
