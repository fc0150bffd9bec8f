package com.veltano.nativegab.biz.callback;

public interface CountDownListener {
    /**
     * Receives the whole seconds still left before onFinish, e.g. 60, 59, ... 1.
     */
    void onTick(long secondsUntilFinished);

    void onFinish();
}
