package com.veltano.nativegab.util.tip;

/**
 * Tip and loading-dialog operations a presenter calls on its screen.
 */
public interface ITipPresenter {
    // 显示提示
    void showToast(String str);
    // 显示 ProgressDialog
    void showProgressDialog(String loadingTip);
    // 隐藏 ProgressDialog
    void hideProgressDialog();
}
