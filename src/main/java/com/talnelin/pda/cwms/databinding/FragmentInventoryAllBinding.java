/*
 * Declares the typed view fields for the inventory-all layout and the static entry points that
 * inflate or bind that layout. Each inflate and bind overload passes the fragment_inventory_all
 * layout ID to ViewDataBinding. The data binding runtime returns the concrete subclass, which is
 * cast back to this type.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

/**
 * Abstract, so only the implementation subclass, which resolves the views from the layout, can
 * construct it.
 */
public abstract class FragmentInventoryAllBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText etLocationName;
    @NonNull
    public final EditText etToLocationName;
    @NonNull
    public final TextView locMoveTargetTv;
    @NonNull
    public final RadioButton rbForm;
    @NonNull
    public final RadioGroup rbGroup;
    @NonNull
    public final RadioButton rbNormal;
    @NonNull
    public final LinearLayout rlTitle;
    @NonNull
    public final TextView tvGoodsNum;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSku;
    /**
     * Receives views already located by the subclass and stores them in final fields; views are
     * passed by position, so this parameter order is the contract the subclass's cast list must
     * follow.
     */
    protected FragmentInventoryAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCommit, EditText etLocationName, EditText etToLocationName, TextView locMoveTargetTv,
        RadioButton rbForm, RadioGroup rbGroup, RadioButton rbNormal, LinearLayout rlTitle,
        TextView tvGoodsNum, TextView tvName, TextView tvSku) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etLocationName = etLocationName;
        this.etToLocationName = etToLocationName;
        this.locMoveTargetTv = locMoveTargetTv;
        this.rbForm = rbForm;
        this.rbGroup = rbGroup;
        this.rbNormal = rbNormal;
        this.rlTitle = rlTitle;
        this.tvGoodsNum = tvGoodsNum;
        this.tvName = tvName;
        this.tvSku = tvSku;
    }
    @NonNull
    public static FragmentInventoryAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component, which is null unless one has been
        // installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInventoryAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters and receives the inflated view only when
        // attachToRoot is true.
        return (FragmentInventoryAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inventory_all, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentInventoryAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInventoryAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (FragmentInventoryAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inventory_all, null, false, component);
    }
    /**
     * Wraps a view that was already inflated; the view is expected to come from
     * fragment_inventory_all.
     */
    public static FragmentInventoryAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInventoryAllBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInventoryAllBinding)bind(component, view, R.layout.fragment_inventory_all);
    }
}
