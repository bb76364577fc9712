/*
 * Static helpers shared by the screens: random numbers, turning a control's token array into
 * padded text views, finding a control's controller drawable and unpacked video, pixel conversion
 * and display metrics, and a cached asset font. A control id is the common key. It names the
 * drawable looked up in the resources and the file <id>.mp4 in the videos folder of app storage,
 * which MainActivity fills from the expansion archive.
 */
package de.lansavo.fifa19guide;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.view.View;

import de.lansavo.fifa19guide.gui.control.EaSportTextView;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class GlobFuncs {

    private static final String EA_SPORTS_FONT = "fonts/easports.ttf";
    private static final String VIDEO_FOLDER = "videos";
    private static final String VIDEO_EXTENSION = ".mp4";
    private static final int CONTROL_VIEW_PADDING_DP = 4;

    private static final Random _random = new Random();
    /**
     * Loaded on first use by getEaSportsTypeface and kept for the rest of the process.
     */
    private static Typeface _eaSportsTypeface = null;

    // min and max are both included
    public static int getRandomNumber(int min, int max) {
        // nextInt(max - min + 1) gives 0 to max - min, so min 1 and max 3 yield 1, 2 or 3; if max
        // is below min, the bound is zero or negative and nextInt throws.
        return min + _random.nextInt(max - min + 1);
    }

    /**
     * One text view per token, labelled for the console type in the settings, in the dialog
     * theme's text colour so that it reads on the dialog's background.
     */
    public static ArrayList<View> createViewList(Context context, Constants.EControlView[] controlViews) {
        // Read once per call, so views already built keep their labels when the console type is
        // switched later.
        Constants.EConsoleType consoleType = ApplicationSettings.getInstance(context).getConsoleType();
        // At a density of 2.0, 4 dp gives 8 px on every side.
        int padding = getPxFromDp(context, CONTROL_VIEW_PADDING_DP);
        ArrayList<View> viewList = new ArrayList<>();
        Context dialogContext = new ContextThemeWrapper(context, R.style.AppThemeDialog);

        for (Constants.EControlView controlView : controlViews) {
            EaSportTextView textView = new EaSportTextView(dialogContext);
            textView.setText(controlView.getLabel(consoleType));
            textView.setPadding(padding, padding, padding, padding);
            viewList.add(textView);
        }

        return viewList;
    }

    // the drawable named after the control id, 0 if there is none
    public static int getControllerAnimationResId(Context context, String controlId) {
        return context.getResources().getIdentifier(controlId, "drawable", context.getPackageName());
    }

    public static boolean isControllerAnimationAvailable(Context context, String controlId) {
        return getControllerAnimationResId(context, controlId) != 0;
    }

    public static File getVideoAnimationFolder(Context context) {
        return new File(context.getFilesDir(), VIDEO_FOLDER);
    }

    public static File getVideoAnimationFile(Context context, String controlId) {
        return new File(getVideoAnimationFolder(context), controlId + VIDEO_EXTENSION);
    }

    public static boolean isVideoAnimationAvailable(Context context, String controlId) {
        return getVideoAnimationFile(context, controlId).exists();
    }

    public static int getPxFromDp(Context context, int dp) {
        // Rounds to the nearest pixel, so 3 dp at a density of 1.5 is 4.5, which becomes 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getDiplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDiplayHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimension may be absent; getIdentifier then gives 0 and the height is
        // reported as 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static Typeface getEaSportsTypeface(Context context) {
        if (_eaSportsTypeface == null) {
            _eaSportsTypeface = Typeface.createFromAsset(context.getAssets(), EA_SPORTS_FONT);
        }

        return _eaSportsTypeface;
    }
}
