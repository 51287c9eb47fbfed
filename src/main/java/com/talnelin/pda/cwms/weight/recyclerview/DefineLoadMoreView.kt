/*
 * A footer that the list drives through its LoadMoreView callbacks. It stays hidden until the
 * first call, shows a spinner and text while loading, and shows only text while waiting, when
 * finished or after a failure. It hides when more data may follow. A tap starts a load only after
 * onWaitToLoadMore has stored a listener, and onLoading clears that listener, so each stored
 * listener serves one tap.
 */
package com.talnelin.pda.cwms.weight.recyclerview

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talnelin.pda.cwms.databinding.LayoutFotterLoadmoreBinding
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 *@Description: SwipeRecyclerView 底部加载更多视图
 */
class DefineLoadMoreView(context: Context) : LinearLayout(context),
    SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private val binding: LayoutFotterLoadmoreBinding
    private var mLoadMoreListener: SwipeRecyclerView.LoadMoreListener? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        visibility = View.GONE
        binding = LayoutFotterLoadmoreBinding.inflate(LayoutInflater.from(context), this)
        setOnClickListener(this)
    }

    /**
     * 正在加载
     */
    override fun onLoading() {
        // Without this reset, a tap during the load would call onLoadMore a second time.
        mLoadMoreListener = null
        visibility = View.VISIBLE
        binding.loadingView.visibility = View.VISIBLE
        binding.tvMessage.visibility = View.VISIBLE
        binding.tvMessage.text = "正在加载中..."
    }

    /**
     * 加载结束：还有更多时隐藏，没有更多时提示
     */
    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        if (hasMore) {
            // INVISIBLE keeps the footer's space in the list, unlike the GONE set at creation.
            visibility = View.INVISIBLE
        } else {
            visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = if (dataEmpty) "暂无数据" else "没有更多数据了"
        }
    }

    /**
     * 不自动加载时，等用户点击后再加载
     */
    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        mLoadMoreListener = loadMoreListener
        visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        binding.tvMessage.visibility = View.VISIBLE
        binding.tvMessage.text = "点我加载更多"
    }

    /**
     * 加载出错
     */
    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        binding.tvMessage.visibility = View.VISIBLE
        // A null message leaves the text empty; errorCode is not shown, and the stored listener is
        // left as it was.
        binding.tvMessage.text = errorMessage
    }

    override fun onClick(v: View?) {
        // The listener is read before onLoading runs, because onLoading sets the field to null.
        val listener = mLoadMoreListener ?: return
        onLoading()
        listener.onLoadMore()
    }
}
