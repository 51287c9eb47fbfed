/*
 * Gives typed access to the 29 views of the fragment_home layout and declares two bindable
 * variables, a HomeViewModel and a HomeFragment.ProxyClick. It provides the same inflate and bind
 * factories as the other layout bindings, all resolving to fragment_home. The view fields are
 * final and set once by the protected constructor. The two variables are protected fields that the
 * getters read back as they are, while their setters are left abstract for a subclass. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overload that takes one.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.HomeFragment;
import com.talnelin.pda.cwms.viewmodel.state.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * The two ImageViews, like every view field, are final, so the same instances live as long as
     * the binding.
     */
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivToggle;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final LinearLayout llHomeTop;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llToggle;

    @NonNull
    public final LinearLayout llUserInfo;

    /**
     * Each of the six llWait* containers shares a name suffix with a tvWait* view below. This
     * class keeps them as separate fields and does not link them.
     */
    @NonNull
    public final LinearLayout llWaitInWarehouseCount;

    @NonNull
    public final LinearLayout llWaitPackCount;

    @NonNull
    public final LinearLayout llWaitPickCount;

    @NonNull
    public final LinearLayout llWaitReviewCount;

    @NonNull
    public final LinearLayout llWaitShelveCount;

    @NonNull
    public final LinearLayout llWaitWeighCount;

    /**
     * Both the SwipeRecyclerView and the SwipeRefreshLayout are exposed as they are, and this
     * class sets no adapter or listener on either.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This class sets no text on any of these TextViews, so displayed values depend on code that
     * uses these fields.
     */
    @NonNull
    public final TextView tvCurrentWarehouse;

    @NonNull
    public final TextView tvLookToggle;

    @NonNull
    public final TextView tvOut;

    @NonNull
    public final TextView tvPickItems;

    @NonNull
    public final TextView tvPickOrder;

    @NonNull
    public final TextView tvReviewItems;

    @NonNull
    public final TextView tvReviewOrder;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvWaitInWarehouseCount;

    @NonNull
    public final TextView tvWaitPackCount;

    @NonNull
    public final TextView tvWaitPickCount;

    @NonNull
    public final TextView tvWaitReviewCount;

    @NonNull
    public final TextView tvWaitShelveCount;

    @NonNull
    public final TextView tvWaitWeighCount;

    @Bindable
    protected HomeViewModel mHomeModel;

    /**
     * Holds the click handler type nested in HomeFragment. It is null until assigned.
     */
    @Bindable
    protected HomeFragment.ProxyClick mClick;

    /**
     * Views are stored by parameter position. With fourteen TextView and eleven LinearLayout
     * parameters, swapping two of the same type in a subclass's super call compiles but wires the
     * wrong views.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBg, ImageView ivToggle, LinearLayout llGroup, LinearLayout llHomeTop,
            LinearLayout llRoot, LinearLayout llToggle, LinearLayout llUserInfo,
            LinearLayout llWaitInWarehouseCount, LinearLayout llWaitPackCount,
            LinearLayout llWaitPickCount, LinearLayout llWaitReviewCount,
            LinearLayout llWaitShelveCount, LinearLayout llWaitWeighCount,
            SwipeRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            TextView tvCurrentWarehouse, TextView tvLookToggle, TextView tvOut, TextView tvPickItems,
            TextView tvPickOrder, TextView tvReviewItems, TextView tvReviewOrder, TextView tvUserName,
            TextView tvWaitInWarehouseCount, TextView tvWaitPackCount, TextView tvWaitPickCount,
            TextView tvWaitReviewCount, TextView tvWaitShelveCount, TextView tvWaitWeighCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivToggle = ivToggle;
        this.llGroup = llGroup;
        this.llHomeTop = llHomeTop;
        this.llRoot = llRoot;
        this.llToggle = llToggle;
        this.llUserInfo = llUserInfo;
        this.llWaitInWarehouseCount = llWaitInWarehouseCount;
        this.llWaitPackCount = llWaitPackCount;
        this.llWaitPickCount = llWaitPickCount;
        this.llWaitReviewCount = llWaitReviewCount;
        this.llWaitShelveCount = llWaitShelveCount;
        this.llWaitWeighCount = llWaitWeighCount;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCurrentWarehouse = tvCurrentWarehouse;
        this.tvLookToggle = tvLookToggle;
        this.tvOut = tvOut;
        this.tvPickItems = tvPickItems;
        this.tvPickOrder = tvPickOrder;
        this.tvReviewItems = tvReviewItems;
        this.tvReviewOrder = tvReviewOrder;
        this.tvUserName = tvUserName;
        this.tvWaitInWarehouseCount = tvWaitInWarehouseCount;
        this.tvWaitPackCount = tvWaitPackCount;
        this.tvWaitPickCount = tvWaitPickCount;
        this.tvWaitReviewCount = tvWaitReviewCount;
        this.tvWaitShelveCount = tvWaitShelveCount;
        this.tvWaitWeighCount = tvWaitWeighCount;
    }

    /**
     * Only declared here, so what happens on null or on the same model set twice depends on the
     * subclass.
     */
    public abstract void setHomeModel(@Nullable HomeViewModel homeModel);

    @Nullable
    public HomeViewModel getHomeModel() {
        // Returns the field as it is, which may be null.
        return mHomeModel;
    }

    /**
     * Declared only, like setHomeModel, and implemented by a subclass.
     */
    public abstract void setClick(@Nullable HomeFragment.ProxyClick click);

    @Nullable
    public HomeFragment.ProxyClick getClick() {
        // Returns the stored handler, or null if none has been assigned.
        return mClick;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout params and the returned tree stays
        // detached.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root gets no parent layout params and is not attached.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Resolves the default component for callers.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding from ViewDataBinding.bind down to this layout's type.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
