package timer;

import android.os.CountDownTimer;

/**
 * Spaces the interstitial ads: after one is dismissed, canShowAd stays false until this timer has
 * run out. Exit and the timer's end set it back to true.
 */
public final class AdCountDownTimer extends CountDownTimer {
    public static final long AD_INTERVAL_MILLIS = 60_000;
    public static boolean canShowAd = true;
    public static CountDownTimer timer;

    public AdCountDownTimer() {
        super(AD_INTERVAL_MILLIS, AD_INTERVAL_MILLIS);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        canShowAd = true;
    }
}
