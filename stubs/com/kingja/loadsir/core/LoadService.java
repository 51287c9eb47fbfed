// Stand-in for the LoadSir library com.kingja.loadsir (not served by any registry here).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The frame that took the place of a registered view. It shows either that view (showSuccess)
 * or one of the state layouts (showCallback).
 */
public class LoadService<T> {

    private final FrameLayout loadLayout;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    LoadService(Object target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        // This stub only accepts a View; the LoadSir library can also register an Activity, whose
        // content view it wraps.
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("LoadSir can only register a View");
        }
        View content = (View) target;
        Context context = content.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int index = 0;
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeView(content);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        callbacks.put(SuccessCallback.class, new SuccessCallback(content, context, onReloadListener));
        for (Callback callback : builder.getCallbacks()) {
            // 每个页面一份状态实例，各自持有自己的布局
            Callback copy;
            try {
                copy = callback.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Callback needs a no-argument constructor: " + callback.getClass(), e);
            }
            callbacks.put(callback.getClass(), copy.setCallback(context, onReloadListener));
        }
        showCallback(builder.getDefaultCallback());
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** 显示某个状态的布局，其余已显示过的状态隐藏 */
    public void showCallback(Class<? extends Callback> callback) {
        Callback shown = callbacks.get(callback);
        if (shown == null) {
            throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is nonexistent.");
        }
        View view = shown.getRootView();
        if (view.getParent() == null) {
            loadLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
