// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.createViewModel
import com.she.framework.core.ext.inflateBinding

/**
 * Fragment base with a view binding and a view model, both taken from the type arguments:
 * VB is inflated through its generated inflate(LayoutInflater, ViewGroup, boolean), VM comes from
 * ViewModelProvider(this). lazyLoadData() runs once per view, lazyLoadTime() ms after the first
 * onResume.
 */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    private val lazyLoadRunnable = Runnable { lazyLoadData() }

    //是否第一次加载
    private var isFirst: Boolean = true

    lateinit var mViewModel: VM

    lateinit var mViewBind: VB

    lateinit var mActivity: AppCompatActivity

    /**
     * 初始化view
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载
     */
    open fun lazyLoadData() {}

    /**
     * 创建LiveData数据观察者
     */
    open fun createObserver() {}

    /**
     * Fragment执行onViewCreated后触发的方法
     */
    open fun initData() {}

    /**
     * 延迟加载 防止 切换动画还没执行完毕时数据就已经加载好了，这时页面会有渲染卡顿
     */
    open fun lazyLoadTime(): Long = 300

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBind = inflateBinding(this, inflater, container, true)
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = createViewModel(this)
        initView(savedInstanceState)
        createObserver()
        initData()
        addLoadingObserve(mViewModel)
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            handler.postDelayed(lazyLoadRunnable, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(lazyLoadRunnable)
        super.onDestroyView()
    }

    /**
     * 将非该 Fragment 绑定的 ViewModel 的加载框变化也交给本 Fragment 显示
     */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
            viewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        }
    }
}
