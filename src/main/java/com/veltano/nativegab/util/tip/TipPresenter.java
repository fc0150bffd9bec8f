/*
 * Implements ITipPresenter for one Context. Toasts are shown only while that context's class is
 * the one named in GABApplication.currentActivityName. A single loading dialog is tracked in
 * mDialog, so each show replaces the previous dialog and each hide dismisses it.
 */
package com.veltano.nativegab.util.tip;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.dou361.dialogui.DialogUIUtils;
import com.veltano.nativegab.GABApplication;
import com.veltano.nativegab.util.ToastUtils;

/**
 * Activity 级别 控制 ProgressDialog 的显示和隐藏
 */

public class TipPresenter implements ITipPresenter{
    private Context context;

    public TipPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void showToast(String str) {
        // Matches by fully qualified class name. A toast asked for by a screen that is not current
        // is dropped with no sign. Two live instances of the same activity class would both pass.
        if (!TextUtils.equals(GABApplication.currentActivityName,context.getClass().getName())){
            return;
        }
        ToastUtils.shortTimeToast(context,str);
    }

    private Dialog mDialog;
    @Override
    public void showProgressDialog(String loadingTip) {
        // An earlier dialog still shown is dismissed first, so none is left behind when mDialog
        // is replaced.
        hideProgressDialog();
        mDialog = DialogUIUtils.showLoadingVertical(context, loadingTip).show();

    }

    @Override
    public void hideProgressDialog() {
        // mDialog is cleared only when the dialog is still showing. A dialog already dismissed
        // elsewhere stays referenced until the next showProgressDialog replaces it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
