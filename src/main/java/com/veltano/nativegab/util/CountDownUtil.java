package com.veltano.nativegab.util;

import android.os.CountDownTimer;

import com.veltano.nativegab.biz.callback.CountDownListener;

/**
 * 倒计时工具类: 欢迎页3秒, 验证码60秒, 每秒回调一次
 * Only one count runs at a time: starting a new one cancels the running one. Start it from the
 * main thread; the callbacks arrive there.
 */
public class CountDownUtil {
    private static final long WELCOME_TIME = 3 * 1000;
    private static final long VALID_CODE_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    private static CountDownUtil mInstance;
    private CountDownTimer mTimer;

    public static synchronized CountDownUtil getInstance() {
        if (mInstance == null) {
            mInstance = new CountDownUtil();
        }
        return mInstance;
    }

    private CountDownUtil() {
    }

    /**
     * 欢迎页倒计时
     */
    public void startWelComeCount(CountDownListener listener) {
        startCount(WELCOME_TIME, listener);
    }

    /**
     * 验证码倒计时
     */
    public void startValidCodeCount(CountDownListener listener) {
        startCount(VALID_CODE_TIME, listener);
    }

    /**
     * 取消倒计时, onFinish不再回调
     */
    public void cancelCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void startCount(long millisInFuture, final CountDownListener listener) {
        cancelCount();
        mTimer = new CountDownTimer(millisInFuture, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整为剩余秒数, e.g. 59990 ms -> 60
                listener.onTick((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                mTimer = null;
                listener.onFinish();
            }
        };
        mTimer.start();
    }
}
