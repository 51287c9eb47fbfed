/*
 * Binds the list_item_receive_shelve_error row: a LinearLayout root with five text views for
 * location, name, reason, received and shelved values. Inflation goes through bind, which looks up
 * the five ids in that order and stops at the first one absent. Only one missing id is reported
 * per call, even if several are gone.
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

public final class ListItemReceiveShelveErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvShelved;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null.
   */
  private ListItemReceiveShelveErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull TextView tvReceived, @NonNull TextView tvShelved) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvReceived = tvReceived;
    this.tvShelved = tvShelved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReceiveShelveErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReceiveShelveErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_receive_shelve_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReceiveShelveErrorBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be named in the exception.
    int id;
    // Example: if tv_location and tv_name exist but tv_reason does not, the third check breaks out
    // with id equal to R.id.tv_reason, and the code after the block throws with that resource's
    // full name; tv_received and tv_shelved are never checked.
    missingId: {
      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_shelved;
      TextView tvShelved = rootView.findViewById(id);
      if (tvShelved == null) {
        break missingId;
      }

      return new ListItemReceiveShelveErrorBinding((LinearLayout) rootView, tvLocation, tvName,
          tvReason, tvReceived, tvShelved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
