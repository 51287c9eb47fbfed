/*
 * Binds the view_bottomsheets_warehouse layout: an EditText, two text views and a LoopView under a
 * LinearLayout root. The inflate overloads hand the new tree to bind, which resolves et_search,
 * tv_cancel, tv_confirm and wheel in that order and constructs the object only when all four are
 * found.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.she.core.loopview.LoopView;
import com.talnelin.pda.cwms.R;

public final class ViewBottomsheetsWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as com.she.core.loopview.LoopView, so the view under R.id.wheel must be that class or
   * a subclass. Any other view type under this id throws ClassCastException in bind.
   */
  @NonNull
  public final LoopView wheel;

  private ViewBottomsheetsWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull LoopView wheel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetsWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetsWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's root. The parent
    // argument only supplies layout params.
    View root = inflater.inflate(R.layout.view_bottomsheets_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetsWarehouseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each of the four lookups sets id first, so a break reports the view being searched and
      // skips every later lookup.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel;
      LoopView wheel = rootView.findViewById(id);
      if (wheel == null) {
        break missingId;
      }

      // All four references are non-null here, so callers never need to null-check the fields.
      return new ViewBottomsheetsWarehouseBinding((LinearLayout) rootView, etSearch, tvCancel,
          tvConfirm, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
