/*
 * Holds typed references to the views of the dialog_fliter_layout resource, so callers can work
 * with the filter dialog's text fields, checkbox, icons and buttons without repeating lookups.
 * Both inflate overloads lead to bind, which finds each required id under the root and passes the
 * results to the private constructor. An instance therefore exists only when every lookup
 * succeeded. The fields are set once and never reassigned.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;

public final class DialogFliterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox cbVisibilityCacheLocation;

  @NonNull
  public final EditText etMaxQuantity;

  @NonNull
  public final EditText etMaxUsableQuantity;

  @NonNull
  public final EditText etMinQuantity;

  @NonNull
  public final EditText etMinUsableQuantity;

  @NonNull
  public final ImageView ivAdd1;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final ImageView ivAdd3;

  @NonNull
  public final ImageView ivAdd4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDec1;

  @NonNull
  public final ImageView ivDec2;

  @NonNull
  public final ImageView ivDec3;

  @NonNull
  public final ImageView ivDec4;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private DialogFliterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClear,
      @NonNull TextView btnSubmit, @NonNull CheckBox cbVisibilityCacheLocation,
      @NonNull EditText etMaxQuantity, @NonNull EditText etMaxUsableQuantity,
      @NonNull EditText etMinQuantity, @NonNull EditText etMinUsableQuantity,
      @NonNull ImageView ivAdd1, @NonNull ImageView ivAdd2, @NonNull ImageView ivAdd3,
      @NonNull ImageView ivAdd4, @NonNull ImageView ivClose, @NonNull ImageView ivDec1,
      @NonNull ImageView ivDec2, @NonNull ImageView ivDec3, @NonNull ImageView ivDec4,
      @NonNull LinearLayout llItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.cbVisibilityCacheLocation = cbVisibilityCacheLocation;
    this.etMaxQuantity = etMaxQuantity;
    this.etMaxUsableQuantity = etMaxUsableQuantity;
    this.etMinQuantity = etMinQuantity;
    this.etMinUsableQuantity = etMinUsableQuantity;
    this.ivAdd1 = ivAdd1;
    this.ivAdd2 = ivAdd2;
    this.ivAdd3 = ivAdd3;
    this.ivAdd4 = ivAdd4;
    this.ivClose = ivClose;
    this.ivDec1 = ivDec1;
    this.ivDec2 = ivDec2;
    this.ivDec3 = ivDec3;
    this.ivDec4 = ivDec4;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root every time; it is typed LinearLayout because bind has already cast it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static DialogFliterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build layout params from parent, but leaves
   * attaching to the explicit addView below; attachToParent true needs a non-null parent, or the
   * addView call throws NullPointerException.
   */
  @NonNull
  public static DialogFliterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fliter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in a fixed order. A view that is found but
   * has another class fails the typed assignment with ClassCastException rather than yielding
   * null.
   */
  @NonNull
  public static DialogFliterLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported in the exception below.
    int id;
    // A failed lookup breaks out of this block past the return, with id still set to the id just
    // tried. For example, if btn_clear and btn_submit are found but cb_visibility_cacheLocation is
    // not, id is R.id.cb_visibility_cacheLocation at the throw.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_visibility_cacheLocation;
      CheckBox cbVisibilityCacheLocation = rootView.findViewById(id);
      if (cbVisibilityCacheLocation == null) {
        break missingId;
      }

      id = R.id.et_maxQuantity;
      EditText etMaxQuantity = rootView.findViewById(id);
      if (etMaxQuantity == null) {
        break missingId;
      }

      id = R.id.et_maxUsableQuantity;
      EditText etMaxUsableQuantity = rootView.findViewById(id);
      if (etMaxUsableQuantity == null) {
        break missingId;
      }

      id = R.id.et_minQuantity;
      EditText etMinQuantity = rootView.findViewById(id);
      if (etMinQuantity == null) {
        break missingId;
      }

      id = R.id.et_minUsableQuantity;
      EditText etMinUsableQuantity = rootView.findViewById(id);
      if (etMinUsableQuantity == null) {
        break missingId;
      }

      id = R.id.iv_add1;
      ImageView ivAdd1 = rootView.findViewById(id);
      if (ivAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_add2;
      ImageView ivAdd2 = rootView.findViewById(id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_add3;
      ImageView ivAdd3 = rootView.findViewById(id);
      if (ivAdd3 == null) {
        break missingId;
      }

      id = R.id.iv_add4;
      ImageView ivAdd4 = rootView.findViewById(id);
      if (ivAdd4 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dec1;
      ImageView ivDec1 = rootView.findViewById(id);
      if (ivDec1 == null) {
        break missingId;
      }

      id = R.id.iv_dec2;
      ImageView ivDec2 = rootView.findViewById(id);
      if (ivDec2 == null) {
        break missingId;
      }

      id = R.id.iv_dec3;
      ImageView ivDec3 = rootView.findViewById(id);
      if (ivDec3 == null) {
        break missingId;
      }

      id = R.id.iv_dec4;
      ImageView ivDec4 = rootView.findViewById(id);
      if (ivDec4 == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null; the cast needs the layout root to
      // be a LinearLayout.
      return new DialogFliterLayoutBinding((LinearLayout) rootView, btnClear, btnSubmit,
          cbVisibilityCacheLocation, etMaxQuantity, etMaxUsableQuantity, etMinQuantity,
          etMinUsableQuantity, ivAdd1, ivAdd2, ivAdd3, ivAdd4, ivClose, ivDec1, ivDec2, ivDec3,
          ivDec4, llItem, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
