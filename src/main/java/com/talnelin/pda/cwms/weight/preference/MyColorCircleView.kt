/*
 * Draws a filled circle with a stroked ring, centred in the view and sized to its shorter side;
 * setColor and setBorder change the two paints and invalidate, so the next onDraw uses the new
 * colours.
 */
package com.talnelin.pda.cwms.weight.preference

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 主题颜色预览用的实心圆，带一圈描边
 */
class MyColorCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Two density-independent pixels in screen pixels: at density 3 the ring is 6 px wide.
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setBorder(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The border is drawn on the circle's edge, so the radius leaves room for half its width.
        val radius = minOf(width, height) / 2f - borderPaint.strokeWidth / 2
        // Example: a 100 by 60 view at density 2 gives 30 - 2 = 28; a view no larger than the
        // ring's width gives zero or less and draws nothing.
        if (radius <= 0) return
        canvas.drawCircle(cx, cy, radius, fillPaint)
        canvas.drawCircle(cx, cy, radius, borderPaint)
    }
}
