/*
 * Draws one bar per page, in a different colour at mCurrentPage, and turns a tap into a page index
 * for the listener, which may be unset. Both setters store their value and invalidate, so onDraw
 * repaints.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One mark per onboarding page, the current one in another colour. A tap on a mark hands its
 * index to the listener.
 */
public class StepPagerStrip extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPageCount;
    private int mCurrentPage;
    private OnPageSelectedListener mOnPageSelectedListener;

    public interface OnPageSelectedListener {
        void onPageStripSelected(int position);
    }

    public StepPagerStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        mOnPageSelectedListener = onPageSelectedListener;
    }

    public void setPageCount(int count) {
        mPageCount = count;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each page gets an equal slice, and an eighth of the slice is cut from each side: 400 px
        // over 4 pages gives 100 px slices and a first bar from 12.5 to 87.5.
        float width = getWidth() / (float) mPageCount;
        float gap = width / 8;
        for (int i = 0; i < mPageCount; i++) {
            mPaint.setColor(getResources().getColor(i == mCurrentPage ? R.color.strip_current : R.color.strip_page));
            canvas.drawRect(i * width + gap, 0, (i + 1) * width - gap, getHeight(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger's lift counts; x = 250 on a 400 px strip of 4 pages gives (int)(1000 /
        // 400) = 2.
        if (event.getAction() == MotionEvent.ACTION_UP && mOnPageSelectedListener != null && getWidth() > 0) {
            mOnPageSelectedListener.onPageStripSelected((int) (event.getX() * mPageCount / getWidth()));
        }
        // Returning true keeps the gesture coming, so ACTION_UP arrives after ACTION_DOWN.
        return true;
    }
}
