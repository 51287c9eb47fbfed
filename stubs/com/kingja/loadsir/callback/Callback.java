// Stand-in for the LoadSir library com.kingja.loadsir (not served by any registry here).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One page state (loading, empty, error...): a layout shown in place of the page's own view.
 * A click on it reloads through the listener given to LoadSir.register, unless onReloadEvent
 * handles it.
 */
public abstract class Callback {

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** 该状态的布局 id */
    protected abstract int onCreateView();

    /** 点击该状态的布局时调用；返回 true 表示已处理，不再回调重新加载 */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** 该状态的布局，首次调用时 inflate */
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
