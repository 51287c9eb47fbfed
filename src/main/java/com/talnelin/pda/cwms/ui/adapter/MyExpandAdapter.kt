/*
 * Feeds an ExpandableListView with header groups from head and rows from the parallel list, where
 * list[g] holds the rows under head[g]. Both view getters reuse a recycled view when given one and
 * otherwise inflate a layout. Every child row goes through dealWith, which picks a text row or a
 * switch row from the model's check flag. Clicks on either kind go to the one callback stored by
 * setChildClick, which starts as a no-op. Row rules depend on fixed positions, and every text row
 * reads the status of the first two children of group 1.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ExpandHeader
import com.talnelin.pda.cwms.data.model.bean.ExpandItemBean
import java.util.Locale

class MyExpandAdapter(context: Context, headData: ArrayList<ExpandHeader>, listData: ArrayList<ArrayList<ExpandItemBean>>) : BaseExpandableListAdapter() {
    var head: ArrayList<ExpandHeader> = headData
    var list: ArrayList<ArrayList<ExpandItemBean>> = listData
    var ctx: Context
    /**
     * Labels are picked by index for the "批次规则" row, so their order must match the stored numeric
     * content: content "1" shows the second label.
     */
    private val spinnerList1 = ArrayList<String>()
    /**
     * Receives the row model, the clicked view, the group position and the child position, and
     * does nothing until setChildClick replaces it.
     */
    private var method: (ExpandItemBean, View, Int, Int) -> Unit = { _: ExpandItemBean, _: View, _: Int, _: Int -> }

    init {
        ctx = context
        spinnerList1.add("手动输入")
        spinnerList1.add("年月日")
        spinnerList1.add("年月日时分秒")
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroup(groupPosition: Int): ExpandHeader {
        return head[groupPosition]
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Returns 0 for a group index with no entry in list, for example when head is longer than
        // list.
        return if (groupPosition in 0..(list.size - 1)) {
            list[groupPosition].size
        } else 0
    }

    /**
     * IDs come straight from positions, so an item's ID follows its position rather than its data.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return getCombinedChildId(groupPosition.toLong(), childPosition.toLong())
    }

    override fun getChild(groupPosition: Int, childPosition: Int): ExpandItemBean {
        return list[groupPosition][childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return head.size
    }

    /**
     * Shows the group title and a toggle label that follows isExpand: "收起" while expanded, "展开"
     * while collapsed. Both branches set both texts because a recycled header may still show
     * another group's state.
     */
    override fun getGroupView(groupPosition: Int, isExpand: Boolean, convertView: View?, parent: ViewGroup?): View {
        val group = getGroup(groupPosition)
        return if (convertView == null) {
            val layoutInflater = LayoutInflater.from(ctx)
            val converViews = layoutInflater.inflate(R.layout.plain_head_text, null)
            val tvHead = converViews.findViewById(R.id.tv_title) as TextView
            val tvState = converViews.findViewById(R.id.tv_attribute_toggle1) as TextView
            tvHead.text = group.title
            val expandState = if (isExpand) "收起" else "展开"
            tvState.text = expandState
            converViews
        } else {
            val tvHead = convertView.findViewById(R.id.tv_title) as TextView
            val tvState = convertView.findViewById(R.id.tv_attribute_toggle1) as TextView
            tvHead.text = group.title
            val expandState = if (isExpand) "收起" else "展开"
            tvState.text = expandState
            convertView
        }
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        // 每个viewItem的view对象
        return if (convertView == null) {
            val converViews = LayoutInflater.from(ctx).inflate(R.layout.plain_text, null)
            dealWith(converViews, groupPosition, childPosition)
            converViews
        } else {
            dealWith(convertView, groupPosition, childPosition)
            convertView
        }
    }

    /**
     * A text row (check == false) shows the content area with an arrow and reports clicks on it,
     * while any other check value, null included, shows only the switch.
     */
    private fun dealWith(convertView: View?, groupPosition: Int, childPosition: Int) {
        val model = list[groupPosition][childPosition]
        val tvTitle = convertView?.findViewById(R.id.tv_security) as TextView
        val tvCon = convertView.findViewById(R.id.tv_content) as TextView
        val swBtn = convertView.findViewById(R.id.sw_btn) as Switch
        val ivArrow = convertView.findViewById(R.id.iv_arrow) as ImageView
        val llCon = convertView.findViewById(R.id.ll_content) as LinearLayout
        // A non-empty unit is appended in brackets, e.g. name "Weight" with unit "kg" gives
        // "Weight(kg)".
        if (!model.unit.isNullOrEmpty()) {
            val title = model.name + "(" + model.unit + ")"
            tvTitle.text = title
        } else {
            val title = model.name
            tvTitle.text = title
        }
        if (model.check == false) {
            llCon.visibility = View.VISIBLE
            swBtn.visibility = View.GONE
            // The "商品编码" row starts gray and every other text row starts in colorPrimary, which
            // dealwithSwitch may still override for group 1.
            if (model.name == "商品编码") {
                tvCon.setTextColor(ctx.resources.getColor(R.color.gray))
            } else {
                tvCon.setTextColor(ctx.resources.getColor(R.color.colorPrimary))
            }
            when {
                model.name == "批次规则" -> {
                    if (!model.content.isNullOrEmpty()) {
                        tvCon.text = spinnerList1[model.content.toString().toInt()]
                    }
                }
                groupPosition == 1 -> {
                    if (!model.content.isNullOrEmpty()) {
                        // Integer-like content is normalized, e.g. "007" shows "7", and anything
                        // else is shown as stored.
                        tvCon.text = model.content.toString().toIntOrNull()?.toString() ?: model.content.toString()
                    } else tvCon.text = ""
                }
                // From row 6 on, group 0 shows two decimals, e.g. "3.5" becomes "3.50". The
                // formatted text is written back into the model so later binds see it.
                groupPosition == 0 && childPosition >= 6 -> {
                    if (!model.content.isNullOrEmpty()) {
                        val format = String.format(Locale.ROOT, "%.2f", model.content.toString().toDouble())
                        tvCon.text = format
                        list[groupPosition][childPosition].content = format
                    } else tvCon.text = model.content.toString()
                }
                else -> tvCon.text = model.content.toString()
            }
            // The listener is set on every bind, so a recycled view always reports the model and
            // positions it is bound to now.
            llCon.setOnClickListener { method(model, tvCon, groupPosition, childPosition) }
            when {
                // Row 2 of group 0 gets no arrow, rows (0,3) and (1,5) get a down arrow, and all
                // other text rows get a right arrow.
                groupPosition == 0 && childPosition == 2 -> {
                    ivArrow.setImageDrawable(null)
                    ivArrow.visibility = View.GONE
                }
                else -> {
                    ivArrow.visibility = View.VISIBLE
                    if ((groupPosition == 0 && childPosition == 3)
                        || (groupPosition == 1 && childPosition == 5)) {
                        ivArrow.setImageDrawable(ctx.getDrawable(R.mipmap.icon_arrow_down))
                    } else {
                        ivArrow.setImageDrawable(ctx.getDrawable(R.mipmap.icon_arrow_right))
                    }
                }
            }
            // Runs after the colors set above because it overrides them for some group 1 rows.
            dealwithSwitch(tvCon, groupPosition, childPosition)
        } else {
            llCon.visibility = View.GONE
            swBtn.visibility = View.VISIBLE
            // The string form turns a null status into "null", which toBoolean reads as false, so
            // the switch shows off.
            val bool = "${model.status}".toBoolean()
            swBtn.isChecked = bool
            swBtn.setOnClickListener { method(model, swBtn, groupPosition, childPosition) }
        }
    }

    /**
     * In group 1, rows 2, 3, 4 and 7 follow the status of list[1][0], and row 5 follows
     * list[1][1]: gray when false, colorPrimary when true. A null status leaves the color that was
     * set earlier.
     */
    private fun dealwithSwitch(tvCon: TextView, groupPosition: Int, childPosition: Int) {
        if (list[1][0].status==false) {
            if (groupPosition == 1) {
                when (childPosition) {
                    2, 3, 4, 7 -> {
                        tvCon.setTextColor(ctx.resources.getColor(R.color.gray))
                    }
                }
            }
        }
        if (list[1][0].status==true) {
            if (groupPosition == 1) {
                when (childPosition) {
                    2, 3, 4, 7 -> {
                        tvCon.setTextColor(ctx.resources.getColor(R.color.colorPrimary))
                    }
                }
            }
        }
        if (list[1][1].status==false) {
            if (groupPosition == 1) {
                when (childPosition) {
                    5 -> {
                        tvCon.setTextColor(ctx.resources.getColor(R.color.gray))
                    }
                }
            }
        }
        if (list[1][1].status==true) {
            if (groupPosition == 1) {
                when (childPosition) {
                    5 -> {
                        tvCon.setTextColor(ctx.resources.getColor(R.color.colorPrimary))
                    }
                }
            }
        }
    }

    override fun onGroupCollapsed(groupPosition: Int) {
        super.onGroupCollapsed(groupPosition)
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }

    /**
     * Row listeners read this field when they are clicked, so rows bound earlier also use the new
     * callback.
     */
    fun setChildClick(method: (ExpandItemBean, View, Int, Int) -> Unit) {
        this.method = method
    }
}
