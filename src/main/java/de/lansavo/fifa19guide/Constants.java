/*
 * Holds the app's fixed enumerations: console type, trophy grade, controller background images and
 * the input tokens that spell out a control. A control's input sequence is an array of
 * EControlView tokens. GlobFuncs.createViewList turns each token into a text view with getLabel,
 * picking the label by the console type held in ApplicationSettings. Console type and controller
 * colour are stored in the preferences by constant name, so those names must stay stable.
 */
package de.lansavo.fifa19guide;

public class Constants {

    /**
     * Stored in the preferences by name() and read back with valueOf, so renaming a constant makes
     * valueOf throw for a setting saved under the old name.
     */
    public enum EConsoleType {
        PLAYSTATION,
        XBOX
    }

    /**
     * MainActivity passes a constant straight into the achievement details format, so its name is
     * the text the user reads.
     */
    public enum ETrophyType {
        BRONZE,
        SILVER,
        GOLD
    }

    /**
     * Each colour carries one background drawable per console type; ApplicationSettings falls back
     * to DEFAULT when nothing is stored.
     */
    public enum EControllerColor {
        DEFAULT(R.drawable.controller_ps, R.drawable.controller_xbox);

        private final int _resBackgroundPSImgId;
        private final int _resBackgroundXboxImgId;

        EControllerColor(int resBackgroundPSImgId, int resBackgroundXboxImgId) {
            this._resBackgroundPSImgId = resBackgroundPSImgId;
            this._resBackgroundXboxImgId = resBackgroundXboxImgId;
        }

        public int getResBackgroundPSImgId() {
            return _resBackgroundPSImgId;
        }

        public int getResBackgroundXboxImgId() {
            return _resBackgroundXboxImgId;
        }
    }

    /**
     * One token of a control's input sequence, with its label on a PlayStation and on an Xbox
     * controller.
     */
    public enum EControlView {
        BUTTON_BOTTOM("Cross", "A"),
        BUTTON_RIGHT("Circle", "B"),
        BUTTON_LEFT("Square", "X"),
        BUTTON_TOP("Triangle", "Y"),
        BUTTON_L1("L1", "LB"),
        BUTTON_R1("R1", "RB"),
        BUTTON_L2("L2", "LT"),
        BUTTON_R2("R2", "RT"),
        VIEW_OR_TOUCHPAD_BUTTON("Touchpad", "View"),
        /**
         * D-pad tokens use the one-label constructor, so both console types show the same text.
         */
        CURSOR_UP("D-pad \u2191"),
        CURSOR_DOWN("D-pad \u2193"),
        CURSOR_LEFT("D-pad \u2190"),
        CURSOR_RIGHT("D-pad \u2192"),
        STICK_LEFT("L", "LS"),
        STICK_LEFT_TAP("L3", "LS click"),
        STICK_LEFT_MOVE_UP("L \u2191", "LS \u2191"),
        STICK_LEFT_MOVE_DOWN("L \u2193", "LS \u2193"),
        STICK_LEFT_MOVE_LEFT("L \u2190", "LS \u2190"),
        STICK_LEFT_MOVE_RIGHT("L \u2192", "LS \u2192"),
        STICK_LEFT_MOVE_TOP_LEFT_DIAGONALLY("L \u2196", "LS \u2196"),
        STICK_LEFT_MOVE_TOP_RIGHT_DIAGONALLY("L \u2197", "LS \u2197"),
        STICK_RIGHT("R", "RS"),
        STICK_RIGHT_TAP("R3", "RS click"),
        STICK_RIGHT_MOVE_UP("R \u2191", "RS \u2191"),
        STICK_RIGHT_MOVE_DOWN("R \u2193", "RS \u2193"),
        STICK_RIGHT_MOVE_LEFT("R \u2190", "RS \u2190"),
        STICK_RIGHT_MOVE_RIGHT("R \u2192", "RS \u2192"),
        STICK_RIGHT_MOVE_BOTTOM_LEFT_DIAGONALLY("R \u2199", "RS \u2199"),
        STICK_RIGHT_MOVE_BOTTOM_RIGHT_DIAGONALLY("R \u2198", "RS \u2198"),
        STICK_RIGHT_MOVE_C_TOP_TO_RIGHT("R \u2191 \u21bb \u2192", "RS \u2191 \u21bb \u2192"),
        STICK_RIGHT_MOVE_C_LEFT_TO_TOP("R \u2190 \u21bb \u2191", "RS \u2190 \u21bb \u2191"),
        STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT("R \u2192 \u21bb \u2190", "RS \u2192 \u21bb \u2190"),
        STICK_RIGHT_MOVE_C_BOTTOM_TO_LEFT("R \u2193 \u21bb \u2190", "RS \u2193 \u21bb \u2190"),
        STICK_RIGHT_MOVE_C_BOTTOM_TO_RIGHT("R \u2193 \u21bb \u2192", "RS \u2193 \u21bb \u2192"),
        STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM("R \u2193 \u21bb \u2193", "RS \u2193 \u21bb \u2193"),
        STICK_RIGHT_MOVE_NC_TOP_TO_LEFT("R \u2191 \u21ba \u2190", "RS \u2191 \u21ba \u2190"),
        STICK_RIGHT_MOVE_NC_RIGHT_TO_TOP("R \u2192 \u21ba \u2191", "RS \u2192 \u21ba \u2191"),
        STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT("R \u2190 \u21ba \u2192", "RS \u2190 \u21ba \u2192"),
        STICK_RIGHT_MOVE_NC_BOTTOM_TO_LEFT("R \u2193 \u21ba \u2190", "RS \u2193 \u21ba \u2190"),
        STICK_RIGHT_MOVE_NC_BOTTOM_TO_RIGHT("R \u2193 \u21ba \u2192", "RS \u2193 \u21ba \u2192"),
        STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM("R \u2193 \u21ba \u2193", "RS \u2193 \u21ba \u2193"),
        /**
         * Words and symbols that join or qualify the button tokens, such as BUTTON_L1, PLUS,
         * BUTTON_BOTTOM, which createViewList turns into three views side by side; these also have
         * one label for both consoles.
         */
        PLUS("+"),
        THEN("then"),
        SLASH("/"),
        HOLD("hold"),
        RELEASE("release"),
        TAP("tap"),
        DOUBLE_TAP("double tap"),
        TRIPLE_TAP("triple tap"),
        FLICK("flick"),
        TIMING("timing"),
        AWAY_FROM_BALL("away from the ball"),
        TOWARDS_BALL("towards the ball"),
        MOVE_SIDE_TO_SIDE("side to side");

        private final String _playStationLabel;
        private final String _xboxLabel;

        EControlView(String label) {
            this(label, label);
        }

        EControlView(String playStationLabel, String xboxLabel) {
            this._playStationLabel = playStationLabel;
            this._xboxLabel = xboxLabel;
        }

        /**
         * Only EConsoleType.XBOX picks the second label; PLAYSTATION and also null fall to the
         * first, so a missing type shows the PLAYSTATION text.
         */
        public String getLabel(EConsoleType consoleType) {
            return consoleType == EConsoleType.XBOX ? _xboxLabel : _playStationLabel;
        }
    }
}
