package com.veltano.nativegab.biz.callback;

public interface CountDownListener {
    /**
     * Receives the milliseconds still left before onFinish.
     */
    void onTick(long millisUntilFinished);

    void onFinish();
}
