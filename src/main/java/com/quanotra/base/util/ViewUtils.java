/*
 * Tracks one touch gesture from the raw screen coordinates passed to setTouchEvent. ACTION_DOWN
 * records the press point and clears all flags. Each ACTION_MOVE updates whether the finger has
 * passed the touch slop on each axis and which side of the press point it now lies on. Callers
 * read the results through the getters between events.
 */
package com.quanotra.base.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

@SuppressWarnings("unused")
public class ViewUtils {

    /**
     * Slop distance in pixels from ViewConfiguration, already scaled for the display.
     */
    private final int mTouchSlop; // touch slop is minimum moving pixel
    private float mPressRawX;
    private float mPressRawY;
    private boolean mIsXMoved;
    private boolean mIsYMoved;

    private boolean mIsMoveLeft;
    private boolean mIsMoveRight;

    private boolean mIsMoveTop;
    private boolean mIsMoveBottom;

    public ViewUtils(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getTouchSlop() {
        return mTouchSlop;
    }

    public void setTouchEvent(MotionEvent event) {
        // getAction is not masked, so only these two actions are handled; pointer, up and cancel
        // events leave the flags unchanged until the next down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mPressRawX = event.getRawX();
                mPressRawY = event.getRawY();
                mIsXMoved = false;
                mIsYMoved = false;

                mIsMoveLeft = false;
                mIsMoveRight = false;

                mIsMoveTop = false;
                mIsMoveBottom = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getRawX();
                float currentY = event.getRawY();

                // Once past the slop, a moved flag stays true even if the finger comes back.
                // Example: with a slop of 8, a move from x 100 to 109 sets isXMoved, and a return
                // to 100 keeps it set.
                if (!mIsXMoved)
                    mIsXMoved = Math.abs(event.getRawX() - mPressRawX) > mTouchSlop;

                if (!mIsYMoved)
                    mIsYMoved = Math.abs(event.getRawY() - mPressRawY) > mTouchSlop;

                // check move direction
                if (!mIsMoveLeft) {
                    // The direction flags ignore the slop and follow the current position: any
                    // offset to the left clears right, and the reverse also holds; a position
                    // equal to the press point keeps the previous direction.
                    mIsMoveLeft = currentX < mPressRawX;
                    if (mIsMoveLeft) {
                        mIsMoveRight = false;
                    }
                }
                if (!mIsMoveRight) {
                    mIsMoveRight = currentX > mPressRawX;
                    if (mIsMoveRight) {
                        mIsMoveLeft = false;
                    }
                }

                if (!mIsMoveTop) {
                    mIsMoveTop = currentY < mPressRawY;
                    if (mIsMoveTop) {
                        mIsMoveBottom = false;
                    }
                }
                if (!mIsMoveBottom) {
                    mIsMoveBottom = currentY > mPressRawY;
                    if (mIsMoveBottom) {
                        mIsMoveTop = false;
                    }
                }
                break;
            }
        }
    }

    public boolean isMoved() {
        return mIsXMoved || mIsYMoved;
    }

    public boolean isXMoved() {
        return mIsXMoved;
    }

    public boolean isYMoved() {
        return mIsYMoved;
    }

    public boolean isMoveLeft() {
        return mIsMoveLeft;
    }

    public boolean isMoveRight() {
        return mIsMoveRight;
    }

    public boolean isMoveTop() {
        return mIsMoveTop;
    }

    public boolean isMoveBottom() {
        return mIsMoveBottom;
    }
}
