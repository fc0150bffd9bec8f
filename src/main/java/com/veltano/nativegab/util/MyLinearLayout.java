/*
 * A LinearLayout that always measures itself as a square whose side is the width allowed by its
 * parent. It first takes the default size for both dimensions, then measures again with that width
 * as an EXACTLY spec for width and height alike.
 */
package com.veltano.nativegab.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 以宽度为边长的正方形布局
 */
public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // getDefaultSize with 0 returns 0 for an UNSPECIFIED spec and the spec's size for AT_MOST
        // or EXACTLY.
        width = getDefaultSize(width, widthMeasureSpec);//设置宽
        height = getDefaultSize(height, heightMeasureSpec);//设置高
        setMeasuredDimension(width, height);
        //单方面设置宽
        int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        // Passing the width spec as the height spec too makes super size the children and set the
        // final size to width by width, for example 300 by 300 px, replacing the earlier
        // setMeasuredDimension.
        super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec);
    }
}
