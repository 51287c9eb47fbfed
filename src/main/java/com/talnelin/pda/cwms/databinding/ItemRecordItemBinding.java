/*
 * Binds the item_record_item layout by finding a header text view and a SwipeRecyclerView under a
 * CardView root, either when bind is called directly or after one of the inflate overloads builds
 * the layout.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.talnelin.pda.cwms.R;

public final class ItemRecordItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final SwipeRecyclerView ry;

  private ItemRecordItemBinding(@NonNull CardView rootView, @NonNull TextView header,
      @NonNull SwipeRecyclerView ry) {
    this.rootView = rootView;
    this.header = header;
    this.ry = ry;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself, which bind needs; the addView below
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // header is looked up first, so if both views are missing the error names header; the second
    // lookup runs only once header has been found.
    missingId: {
      id = R.id.header;
      TextView header = (TextView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ry;
      SwipeRecyclerView ry = (SwipeRecyclerView) rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind throws ClassCastException when given a view whose
      // root is of another type.
      return new ItemRecordItemBinding((CardView) rootView, header, ry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
