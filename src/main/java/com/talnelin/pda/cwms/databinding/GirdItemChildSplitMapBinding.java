/*
 * Binds a list item view made of a LinearLayout root, an inner LinearLayout and two TextViews,
 * either by inflating its layout or by wrapping a view that already exists. Both inflate overloads
 * end in bind, which looks up each child by id and throws, naming the first child it cannot find.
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

public final class GirdItemChildSplitMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSplitMap;

  @NonNull
  public final TextView tvSplitCode;

  @NonNull
  public final TextView tvSplitNum;

  /**
   * Private so that instances come only from bind, after each child has been checked for null.
   */
  private GirdItemChildSplitMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSplitMap, @NonNull TextView tvSplitCode,
      @NonNull TextView tvSplitNum) {
    this.rootView = rootView;
    this.llSplitMap = llSplitMap;
    this.tvSplitCode = tvSplitCode;
    this.tvSplitNum = tvSplitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirdItemChildSplitMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirdItemChildSplitMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind always receives the item root rather than the
    // parent. If attachToParent is true and parent is null, the next step throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.gird_item_child_split_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirdItemChildSplitMapBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return. id still holds the last id tried, so if the first
    // two views are found and tv_split_num is not, the message names tv_split_num.
    missingId: {
      id = R.id.ll_split_map;
      LinearLayout llSplitMap = rootView.findViewById(id);
      if (llSplitMap == null) {
        break missingId;
      }

      id = R.id.tv_split_code;
      TextView tvSplitCode = rootView.findViewById(id);
      if (tvSplitCode == null) {
        break missingId;
      }

      id = R.id.tv_split_num;
      TextView tvSplitNum = rootView.findViewById(id);
      if (tvSplitNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new GirdItemChildSplitMapBinding((LinearLayout) rootView, llSplitMap, tvSplitCode,
          tvSplitNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
