/*
 * Binds the item_sn_list layout, a LinearLayout holding two text views and a SwipeRecyclerView
 * from the com.yanzhenjie.recyclerview library. inflate builds the view, attaches it when asked
 * and passes the root to bind. bind reuses the root itself as llRoot, looks up the other three
 * views by id, and throws a NullPointerException naming the first id it cannot find.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public final class ItemSnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  private ItemSnListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull SwipeRecyclerView recyclerView, @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here: for a non-null root this cast cannot yield null, but it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      // The recycler type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException.
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSnListBinding((LinearLayout) rootView, llRoot, recyclerView, tvCode, tvName);
    }
    // The message carries the full resource name of the id whose lookup failed, for example one
    // ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
