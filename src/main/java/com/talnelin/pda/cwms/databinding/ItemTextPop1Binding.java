/*
 * Wraps the single TextView that forms the whole item_text_pop_1 layout. inflate creates that
 * TextView, and bind accepts a view that is itself that TextView.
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

public final class ItemTextPop1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemTextPop1Binding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_text_pop_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPop1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The explicit check gives a named exception before the cast.
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the only view, so text1 and getRoot return the same
    // object. A root of another class fails this cast.
    TextView text1 = (TextView) rootView;

    return new ItemTextPop1Binding((TextView) rootView, text1);
  }
}
