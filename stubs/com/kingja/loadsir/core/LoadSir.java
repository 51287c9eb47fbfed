// Stand-in for the LoadSir library com.kingja.loadsir (not served by any registry here).
package com.kingja.loadsir.core;

import androidx.annotation.NonNull;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the page states set up once at start (beginBuilder()...commit()) and wraps views in them
 * (getDefault().register(view, listener)).
 */
public class LoadSir {

    private static volatile LoadSir loadSir;

    private Builder builder;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    private LoadSir() {
        this.builder = new Builder();
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Replaces target (a View in a parent) by a frame holding it and the registered states, and
     * shows the default state. A click on a state's layout calls onReloadListener.
     */
    public <T> LoadService<T> register(@NonNull Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(target, onReloadListener, builder);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(@NonNull Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(@NonNull Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** 设为全局默认配置 */
        public void commit() {
            getDefault().builder = this;
        }

        List<Callback> getCallbacks() {
            return callbacks;
        }

        Class<? extends Callback> getDefaultCallback() {
            return defaultCallback == null ? SuccessCallback.class : defaultCallback;
        }
    }
}
