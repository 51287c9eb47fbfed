// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.createViewModel
import com.she.framework.core.ext.inflateBinding

/**
 * Activity base with a view binding and a view model, both taken from the type arguments:
 * VB is inflated through its generated inflate(LayoutInflater), VM comes from ViewModelProvider(this).
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mViewBind: VB

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 创建LiveData数据观察者
     */
    open fun createObserver() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBind = inflateBinding(this, layoutInflater)
        setContentView(mViewBind.root)
        mViewModel = createViewModel(this)
        initView(savedInstanceState)
        createObserver()
        addLoadingObserve(mViewModel)
    }

    /**
     * 将非该 Activity 绑定的 ViewModel 的加载框变化也交给本 Activity 显示
     */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
            viewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        }
    }
}
