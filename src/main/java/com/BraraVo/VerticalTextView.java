/*
 * Draws a TextView's text rotated by a quarter turn, so it reads top-to-bottom or bottom-to-top.
 * The direction is fixed once in the constructor from the gravity set in XML. Measuring swaps
 * width and height so the layout reserves space for the rotated text.
 */
package com.BraraVo;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    /**
     * True turns the text 90° clockwise and false turns it 90° counterclockwise.
     */
    public final boolean rotateRight;

    public VerticalTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        // bottom gravity rotates the text to the left, everything else to the right
        final int gravity = getGravity();
        // A bottom gravity is rewritten to top, keeping the horizontal bits, and marks the text
        // for counterclockwise rotation.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            rotateRight = false;
        } else {
            rotateRight = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        final TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        final float angle;
        if (rotateRight) {
            // Moving the origin to the top-right corner before a 90° turn makes the text's x axis
            // run downward inside the view.
            canvas.translate(getWidth(), 0);
            angle = 90;
        } else {
            // Moving the origin to the bottom-left corner before a −90° turn makes the text run
            // upward.
            canvas.translate(0, getHeight());
            angle = -90;
        }
        canvas.rotate(angle);
        // The padding offset is applied after rotation, so it is measured along the text's own
        // axes.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        // Only the text layout is drawn here, instead of calling `super.onDraw`.
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with swapped dimensions since the text is drawn rotated
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The result is swapped back. For example, a 200-by-40 size measured for horizontal text
        // is reported as 40 wide and 200 tall.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
