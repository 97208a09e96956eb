package com.lorvadex.cybermall.utils;

import android.os.CountDownTimer;

/**
 * Countdown for the crowd-funding end time: onTick every countDownInterval ms, then onFinish.
 */
public abstract class CustomCountDownTimer extends CountDownTimer {

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
