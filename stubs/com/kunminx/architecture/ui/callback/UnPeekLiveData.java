// Stand-in for UnPeek-LiveData com.kunminx.architecture.ui.callback (not served by any registry here).
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A LiveData that does not replay: an observer gets only the values set after it registered,
 * never the last value from before. getValue() still returns the last value.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private int version;
    private boolean allowNullValue;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // LiveData 自己移除时传入的是包装后的 observer
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            for (Iterator<Observer<T>> it = wrappers.values().iterator(); it.hasNext(); ) {
                if (it.next() == observer) {
                    it.remove();
                }
            }
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        if (value == null && !allowNullValue) {
            return;
        }
        version++;
        super.setValue(value);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int[] seen = {version};
        Observer<T> wrapper = t -> {
            if (version > seen[0]) {
                seen[0] = version;
                observer.onChanged(t);
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }

    public static class Builder<T> {

        private boolean isAllowNullValue;

        public Builder<T> setAllowNullValue(boolean allowNullValue) {
            this.isAllowNullValue = allowNullValue;
            return this;
        }

        public UnPeekLiveData<T> create() {
            UnPeekLiveData<T> liveData = new UnPeekLiveData<>();
            liveData.allowNullValue = isAllowNullValue;
            return liveData;
        }
    }
}
