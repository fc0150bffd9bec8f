/*
 * Long-click counterpart of AdapterClickListener, passing the view, position and typed item data.
 */
package com.veltano.nativegab.biz.callback;

import android.view.View;

public interface AdapterLongClickListener<T> {
    public void onLongClicked(View view, int position, T data);
}
