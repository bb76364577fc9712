/*
 * Filters out repeated taps: onClick calls the subclass's onSingleClick only when more than 600 ms
 * of uptime have passed since the previous click on this listener.
 */
package de.lansavo.fifa19guide.gui.helper;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;
    private long _lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - _lastClickTime;
        // The time is stored even when the click is dropped, so steady rapid tapping stays ignored
        // until a gap longer than 600 ms appears.
        _lastClickTime = currentClickTime;

        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
