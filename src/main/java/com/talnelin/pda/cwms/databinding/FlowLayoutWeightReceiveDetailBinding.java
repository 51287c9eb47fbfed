/*
 * Holds typed references to the three text views of one weight-receive detail row, whose layout
 * has a LinearLayout root. Both inflate overloads create the row and pass it to bind. bind looks
 * each view up by id and stops at the first one that is absent.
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

public final class FlowLayoutWeightReceiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvWeight;

  private FlowLayoutWeightReceiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutWeightReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutWeightReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is only used for layout params. Attaching separately means bind always receives
    // the new row itself, not the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.flow_layout_weight_receive_detail, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutWeightReceiveDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A break out of this labelled block skips the return and falls through to the error path, so
    // the binding is built only when all three lookups succeed.
    missingId: {
      // Lookups run in the order date, delete, weight, and id moves on only after the previous
      // lookup succeeds. If both tv_date and tv_weight are absent, the error therefore names
      // tv_date.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // findViewById also searches the descendants of the passed view. An ancestor that contains
      // these ids would pass all three lookups and fail only at this LinearLayout cast.
      return new FlowLayoutWeightReceiveDetailBinding((LinearLayout) rootView, tvDate, tvDelete,
          tvWeight);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
