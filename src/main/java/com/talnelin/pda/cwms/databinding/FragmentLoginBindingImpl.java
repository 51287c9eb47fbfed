/*
 * Binds a login screen's views to a LoginViewModel and a LoginFragment.ProxyClick in both
 * directions. Setting either variable, or a change in one of seven observed model fields, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits,
 * rereads and re-registers only the fields whose bits are set, and pushes their values into the
 * views. Text typed into the account and password boxes flows back into the model through two
 * inverse listeners. Taps on three views reach _internalCallbackOnClick through OnClickListener
 * objects carrying ids 1 to 3, and each method that touches mDirtyFlags does so under
 * synchronized(this).
 */
package com.talnelin.pda.cwms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.R;

/**
 * Implements the Listener interface so that the three OnClickListener objects built in the
 * constructor can call _internalCallbackOnClick with their own id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.talnelin.pda.cwms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to resolve for includes.
        sIncludes = null;
        // Views that carry an id but no bound expression are found by id and put into fixed slots
        // of the bindings array: iv_bg goes to slot 11 and iv_select_account to slot 12, which the
        // private constructor then hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 11);
        sViewsWithIds.put(R.id.iv_select_account, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot-4 checkbox is not passed to the superclass constructor, so it is held here;
     * executeBindings gives it the show-password check listener.
     */
    @NonNull
    private final android.widget.CheckBox mboundView4;
    /**
     * Assigned in the constructor with id 2 and attached to ivImageCode, so a tap ends in
     * refreshImageAuthCode.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Assigned with id 3 and attached to btLogin, so a tap ends in login.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Assigned with id 1 and attached to llSelectAccount, so a tap ends in
     * showHistoryLoginAccount.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Installed on editAccount by setTextWatcher during the full binding pass, so it runs on
        // each text change of that box.
        @Override
        public void onChange() {
            // Inverse of mLoginModel.getUserAccount()
            //         is mLoginModel.getUserAccount().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAccount);
            // localize variables for thread safety
            // mLoginModel.getUserAccount() != null
            boolean mLoginModelUserAccountJavaLangObjectNull = false;
            // mLoginModel
            com.talnelin.pda.cwms.viewmodel.state.LoginViewModel mLoginModel = FragmentLoginBindingImpl.this.mLoginModel;
            // mLoginModel != null
            boolean mLoginModelJavaLangObjectNull = false;
            // mLoginModel.getUserAccount()
            com.she.framework.core.callback.databind.StringObservableField mLoginModelUserAccount = null;



            // The text is read before the null checks, but it is written only if both the model
            // and its userAccount field exist. If either is null, the typed text is dropped and
            // the model keeps its old value.
            mLoginModelJavaLangObjectNull = (mLoginModel) != (null);
            if (mLoginModelJavaLangObjectNull) {


                mLoginModelUserAccount = mLoginModel.getUserAccount();

                mLoginModelUserAccountJavaLangObjectNull = (mLoginModelUserAccount) != (null);
                if (mLoginModelUserAccountJavaLangObjectNull) {




                    // The write goes through the field's own set method, and the field is the
                    // object registered under local id 6.
                    mLoginModelUserAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the account listener for editPassword: it reads the text, then walks loginModel to
     * userPassword with a null check at each step.
     */
    private androidx.databinding.InverseBindingListener editPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLoginModel.getUserPassword()
            //         is mLoginModel.getUserPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            // mLoginModel.getUserPassword()
            com.she.framework.core.callback.databind.StringObservableField mLoginModelUserPassword = null;
            // mLoginModel
            com.talnelin.pda.cwms.viewmodel.state.LoginViewModel mLoginModel = FragmentLoginBindingImpl.this.mLoginModel;
            // mLoginModel.getUserPassword() != null
            boolean mLoginModelUserPasswordJavaLangObjectNull = false;
            // mLoginModel != null
            boolean mLoginModelJavaLangObjectNull = false;



            mLoginModelJavaLangObjectNull = (mLoginModel) != (null);
            if (mLoginModelJavaLangObjectNull) {


                mLoginModelUserPassword = mLoginModel.getUserPassword();

                mLoginModelUserPasswordJavaLangObjectNull = (mLoginModelUserPassword) != (null);
                if (mLoginModelUserPasswordJavaLangObjectNull) {




                    // Only reached when both the model and its userPassword field are non-null.
                    // The field written is the one registered under local id 1.
                    mLoginModelUserPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree into a 13-slot array. Slots 0 to 10 hold the tagged,
     * bound views and slots 11 and 12 the id-only views listed in sViewsWithIds.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 sets how many observed fields this binding may register, matching the local ids 0
        // to 6 used by updateRegistration and onFieldChange. The casts must follow the slot each
        // view was given by mapBindings.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.CheckBox) bindings[10]
            );
        // The tags that mapBindings used to find the bound views are cleared once the views are
        // held. setRootTag then ties this binding to the root so it can be looked up from the
        // view.
        this.btLogin.setTag(null);
        this.cbRememberPaw.setTag(null);
        this.checkboxAgreement.setTag(null);
        this.editAccount.setTag(null);
        this.editImageAuthCode.setTag(null);
        this.editPassword.setTag(null);
        this.ivImageCode.setTag(null);
        this.llSelectAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAutoLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.talnelin.pda.cwms.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass. Without it, no listener, text watcher or value would reach
        // the views until some variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x200 is part of every mask tested in
                // executeBindings and so already forces every branch. For example, 0x200 & 0x281 =
                // 0x200, which is nonzero.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The field starts at -1L, but the constructor's
            // invalidateAll replaces that with 0x200.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 4 is the login model and id 1 is the click proxy. Any other id stores
        // nothing and returns false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (4 == variableId) {
            setLoginModel((com.talnelin.pda.cwms.viewmodel.state.LoginViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is inside each per-field mask (0x281 through 0x2c0) but not inside 0x300. A new
     * model therefore rereads and re-registers all seven fields but leaves the four check
     * listeners alone.
     */
    public void setLoginModel(@Nullable com.talnelin.pda.cwms.viewmodel.state.LoginViewModel LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is only inside the 0x300 mask, so a new proxy refreshes just the four check-change
     * listeners. The three click callbacks read mClick at tap time and need no rebind.
     */
    public void setClick(@Nullable com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot given to updateRegistration in executeBindings, and its
        // handler sets bit 1 << id (id 4, imageCodeVisible, sets 0x10). An unknown id returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModelIsAutoLogin((com.she.framework.core.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeLoginModelUserPassword((com.she.framework.core.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeLoginModelIsCheckedAgreement((com.she.framework.core.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeLoginModelIsRememberPassword((com.she.framework.core.callback.databind.BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeLoginModelImageCodeVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeLoginModelIsShowPassword((com.she.framework.core.callback.databind.BooleanObservableField) object, fieldId);
            case 6 :
                return onChangeLoginModelUserAccount((com.she.framework.core.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginModelIsAutoLogin(com.she.framework.core.callback.databind.BooleanObservableField LoginModelIsAutoLogin, int fieldId) {
        // A fieldId of 0 is the data binding id for a change to the whole observable. Only that
        // case marks bit 0x1 and returns true so a rebind is scheduled; any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above for userPassword, on bit 0x2.
     */
    private boolean onChangeLoginModelUserPassword(com.she.framework.core.callback.databind.StringObservableField LoginModelUserPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for isCheckedAgreement, on bit 0x4.
     */
    private boolean onChangeLoginModelIsCheckedAgreement(com.she.framework.core.callback.databind.BooleanObservableField LoginModelIsCheckedAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for isRememberPassword, on bit 0x8.
     */
    private boolean onChangeLoginModelIsRememberPassword(com.she.framework.core.callback.databind.BooleanObservableField LoginModelIsRememberPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for imageCodeVisible, on bit 0x10.
     */
    private boolean onChangeLoginModelImageCodeVisible(androidx.databinding.ObservableInt LoginModelImageCodeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for isShowPassword, on bit 0x20.
     */
    private boolean onChangeLoginModelIsShowPassword(com.she.framework.core.callback.databind.BooleanObservableField LoginModelIsShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for userAccount, on bit 0x40.
     */
    private boolean onChangeLoginModelUserAccount(com.she.framework.core.callback.databind.StringObservableField LoginModelUserAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // then sets fresh bits and gets its own pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isAutoLogin
        com.she.framework.core.callback.databind.BooleanObservableField loginModelIsAutoLogin = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userPassword
        com.she.framework.core.callback.databind.StringObservableField loginModelUserPassword = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isCheckedAgreement
        com.she.framework.core.callback.databind.BooleanObservableField loginModelIsCheckedAgreement = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isRememberPassword
        com.she.framework.core.callback.databind.BooleanObservableField loginModelIsRememberPassword = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isCheckedAgreement.get()
        boolean loginModelIsCheckedAgreementGet = false;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isRememberPassword.get()
        boolean loginModelIsRememberPasswordGet = false;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel
        com.talnelin.pda.cwms.viewmodel.state.LoginViewModel loginModel = mLoginModel;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isShowPassword
        com.she.framework.core.callback.databind.BooleanObservableField loginModelIsShowPassword = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isAutoLogin.get()
        boolean loginModelIsAutoLoginGet = false;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isShowPassword.get()
        boolean loginModelIsShowPasswordGet = false;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userAccount
        com.she.framework.core.callback.databind.StringObservableField loginModelUserAccount = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.imageCodeVisible
        androidx.databinding.ObservableInt loginModelImageCodeVisible = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.imageCodeVisible.get()
        int loginModelImageCodeVisibleGet = 0;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isRememberPassword.get()
        java.lang.Boolean loginModelIsRememberPasswordGet1 = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userPassword.get()
        java.lang.String loginModelUserPasswordGet = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userAccount.get()
        java.lang.String loginModelUserAccountGet = null;
        // field com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick
        com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick click = mClick;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isCheckedAgreement.get()
        java.lang.Boolean loginModelIsCheckedAgreementGet1 = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isAutoLogin.get()
        java.lang.Boolean loginModelIsAutoLoginGet1 = null;
        // field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isShowPassword.get()
        java.lang.Boolean loginModelIsShowPasswordGet1 = null;

        // 0x2ff covers the seven field bits, the model bit 0x80 and the full-pass bit 0x200.
        // Inside it, each field has a mask made of its own bit plus 0x80 and 0x200. For example,
        // typing in the account box leaves only 0x40 dirty, and of the field masks only 0x2c0
        // matches.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isAutoLogin
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isAutoLogin.get()

            if ((dirtyFlags & 0x281L) != 0) {
                if (loginModel != null) {
                    loginModelIsAutoLogin = loginModel.isAutoLogin();
                }

                // Registers the current isAutoLogin field under local id 0, replacing any earlier
                // registration. If the model is null, null is passed and the old field stops being
                // observed.
                updateRegistration(0, loginModelIsAutoLogin);
            }


            if ((dirtyFlags & 0x281L) != 0) {

                if (loginModelIsAutoLogin != null) {
                    // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isAutoLogin.get()
                    loginModelIsAutoLoginGet1 = loginModelIsAutoLogin.get();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isAutoLogin.get()
                    loginModelIsAutoLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(loginModelIsAutoLoginGet1);
            }
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userPassword
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userPassword.get()

            if ((dirtyFlags & 0x282L) != 0) {
                if (loginModel != null) {
                    loginModelUserPassword = loginModel.getUserPassword();
                }

                // Local id 1 must match case 1 in onFieldChange, which maps to bit 0x2.
                updateRegistration(1, loginModelUserPassword);
            }


            if ((dirtyFlags & 0x282L) != 0) {

                    // With no model or field, loginModelUserPasswordGet stays null and that null
                    // is what reaches editPassword.
                    if (loginModelUserPassword != null) {
                        // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userPassword.get()
                        loginModelUserPasswordGet = loginModelUserPassword.get();
                    }
            }
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isCheckedAgreement
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isCheckedAgreement.get()

            if ((dirtyFlags & 0x284L) != 0) {
                if (loginModel != null) {
                    loginModelIsCheckedAgreement = loginModel.isCheckedAgreement();
                }

                // Local id 2 pairs with bit 0x4 in onChangeLoginModelIsCheckedAgreement.
                updateRegistration(2, loginModelIsCheckedAgreement);
            }


            if ((dirtyFlags & 0x284L) != 0) {

                if (loginModelIsCheckedAgreement != null) {
                    // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isCheckedAgreement.get()
                    loginModelIsCheckedAgreementGet1 = loginModelIsCheckedAgreement.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isCheckedAgreement.get()
                    loginModelIsCheckedAgreementGet = androidx.databinding.ViewDataBinding.safeUnbox(loginModelIsCheckedAgreementGet1);
            }
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isRememberPassword
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isRememberPassword.get()

            if ((dirtyFlags & 0x288L) != 0) {
                if (loginModel != null) {
                    loginModelIsRememberPassword = loginModel.isRememberPassword();
                }

                // Local id 3 pairs with bit 0x8.
                updateRegistration(3, loginModelIsRememberPassword);
            }


            if ((dirtyFlags & 0x288L) != 0) {

                if (loginModelIsRememberPassword != null) {
                    // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isRememberPassword.get()
                    loginModelIsRememberPasswordGet1 = loginModelIsRememberPassword.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isRememberPassword.get()
                    loginModelIsRememberPasswordGet = androidx.databinding.ViewDataBinding.safeUnbox(loginModelIsRememberPasswordGet1);
            }
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.imageCodeVisible
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.imageCodeVisible.get()

            if ((dirtyFlags & 0x290L) != 0) {
                if (loginModel != null) {
                    loginModelImageCodeVisible = loginModel.getImageCodeVisible();
                }

                // Local id 4 pairs with bit 0x10.
                updateRegistration(4, loginModelImageCodeVisible);
            }


            if ((dirtyFlags & 0x290L) != 0) {

                    // If the model or field is missing, the value stays 0, which is View.VISIBLE,
                    // so both image-code views are then shown.
                    if (loginModelImageCodeVisible != null) {
                        // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.imageCodeVisible.get()
                        loginModelImageCodeVisibleGet = loginModelImageCodeVisible.get();
                    }
            }
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isShowPassword
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isShowPassword.get()

            if ((dirtyFlags & 0x2a0L) != 0) {
                if (loginModel != null) {
                    loginModelIsShowPassword = loginModel.isShowPassword();
                }

                // Local id 5 pairs with bit 0x20.
                updateRegistration(5, loginModelIsShowPassword);
            }


            if ((dirtyFlags & 0x2a0L) != 0) {

                if (loginModelIsShowPassword != null) {
                    // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isShowPassword.get()
                    loginModelIsShowPasswordGet1 = loginModelIsShowPassword.get();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.isShowPassword.get()
                    loginModelIsShowPasswordGet = androidx.databinding.ViewDataBinding.safeUnbox(loginModelIsShowPasswordGet1);
            }
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userAccount
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel
            // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userAccount.get()

            if ((dirtyFlags & 0x2c0L) != 0) {
                if (loginModel != null) {
                    loginModelUserAccount = loginModel.getUserAccount();
                }

                // Local id 6 pairs with bit 0x40, the bit the account listener's write leads to.
                updateRegistration(6, loginModelUserAccount);
            }


            if ((dirtyFlags & 0x2c0L) != 0) {

                    // If the model or field is missing, null text is handed to editAccount.
                    if (loginModelUserAccount != null) {
                        // read field com.talnelin.pda.cwms.viewmodel.state.LoginViewModel.userAccount.get()
                        loginModelUserAccountGet = loginModelUserAccount.get();
                    }
            }
        }
        // read field com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick.onAutoLoginListener
        android.widget.CompoundButton.OnCheckedChangeListener LoginModelIsAutoLoginEventMClickOnAutoLoginListener = null;
        // read field com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick.onLookPawListener
        android.widget.CompoundButton.OnCheckedChangeListener LoginModelIsShowPasswordEventMClickOnLookPawListener = null;
        // read field com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick.onSelectedAgreementListener
        android.widget.CompoundButton.OnCheckedChangeListener loginModelIsCheckedAgreementEventMClickOnSelectedAgreementListener = null;
        // read field com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick.onRememberPawListener
        android.widget.CompoundButton.OnCheckedChangeListener LoginModelIsRememberPasswordEventMClickOnRememberPawListener = null;

        // Runs when the proxy changed (0x100) or on the full pass (0x200). If click is null, all
        // four listeners stay null and null is what checkChange receives.
        if ((dirtyFlags & 0x300L) != 0) {



                if (click != null) {
                    // read field com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick.onAutoLoginListener
                    LoginModelIsAutoLoginEventMClickOnAutoLoginListener = click.getOnAutoLoginListener();
                    // read field com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick.onLookPawListener
                    LoginModelIsShowPasswordEventMClickOnLookPawListener = click.getOnLookPawListener();
                    // read field com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick.onSelectedAgreementListener
                    loginModelIsCheckedAgreementEventMClickOnSelectedAgreementListener = click.getOnSelectedAgreementListener();
                    // read field com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick.onRememberPawListener
                    LoginModelIsRememberPasswordEventMClickOnRememberPawListener = click.getOnRememberPawListener();
                }
        }

        // Only the full pass from invalidateAll sets 0x200, so the click listeners and text
        // watchers are attached once per invalidation. Other passes never reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            // Register OnClick listeners.
            this.btLogin.setOnClickListener(mCallback3);





            // Set TextWatchers.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editAccountandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editPasswordandroidTextAttrChanged);
            this.ivImageCode.setOnClickListener(mCallback2);
            this.llSelectAccount.setOnClickListener(mCallback1);
        }
        // CompoundButtonBindingAdapter.setChecked only changes the box when its state differs from
        // the value.
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRememberPaw, loginModelIsRememberPasswordGet);
        }
        // Each of the four check boxes gets the listener taken from the proxy. The slot-4 box gets
        // the show-password one.
        if ((dirtyFlags & 0x300L) != 0) {

            com.talnelin.pda.cwms.data.bindadapter.CustomBindAdapter.checkChange(this.cbRememberPaw, LoginModelIsRememberPasswordEventMClickOnRememberPawListener);
            com.talnelin.pda.cwms.data.bindadapter.CustomBindAdapter.checkChange(this.checkboxAgreement, loginModelIsCheckedAgreementEventMClickOnSelectedAgreementListener);
            com.talnelin.pda.cwms.data.bindadapter.CustomBindAdapter.checkChange(this.mboundView4, LoginModelIsShowPasswordEventMClickOnLookPawListener);
            com.talnelin.pda.cwms.data.bindadapter.CustomBindAdapter.checkChange(this.tvAutoLogin, LoginModelIsAutoLoginEventMClickOnAutoLoginListener);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAgreement, loginModelIsCheckedAgreementGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals what is shown,
            // so echoing back a value the user just typed does not rewrite the box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAccount, loginModelUserAccountGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // Both the code input and the code image take the same visibility int, so they always
            // appear or hide together.
            this.editImageAuthCode.setVisibility(loginModelImageCodeVisibleGet);
            this.ivImageCode.setVisibility(loginModelImageCodeVisibleGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, loginModelUserPasswordGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // Given false when the model or field is missing.
            com.talnelin.pda.cwms.data.bindadapter.CustomBindAdapter.showPwd(this.editPassword, loginModelIsShowPasswordGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvAutoLogin, loginModelIsAutoLoginGet);
        }
    }

    /**
     * The sourceId is the id each OnClickListener was built with in the constructor. Each case
     * reads mClick once into a local and null-checks it, so a tap with no proxy set does nothing.
     * An id outside 1 to 3 matches no case.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // mClick != null
                boolean mClickJavaLangObjectNull = false;
                // mClick
                com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick mClick = this.mClick;



                mClickJavaLangObjectNull = (mClick) != (null);
                if (mClickJavaLangObjectNull) {


                    mClick.refreshImageAuthCode();
                }
                break;
            }
            case 3: {
                // mClick != null
                boolean mClickJavaLangObjectNull = false;
                // mClick
                com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick mClick = this.mClick;



                mClickJavaLangObjectNull = (mClick) != (null);
                if (mClickJavaLangObjectNull) {


                    mClick.login();
                }
                break;
            }
            case 1: {
                // mClick != null
                boolean mClickJavaLangObjectNull = false;
                // mClick
                com.talnelin.pda.cwms.ui.fragment.LoginFragment.ProxyClick mClick = this.mClick;



                mClickJavaLangObjectNull = (mClick) != (null);
                if (mClickJavaLangObjectNull) {


                    mClick.showHistoryLoginAccount();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): loginModel.isAutoLogin
        flag 1 (0x2L): loginModel.userPassword
        flag 2 (0x4L): loginModel.isCheckedAgreement
        flag 3 (0x8L): loginModel.isRememberPassword
        flag 4 (0x10L): loginModel.imageCodeVisible
        flag 5 (0x20L): loginModel.isShowPassword
        flag 6 (0x40L): loginModel.userAccount
        flag 7 (0x80L): loginModel
        flag 8 (0x100L): click
        flag 9 (0x200L): null
    flag mapping end*/
}
