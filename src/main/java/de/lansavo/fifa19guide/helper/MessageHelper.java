/*
 * Shows toast messages from any thread by posting the Toast onto the given activity's UI thread;
 * timeLong picks LENGTH_LONG, otherwise LENGTH_SHORT is used.
 */
package de.lansavo.fifa19guide.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class MessageHelper {

    public synchronized static void ShowToastMessage(final String toastText, final Context context, final boolean timeLong)
    {
        // The Context is cast to Activity, so callers must pass an Activity instance or the cast
        // throws ClassCastException.
        ShowToastMessage(toastText, (Activity)context, timeLong);
    }

    public synchronized static void ShowToastMessage(final String toastText, final Activity mainActivity, final boolean timeLong)
    {
        // runOnUiThread runs the Runnable at once when already on the UI thread and otherwise
        // queues it, so background threads can request toasts.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (timeLong) {
                    Toast.makeText(mainActivity,
                            toastText,
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(mainActivity,
                            toastText,
                            Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
}
