/*
 * Adds a RecyclerView item decoration that reserves a strip after each item and paints a divider
 * in it, stacked below items in a vertical list and to their right in a horizontal one. Each
 * constructor first runs the two-argument one, which checks the orientation and loads the theme's
 * listDivider drawable. The other two then either swap in a drawable resource or add a solid-color
 * Paint. onDraw picks drawVertical or drawHorizontal from the orientation fixed at construction.
 * Each pass paints the drawable and then the paint rectangle, whichever of the two are non-null.
 */
package com.veltano.nativegab.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration{

    /**
     * A single-entry attribute array, so that index 0 of the styled attributes is the theme's
     * listDivider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int mOrientation = -1;
    private Drawable mDivider;
    /**
     * Divider thickness in pixels. The two-argument constructor keeps this default of 2 whatever
     * size the theme drawable has.
     */
    private int mDividerHeight = 2;
    private Paint mPaint;

    /**
     * Any orientation other than LinearLayoutManager.VERTICAL or HORIZONTAL throws
     * IllegalArgumentException. The theme drawable read here may be null, and then only mPaint can
     * draw anything.
     */
    public RecycleViewDivider(Context context,int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL){
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        mDivider = typedArray.getDrawable(0);
        // Releases the TypedArray once its one drawable has been read.
        typedArray.recycle();
    }

    /**
     * Replaces the theme drawable with the given resource, and takes the divider thickness from
     * that drawable's intrinsic height.
     */
    public RecycleViewDivider(Context context,int orientation,int drawableId) {
        this(context,orientation);
        mDivider = ContextCompat.getDrawable(context,drawableId);
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * Adds a solid color of the given pixel thickness. mDivider still holds the theme drawable, so
     * both are drawn into the same rectangle.
     */
    public RecycleViewDivider(Context context,int orientation,int dividerHeight,int dividerColor) {
        this(context,orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves mDividerHeight pixels below every item in a vertical list, to its right in a
        // horizontal one, where the divider is drawn.
        if (mOrientation == LinearLayoutManager.VERTICAL ){
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL ){
            drawVertical(c,parent);
        } else {
            drawHorizontal(c,parent);
        }
    }

    // 画 横向 divider
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each divider spans the parent's height inside its padding. Its left edge is the child's
        // right plus its right margin. For example, a child with right 300, rightMargin 8 and
        // thickness 2 gets the strip from 308 to 310.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childSize = parent.getChildCount();
        //画 线是 childSize 个
        for (int i = 0; i< childSize; i++){
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null){
                mDivider.setBounds(left,top,right,bottom);
                mDivider.draw(c);
            }
            if (mPaint != null){
                c.drawRect(left,top,right,bottom,mPaint);
            }
        }
    }

    // 画 竖向 divider
    private void drawVertical(Canvas c, RecyclerView parent) {
        // Each line spans the parent's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childSize = parent.getChildCount();
        //画 线 是 childSize -1 个
        for (int i = 0; i < childSize - 1; i++){
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null){
                mDivider.setBounds(left,top,right,bottom);
                mDivider.draw(c);
            }
            if (mPaint != null){
                c.drawRect(left,top,right,bottom,mPaint);
            }
        }
    }
}
