/*
 * Groups three nested dialog callbacks: a plain view click, submitted text with its dialog, and
 * text paired with an int way.
 */
package com.veltano.nativegab.biz.callback;

import android.app.Dialog;
import android.view.View;

public interface DialogClickListener {

    interface ClickCallBack {
        void onDialogClick(View view);
    }

    interface InputDialogCallBack {
        void callback(String content, Dialog dialog);
    }

    interface RefuseCallBack {
        void callBack(String content, int way);
    }
}
