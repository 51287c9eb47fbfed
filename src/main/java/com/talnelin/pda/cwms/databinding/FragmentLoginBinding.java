/*
 * Declares the base type for the login layout's binding. It holds the eleven views that have ids
 * as final fields, keeps the login view model and click handler as bindable state, and offers
 * static inflate and bind entry points. Subclasses supply setLoginModel and setClick, while the
 * getters here just return the stored fields. The inflate overloads without a component argument
 * pass DataBindingUtil's default component to the overloads that take one, and those inflate
 * R.layout.fragment_login through ViewDataBinding.inflateInternal.
 */
package com.talnelin.pda.cwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;
import com.talnelin.pda.cwms.ui.fragment.LoginFragment;
import com.talnelin.pda.cwms.viewmodel.state.LoginViewModel;

/**
 * Binding for fragment_login: the views with ids and the bindable variables loginModel, click.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox cbRememberPaw;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editImageAuthCode;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final ImageView ivSelectAccount;

  @NonNull
  public final LinearLayout llSelectAccount;

  /**
   * Typed as a CheckBox, so it holds a checked state rather than plain text.
   */
  @NonNull
  public final CheckBox tvAutoLogin;

  /**
   * Null until setLoginModel stores a model; getLoginModel returns it as is.
   */
  @Bindable
  protected LoginViewModel mLoginModel;

  /**
   * Null until setClick stores a handler; getClick returns it as is.
   */
  @Bindable
  protected LoginFragment.ProxyClick mClick;

  /**
   * Receives the views already cast by a subclass and stores each one in the field of the same
   * name. _localFieldCount, the number of observable fields the subclass watches, goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, CheckBox cbRememberPaw, CheckBox checkboxAgreement, EditText editAccount,
      EditText editImageAuthCode, EditText editPassword, ImageView ivBg, ImageView ivImageCode,
      ImageView ivSelectAccount, LinearLayout llSelectAccount, CheckBox tvAutoLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.cbRememberPaw = cbRememberPaw;
    this.checkboxAgreement = checkboxAgreement;
    this.editAccount = editAccount;
    this.editImageAuthCode = editImageAuthCode;
    this.editPassword = editPassword;
    this.ivBg = ivBg;
    this.ivImageCode = ivImageCode;
    this.ivSelectAccount = ivSelectAccount;
    this.llSelectAccount = llSelectAccount;
    this.tvAutoLogin = tvAutoLogin;
  }

  /**
   * Left to the subclass; this class only declares the field that getLoginModel reads back.
   */
  public abstract void setLoginModel(@Nullable LoginViewModel loginModel);

  @Nullable
  public LoginViewModel getLoginModel() {
    return mLoginModel;
  }

  public abstract void setClick(@Nullable LoginFragment.ProxyClick click);

  @Nullable
  public LoginFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_login for the given root and returns the binding created for it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_login view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the general ViewDataBinding type
    // for the given layout id.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
