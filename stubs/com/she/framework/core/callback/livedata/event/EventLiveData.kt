// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.callback.livedata.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件 LiveData：observer 只收到注册之后 set/post 的值，不会收到注册前最后一次的值（不倒灌）
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    private val wrappers = HashMap<Observer<in T>, EventObserver>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData 自己移除时传入的是包装后的 observer
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            wrappers.entries.removeAll { it.value === observer }
            super.removeObserver(observer)
        }
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    private fun wrap(observer: Observer<in T>): EventObserver =
        EventObserver(observer, version).also { wrappers[observer] = it }

    inner class EventObserver(val observer: Observer<in T>, private var seenVersion: Int) : Observer<T> {
        override fun onChanged(t: T) {
            if (version > seenVersion) {
                seenVersion = version
                observer.onChanged(t)
            }
        }
    }
}
