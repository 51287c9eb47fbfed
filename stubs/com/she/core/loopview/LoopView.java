// Stand-in for the wheel picker com.she.core.loopview (not served by any registry here).
package com.she.core.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: draws the items in a column, the selected one in the middle between two divider
 * lines. Dragging or flinging turns the wheel, it settles on the nearest item, and a tap on an
 * item above or below the middle turns it there. The listener gets the index each time the wheel
 * settles on an item.
 */
public class LoopView extends View {

    /** 滚动停止时回调选中的下标 */
    public interface LoopListener {
        void onItemSelect(int item);
    }

    /** 中间一条加上下各 3 条 */
    private static final int HALF_VISIBLE = 3;

    private final List<String> items = new ArrayList<>();
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private LoopListener listener;
    private boolean loop = true;
    private int currentPosition;
    /** 滚动偏移（像素），offset / itemHeight 即当前位置 */
    private float offset;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        outerPaint.setColor(0xffafafaf);
        centerPaint.setColor(0xff313131);
        dividerPaint.setColor(0xffc5c5c5);
        dividerPaint.setStrokeWidth(1f);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16f);
        setTextSizeCenter(16f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offset = clamp(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int max = loop ? Integer.MAX_VALUE / 2 : (int) maxOffset();
                int min = loop ? -Integer.MAX_VALUE / 2 : 0;
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, min, max);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                turnTo(Math.round(offset / itemHeight()) + steps);
                return true;
            }
        });
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** 非选中条目的字号（sp） */
    public void setTextSize(float size) {
        outerPaint.setTextSize(sp(size));
        offset = currentPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    /** 选中条目的字号（sp） */
    public void setTextSizeCenter(float size) {
        centerPaint.setTextSize(sp(size));
        offset = currentPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    /** 设置数据；当前位置不在新数据范围内时回到 0 */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (currentPosition >= items.size()) {
            currentPosition = 0;
        }
        scroller.forceFinished(true);
        offset = currentPosition * itemHeight();
        invalidate();
    }

    /** 不循环滚动 */
    public void setNotLoop() {
        loop = false;
        offset = clamp(offset);
        invalidate();
    }

    /** 设置当前位置，超出范围时忽略；不回调 listener */
    public void setCurrentPosition(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        scroller.forceFinished(true);
        currentPosition = position;
        offset = position * itemHeight();
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * (HALF_VISIBLE * 2 + 1)), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (items.isEmpty()) {
            return;
        }
        int first = (int) Math.floor(offset / itemHeight);
        int rows = (int) Math.ceil(getHeight() / 2f / itemHeight) + 1;
        for (int i = first - rows; i <= first + rows; i++) {
            if (!loop && (i < 0 || i >= items.size())) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(items.get(wrap(i))), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            turnTo(Math.round(offset / itemHeight()));
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        }
    }

    /** 滚动到第 index 条（循环时 index 可超出范围） */
    private void turnTo(int index) {
        if (!loop) {
            index = Math.max(0, Math.min(items.size() - 1, index));
        }
        int target = Math.round(index * itemHeight());
        if (target == Math.round(offset)) {
            settle();
            return;
        }
        scroller.startScroll(0, Math.round(offset), 0, target - Math.round(offset), 200);
        invalidate();
    }

    /** 停在最近的一条上并回调 */
    private void settle() {
        int index = Math.round(offset / itemHeight());
        float aligned = index * itemHeight();
        if (Math.abs(aligned - offset) > 1) {
            turnTo(index);
            return;
        }
        offset = aligned;
        currentPosition = wrap(index);
        if (listener != null) {
            listener.onItemSelect(currentPosition);
        }
    }

    private int wrap(int index) {
        int size = items.size();
        return ((index % size) + size) % size;
    }

    private float clamp(float value) {
        if (loop || items.isEmpty()) {
            return items.isEmpty() ? 0 : value;
        }
        return Math.max(0, Math.min(maxOffset(), value));
    }

    private float maxOffset() {
        return Math.max(0, items.size() - 1) * itemHeight();
    }

    private float itemHeight() {
        return Math.max(centerPaint.getTextSize(), outerPaint.getTextSize()) * 2;
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }
}
