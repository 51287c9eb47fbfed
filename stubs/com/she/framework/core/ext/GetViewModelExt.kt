// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Returns the first type argument, in the superclasses of obj's class, that is a class extending
 * [bound] (e.g. the VM or DB of `LoginFragment : BaseDbFragment<LoginViewModel, FragmentLoginBinding>`).
 */
fun getTypeArgumentClass(obj: Any, bound: Class<*>): Class<*> {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                if (arg is Class<*> && bound.isAssignableFrom(arg)) return arg
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalStateException("${obj.javaClass.name} has no type argument extending ${bound.name}")
}

/**
 * Gets the view model of owner's VM type argument from owner's store.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> createViewModel(owner: ViewModelStoreOwner): VM =
    ViewModelProvider(owner).get(getTypeArgumentClass(owner, ViewModel::class.java) as Class<VM>)

/**
 * Inflates the binding of obj's ViewBinding type argument through the generated static
 * inflate(LayoutInflater) (activities) or inflate(LayoutInflater, ViewGroup, boolean) (fragments).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBinding(obj: Any, inflater: LayoutInflater, parent: ViewGroup? = null, inFragment: Boolean = false): VB {
    val clazz = getTypeArgumentClass(obj, ViewBinding::class.java)
    try {
        return if (inFragment) {
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as VB
        } else {
            clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
        }
    } catch (e: InvocationTargetException) {
        // 抛出 inflate 本身的异常（如布局缺失），而不是反射包装
        throw e.targetException
    }
}
