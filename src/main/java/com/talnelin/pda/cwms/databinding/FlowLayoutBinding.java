/*
 * Wraps the flow_layout layout, whose root is itself a single TextView, so callers reach that view
 * as tvMenu. Both inflate overloads build the view and pass it to bind, which only checks the root
 * and casts it.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class FlowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMenu;

  private FlowLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater only reads layout params from parent.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutBinding bind(@NonNull View rootView) {
    // Kept despite the annotation, because Java callers can still pass null; the message names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the menu TextView, so rootView and tvMenu hold the same object. A root of any
    // other type fails here with ClassCastException.
    TextView tvMenu = (TextView) rootView;

    return new FlowLayoutBinding((TextView) rootView, tvMenu);
  }
}
