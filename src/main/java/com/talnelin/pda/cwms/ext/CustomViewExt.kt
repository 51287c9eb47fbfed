/*
 * Setup helpers for lists, toolbars, adapter animations and the soft keyboard. The RecyclerView
 * and SwipeRecyclerView init functions return their receiver so calls can chain, as into
 * initFooter. Both toolbar initializers set the title through setToolbarTitle.
 * initWithRightTitleClose also resolves its synonymous callbacks and shows the right title on
 * tv_right_title. It hides a set of other text views, and RightTitleSync copies their later text
 * changes onto tv_right_title.
 */
package com.talnelin.pda.cwms.ext

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.weight.recyclerview.DefineLoadMoreView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 初始化普通的 RecyclerView
 * @param isScroll 为 false 时关闭嵌套滑动（列表放在外层滚动布局里时使用）
 */
fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * 初始化 SwipeRecyclerView，返回它本身，便于接着调用 initFooter
 */
fun SwipeRecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): SwipeRecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * 给 SwipeRecyclerView 加上底部加载更多视图，滑到底部（或点击底部视图）时回调 loadMoreListener
 */
fun SwipeRecyclerView.initFooter(loadMoreListener: SwipeRecyclerView.LoadMoreListener): DefineLoadMoreView {
    // One view serves as both the footer and the load-more view, and it is returned so callers can
    // reach it later.
    val footerView = DefineLoadMoreView(context)
    addFooterView(footerView)
    setLoadMoreView(footerView)
    setLoadMoreListener(loadMoreListener)
    return footerView
}

/**
 * 设置标题与返回按钮
 */
fun Toolbar.initClose(
    titleStr: String = "",
    backClick: (Toolbar) -> Unit = {}
): Toolbar {
    setToolbarTitle(titleStr)
    setNavigationIcon(R.mipmap.icon_back)
    setNavigationOnClickListener { backClick.invoke(this) }
    return this
}

/**
 * 设置标题、返回按钮与右侧标题（文字和/或图标）
 *
 * 位置参数：标题、右侧文字、右侧图标、返回图标（0 为默认返回图标）、返回点击、右侧点击；
 * 尾随 lambda 为右侧点击。
 * 各页面对两个点击事件用了不同的参数名，下面的同义参数都可用：
 * 返回：onBack, onBackPressed, leftClick, leftBack, closeClick, onClose, backClick, clickNav, back, block
 * 右侧：rightClick, onRightTitle, rightTitleClick, onRightClickListener, onIconClick, clickRight, close, rightBlock
 * 右侧图标：rightIconId, icRight
 */
fun Toolbar.initWithRightTitleClose(
    title: String = "",
    rightTitle: String? = "",
    rightIconId: Int = 0,
    backIconId: Int = 0,
    onBack: (() -> Unit)? = null,
    rightClick: (() -> Unit)? = null,
    onBackPressed: (() -> Unit)? = null,
    leftClick: (() -> Unit)? = null,
    leftBack: (() -> Unit)? = null,
    closeClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    backClick: (() -> Unit)? = null,
    clickNav: (() -> Unit)? = null,
    back: (() -> Unit)? = null,
    block: (() -> Unit)? = null,
    icRight: Int = 0,
    onRightTitle: (() -> Unit)? = null,
    rightTitleClick: (() -> Unit)? = null,
    onRightClickListener: (() -> Unit)? = null,
    onIconClick: (() -> Unit)? = null,
    clickRight: (() -> Unit)? = null,
    close: (() -> Unit)? = null,
    rightBlock: (() -> Unit)? = null
): Toolbar {
    // The first non-null callback in the listed order wins, as with rightAction below; if none is
    // given, tapping back does nothing.
    val backAction = onBack ?: onBackPressed ?: leftClick ?: leftBack ?: closeClick ?: onClose
    ?: backClick ?: clickNav ?: back ?: block
    val rightAction = rightClick ?: onRightTitle ?: rightTitleClick ?: onRightClickListener
    ?: onIconClick ?: clickRight ?: close ?: rightBlock
    // rightIconId takes precedence; icRight is used only when rightIconId is 0.
    val iconId = if (rightIconId != 0) rightIconId else icRight

    setToolbarTitle(title)
    setNavigationIcon(if (backIconId != 0) backIconId else R.mipmap.icon_back)
    setNavigationOnClickListener { backAction?.invoke() }

    // 右侧标题显示在 tv_right_title 上，图标画在文字右边
    val tvRight = findViewById<TextView>(R.id.tv_right_title)
    // Toolbars without tv_right_title skip this block, and the loop below then adds no watchers.
    tvRight?.let {
        it.text = rightTitle ?: ""
        if (iconId != 0) {
            // Draws the icon to the right of the text; with iconId 0 the compound drawables are
            // left as they were.
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)
        }
        // Visible when there is text or an icon: rightTitle "" with iconId 0 hides it, while ""
        // with an icon shows the icon alone.
        it.visibility = if (!rightTitle.isNullOrEmpty() || iconId != 0) View.VISIBLE else View.GONE
        it.setOnClickListener { rightAction?.invoke() }
    }
    // 各页面改右侧文字时用的其它控件：本身不显示，文字改动同步到 tv_right_title
    for (id in intArrayOf(R.id.toolbar_right, R.id.tv_toolbar_title, R.id.tv_right_desciption, R.id.tv_title_right)) {
        findViewById<TextView>(id)?.let { alias ->
            alias.text = rightTitle ?: ""
            // Hidden whatever its text; its click runs the same right action.
            alias.visibility = View.GONE
            alias.setOnClickListener { rightAction?.invoke() }
            // A tag under the tv_right_title id marks a view that already has a watcher, so
            // calling this again on the same toolbar adds no second watcher.
            if (tvRight != null && alias.getTag(R.id.tv_right_title) == null) {
                alias.setTag(R.id.tv_right_title, true)
                // Added after the text was set above, so that first assignment is not copied;
                // tv_right_title already holds the same text.
                alias.addTextChangedListener(RightTitleSync(tvRight))
            }
        }
    }
    return this
}

/**
 * 把右侧文字控件的文字同步到 tv_right_title
 */
private class RightTitleSync(private val tvRight: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        tvRight.text = s?.toString() ?: ""
        // Hidden only when the text is empty and no compound drawable is set, so an icon keeps the
        // view shown even with empty text.
        tvRight.visibility =
            if (s.isNullOrEmpty() && tvRight.compoundDrawables.all { it == null }) View.GONE else View.VISIBLE
    }
}

/**
 * 标题写在 Toolbar 里的 tv_title 上，没有 tv_title 时用 Toolbar 自带的标题
 */
private fun Toolbar.setToolbarTitle(titleStr: String) {
    val tvTitle = findViewById<TextView>(R.id.tv_title)
    if (tvTitle != null) {
        // Clears the built-in title so the text does not appear twice.
        title = ""
        tvTitle.text = titleStr
    } else {
        title = titleStr
    }
}

/**
 * 按设置的模式给 BRVAH 列表设置加载动画
 * @param mode 0 无动画，1 渐显，2 缩放，3 从下到上，4 从左到右，5 从右到左
 */
@JvmName("setAdapterAnimationOf")
fun setAdapterAnimation(adapter: BaseQuickAdapter<*, *>, mode: Int) {
    // Mode n picks enum constant n - 1, so mode 3 gives index 2. Mode 0, a negative mode or one
    // past the constant count turns animation off instead of indexing out of range.
    if (mode in 1..BaseQuickAdapter.AnimationType.values().size) {
        adapter.animationEnable = true
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
    } else {
        adapter.animationEnable = false
    }
}

fun BaseQuickAdapter<*, *>.setAdapterAnimation(mode: Int) {
    setAdapterAnimation(this, mode)
}

/**
 * 隐藏软键盘
 */
fun Activity?.hideSoftKeyboard() {
    // Does nothing when the activity is null or no view has focus, since the window token comes
    // from the focused view.
    this?.let { activity ->
        activity.currentFocus?.let { view ->
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
