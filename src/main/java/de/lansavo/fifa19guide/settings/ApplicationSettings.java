/*
 * Reads and writes the app's settings in one private preferences file: full-version purchase
 * status, a security payload, one flag per favourite control, controller colour and console type.
 * Each getter gives a fixed default when its key is absent. Each setter applies its change in
 * memory at once and writes it to disk in the background. Enum settings are stored by constant
 * name.
 */
package de.lansavo.fifa19guide.settings;

import android.content.Context;
import android.content.SharedPreferences;

import de.lansavo.fifa19guide.Constants;

/**
 * The app's settings in its shared preferences. Like the control lists, every getInstance call
 * swaps in the caller's context.
 */
public class ApplicationSettings {

    private static final String PREFERENCES_NAME = "fifa19guide_settings";
    private static final String KEY_PURCHASE_STATUS_FULL_VERSION = "purchase_status_full_version";
    private static final String KEY_SECURITY_PAYLOAD = "security_payload";
    private static final String KEY_CONTROL_FAVORITE = "control_favorite_";
    private static final String KEY_CONTROLLER_COLOR = "controller_color";
    private static final String KEY_CONSOLE_TYPE = "console_type";

    /**
     * Created on the first call and kept for the process; only _context changes afterwards.
     */
    private static ApplicationSettings instance = null;

    private Context _context;

    public static ApplicationSettings getInstance(Context context) {
        if (instance == null) {
            instance = new ApplicationSettings();
        }
        // Overwritten on every call, so reads and writes use the last caller's context until the
        // next getInstance.
        instance._context = context;
        return instance;
    }

    private ApplicationSettings() {
    }

    private SharedPreferences getPreferences() {
        return _context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean getPurchaseStatusFullVersion() {
        return getPreferences().getBoolean(KEY_PURCHASE_STATUS_FULL_VERSION, false);
    }

    public void setPurchaseStatusFullVersion(boolean purchased) {
        getPreferences().edit().putBoolean(KEY_PURCHASE_STATUS_FULL_VERSION, purchased).apply();
    }

    public String getSecurityPayload() {
        return getPreferences().getString(KEY_SECURITY_PAYLOAD, "");
    }

    public void setSecurityPayload(String securityPayload) {
        getPreferences().edit().putString(KEY_SECURITY_PAYLOAD, securityPayload).apply();
    }

    public boolean getControlFavorite(String controlId) {
        // The key is the prefix plus the id, so control_movement_sprint becomes
        // control_favorite_control_movement_sprint; an id never set reads as false.
        return getPreferences().getBoolean(KEY_CONTROL_FAVORITE + controlId, false);
    }

    public void setControlFavorite(String controlId, boolean favorite) {
        getPreferences().edit().putBoolean(KEY_CONTROL_FAVORITE + controlId, favorite).apply();
    }

    public Constants.EControllerColor getControllerColor() {
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        return Constants.EControllerColor.valueOf(getPreferences().getString(KEY_CONTROLLER_COLOR, Constants.EControllerColor.DEFAULT.name()));
    }

    public Constants.EConsoleType getConsoleType() {
        // Gives PLAYSTATION when nothing is stored yet.
        return Constants.EConsoleType.valueOf(getPreferences().getString(KEY_CONSOLE_TYPE, Constants.EConsoleType.PLAYSTATION.name()));
    }

    public void setConsoleType(Constants.EConsoleType consoleType) {
        getPreferences().edit().putString(KEY_CONSOLE_TYPE, consoleType.name()).apply();
    }
}
