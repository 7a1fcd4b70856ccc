/*
 * Keeps one offset, mScrollY, from which each row's position and the selected index are derived.
 * Drags move it directly through the GestureDetector. A fling hands it to the OverScroller, and
 * mScrollStep, reposted every animation frame, copies the scroller position until it stops. settle
 * then starts a short scroll to the nearest row, and the same runnable, with mSettling set, snaps
 * exactly and reports the index. When looping, the offset is unbounded and indices wrap modulo the
 * item count; otherwise it is clamped to the first and last rows.
 */
package com.lorrebex.fudaojunlib.widget.LoopView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.lorrebex.app.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a column of items, the one on the middle row is selected. Turned by dragging or
 * flinging, it always comes to rest on an item and then tells the OnItemSelectedListener. It loops
 * round unless setNotLoop was called. Rows show bindData(item), by default its toString.
 */
public class LoopView<T> extends View {

    private final List<T> mItems = new ArrayList<>();
    private boolean mLoop = true;
    /** Scroll position in px: item i is on the middle row at i * mItemHeight. */
    private float mScrollY;
    /**
     * Fixed at twice the text size, so 16 dp text gives 32 dp rows.
     */
    private float mItemHeight;
    private int mVisibleItems;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private int mCenterTextColor;
    private int mOuterTextColor;

    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    /**
     * True while the snap scroll started by settle runs. It tells mScrollStep whether a finished
     * scroll means a fling ended (settle next) or the snap ended (report).
     */
    private boolean mSettling;
    private OnItemSelectedListener mListener;
    private OnScrollingListener mOnScrollingListener;

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            // Three cases: while the scroller moves, copy its position and repost; when a fling
            // has finished, start the snap; when the snap has finished, round and report.
            if (mScroller.computeScrollOffset()) {
                mScrollY = mScroller.getCurrY();
                // The scrolling listener hears drags and flings but not the snap.
                if (!mSettling && mOnScrollingListener != null) mOnScrollingListener.onScrolling();
                invalidate();
                postOnAnimation(this);
            } else if (!mSettling) {
                settle();
            } else {
                mSettling = false;
                // Rounded again because the scroller works in whole pixels. Example: row height
                // 42.5 and a snap from 100 to 127.5 move by (int)27.5 = 27 and stop at 127;
                // rounding gives 127.5.
                mScrollY = Math.round(mScrollY / mItemHeight) * mItemHeight;
                invalidate();
                if (mListener != null && !mItems.isEmpty()) mListener.onItemSelected(getSelectedItem());
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoopView);
        mTextPaint.setTextSize(ta.getDimension(R.styleable.LoopView_lib_loopTextSize, 16 * density));
        mCenterTextColor = ta.getColor(R.styleable.LoopView_lib_loopCenterTextColor, 0xFF333333);
        mOuterTextColor = ta.getColor(R.styleable.LoopView_lib_loopOuterTextColor, 0xFFAAAAAA);
        mDividerPaint.setColor(ta.getColor(R.styleable.LoopView_lib_loopDividerColor, 0xFFE5E5E5));
        // OR-ing with 1 makes the count odd so there is a middle row: 7 stays 7, and 6 becomes 7.
        mVisibleItems = ta.getInt(R.styleable.LoopView_lib_loopVisibleItems, 7) | 1;
        ta.recycle();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = mTextPaint.getTextSize() * 2;
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down is needed for the detector to report the later scroll and
                // fling.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one, so moving the finger
                // up raises mScrollY and brings later items to the middle.
                mScrollY = clamp(mScrollY + distanceY);
                if (mOnScrollingListener != null) mOnScrollingListener.onScrolling();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // When looping, the bounds are half the int range, wide enough that a fling is not
                // stopped by them; otherwise the fling stops at the first or last row.
                int min = mLoop ? Integer.MIN_VALUE / 2 : 0;
                int max = mLoop ? Integer.MAX_VALUE / 2 : (int) maxScroll();
                // The velocity is negated for the same reason as the drag: an upward fling has a
                // negative velocityY but must raise the offset.
                mScroller.fling(0, (int) mScrollY, 0, (int) -velocityY, 0, 0, min, max);
                // Cleared so that the runnable settles when the fling ends instead of reporting.
                mSettling = false;
                postOnAnimation(mScrollStep);
                return true;
            }
        });
    }

    /** Text shown for an item. */
    protected String bindData(T data) {
        return String.valueOf(data);
    }

    /** Replaces the items; the selected index stays, within the new list. */
    public void setItems(List<? extends T> items) {
        // The index is read before clearing, and setCurrentPosition clamps it into the new list.
        // Example: index 8 of 10 items becomes index 4 when 5 items are set.
        int selected = getSelectedItem();
        mItems.clear();
        if (items != null) mItems.addAll(items);
        setCurrentPosition(selected);
    }

    public void setNotLoop() {
        mLoop = false;
    }

    /** Puts the item at position on the middle row at once, without telling the listener. */
    public void setCurrentPosition(int position) {
        stop();
        // Cancels any fling or snap first and does not notify the listener. An empty list gives
        // min(position, −1), then max(0, …) = 0, so the offset resets to 0.
        mScrollY = Math.max(0, Math.min(position, mItems.size() - 1)) * mItemHeight;
        invalidate();
    }

    /** Index of the item on the middle row (0 when there are no items). */
    public int getSelectedItem() {
        int n = mItems.size();
        if (n == 0) return 0;
        // Example: row height 64 and offset −64 give i = −1; looping over 5 items wraps it to 4,
        // and without looping it clamps to 0.
        int i = Math.round(mScrollY / mItemHeight);
        return mLoop ? ((i % n) + n) % n : Math.max(0, Math.min(i, n - 1));
    }

    public T getSelectedItemData() {
        return mItems.isEmpty() ? null : mItems.get(getSelectedItem());
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setOnScrollingListener(OnScrollingListener listener) {
        mOnScrollingListener = listener;
    }

    private float maxScroll() {
        return Math.max(0, mItems.size() - 1) * mItemHeight;
    }

    private float clamp(float y) {
        return mLoop ? y : Math.max(0, Math.min(y, maxScroll()));
    }

    private void stop() {
        // Drops the queued frame and halts the scroller, so no stale step runs after a new touch
        // or an index change.
        removeCallbacks(mScrollStep);
        mScroller.forceFinished(true);
        mSettling = false;
    }

    /** Scrolls to the nearest item, then tells the listener. */
    private void settle() {
        // The offset is clamped before rounding, so a non-looping wheel never snaps past its ends.
        // Example: row height 64 and offset 100 give 1.5625, which rounds to 2, so the target is
        // 128, reached by a 28 px scroll over 200 ms.
        float target = Math.round(clamp(mScrollY) / mItemHeight) * mItemHeight;
        mSettling = true;
        mScroller.startScroll(0, (int) mScrollY, 0, (int) (target - mScrollY), 200);
        postOnAnimation(mScrollStep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is refused and passes on to the views below.
        if (mItems.isEmpty()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stop();
            // Keeps scrolling parents from taking over a drag on the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector has already run onFling for this lift, so an unfinished scroller means a
        // fling is under way and will settle itself; otherwise a plain drag or a cancelled touch
        // is snapped here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            settle();
        }
        // The lift is claimed even when the detector did not handle it.
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        // The width fits the widest row text, and the height fits mVisibleItems rows plus padding,
        // e.g. 7 rows of 32 dp give 224 dp. resolveSize lets the parent's spec limit both.
        for (T item : mItems) textWidth = Math.max(textWidth, mTextPaint.measureText(bindData(item)));
        setMeasuredDimension(
                resolveSize((int) textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (mVisibleItems * mItemHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // The two lines frame the middle row.
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mDividerPaint);
        int n = mItems.size();
        if (n == 0) return;
        // half is the number of whole rows from the centre to an edge plus one, so partly shown
        // rows at both edges are drawn too.
        int half = (int) (centerY / mItemHeight) + 1;
        int first = (int) Math.floor(mScrollY / mItemHeight) - half;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int k = first; k <= first + 2 * half + 1; k++) {
            // Without looping, k outside 0 to n−1 has no item and is skipped, leaving blank rows
            // past the ends.
            int index = mLoop ? ((k % n) + n) % n : k;
            if (index < 0 || index >= n) continue;
            // Example: centre 112, row height 64 and offset 100 put row 2 at 112 + 128 − 100 =
            // 140, within 32 of the centre, so it gets the centre colour.
            float y = centerY + k * mItemHeight - mScrollY;
            mTextPaint.setColor(Math.abs(y - centerY) < mItemHeight / 2 ? mCenterTextColor : mOuterTextColor);
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(bindData(mItems.get(index)), x, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
