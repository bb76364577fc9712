/*
 * Checks that OnSingleClickListener passes a click on only when more than 600 ms have gone by
 * since the previous click, whether that one counted or was dropped, using Robolectric's
 * controllable clock.
 */
package de.lansavo.fifa19guide.gui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import de.lansavo.fifa19guide.gui.helper.OnSingleClickListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class OnSingleClickListenerTest {

    private int _clicks = 0;

    @Test
    public void clicksWithin600MsOfTheLastOneAreDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                _clicks++;
            }
        };

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        listener.onClick(view);
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        // Comes 400 ms after the first click, inside the window, so it is dropped.
        listener.onClick(view);
        // 800 ms after the first click, but only 400 ms after the dropped one
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        listener.onClick(view);
        // Comes 601 ms after the previous click, just past the window, so it counts; the expected
        // two are the first and this last click.
        ShadowSystemClock.advanceBy(Duration.ofMillis(601));
        listener.onClick(view);

        assertEquals(2, _clicks);
    }
}
