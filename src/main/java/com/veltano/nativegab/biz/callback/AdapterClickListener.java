/*
 * Generic callback reporting a clicked view, its adapter position and typed item data.
 */
package com.veltano.nativegab.biz.callback;

import android.view.View;

public interface AdapterClickListener<T>{
    public void onClicked(View view, int position, T data);
}
