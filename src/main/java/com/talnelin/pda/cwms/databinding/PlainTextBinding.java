/*
 * Binds the plain_text layout: a LinearLayout root, also exposed as llLayout, that holds an arrow
 * image, an inner ll_content LinearLayout, a NonSwipeableSwitch and two text views. Inflation runs
 * through bind, which looks up iv_arrow, ll_content, sw_btn, tv_content and tv_name in that order.
 * It throws a NullPointerException naming the first id it cannot find. All six view fields are
 * final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.weight.preference.NonSwipeableSwitch;

public final class PlainTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final NonSwipeableSwitch swBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private PlainTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLayout,
      @NonNull NonSwipeableSwitch swBtn, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContent = llContent;
    this.llLayout = llLayout;
    this.swBtn = swBtn;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only shapes layout params; addView below attaches when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.plain_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTextBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // llLayout is the root itself, cast instead of looked up. This cast sits between the
      // ll_content and sw_btn checks, so a root that is not a LinearLayout throws
      // ClassCastException only after iv_arrow and ll_content were found.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.sw_btn;
      // findViewById is generic, so the result is typed as NonSwipeableSwitch by the assignment; a
      // view with this id of another type would throw ClassCastException.
      NonSwipeableSwitch swBtn = rootView.findViewById(id);
      if (swBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new PlainTextBinding((LinearLayout) rootView, ivArrow, llContent, llLayout, swBtn,
          tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
