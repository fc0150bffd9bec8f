/*
 * A ViewPager subclass that adds no behaviour of its own beyond the two standard constructors.
 */
package com.veltano.nativegab.util.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 大图浏览用的ViewPager(布局activity_big_image中的view_pager)
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    /**
     * Used when the pager is inflated from layout XML.
     */
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
