/*
 * Data holders for the guide's lists. The control lists group TControlInfo entries into
 * TControlCategory objects, and MainActivity flattens these into one list and opens a dialog per
 * entry. TAchievmentInfo carries what the achievement dialog shows. The values are set at
 * construction; only a control's favourite flag changes afterwards.
 */
package de.lansavo.fifa19guide;

import java.util.ArrayList;

public class Types {

    /**
     * One control: its category, its id (also the name of its controller animation and video),
     * its title and its input sequence.
     */
    public static class TControlInfo {
        private boolean _isNew;
        private boolean _isFeatured;
        private int _categoryResId;
        private String _controlId;
        private int _titleResId;
        /**
         * Kept as the very array passed in and handed out unchanged by getViewList, so a change
         * through either reference shows in both.
         */
        private Constants.EControlView[] _viewList;
        /**
         * Not persisted here: it starts false, and MainActivity copies the stored value from
         * ApplicationSettings into it before opening a control's dialog.
         */
        private boolean _isFavorite = false;

        /**
         * Chains to the full constructor with isNew and isFeatured both false; the trailing tokens
         * become the input sequence in the order written.
         */
        public TControlInfo(int categoryResId, String controlId, int titleResId, Constants.EControlView... viewList) {
            this(false, false, categoryResId, controlId, titleResId, viewList);
        }

        public TControlInfo(boolean isNew, int categoryResId, String controlId, int titleResId, Constants.EControlView... viewList) {
            this(isNew, false, categoryResId, controlId, titleResId, viewList);
        }

        public TControlInfo(boolean isNew, boolean isFeatured, int categoryResId, String controlId, int titleResId, Constants.EControlView... viewList) {
            this._isNew = isNew;
            this._isFeatured = isFeatured;
            this._categoryResId = categoryResId;
            this._controlId = controlId;
            this._titleResId = titleResId;
            this._viewList = viewList;
        }

        public String getControlId() {
            return _controlId;
        }

        public int getTitleResId() {
            return _titleResId;
        }

        public Constants.EControlView[] getViewList() {
            return _viewList;
        }

        public boolean isFavorite() {
            return _isFavorite;
        }

        public void setFavorite(boolean isFavorite) {
            this._isFavorite = isFavorite;
        }
    }

    public static class TControlCategory {
        private int _titleResId;
        /**
         * Held as passed, not copied; MainActivity appends the entries in this order, so list
         * positions follow it.
         */
        private ArrayList<TControlInfo> _controlList;

        public TControlCategory(int titleResId, ArrayList<TControlInfo> controlList) {
            this._titleResId = titleResId;
            this._controlList = controlList;
        }

        public int getTitleResId() {
            return _titleResId;
        }

        public ArrayList<TControlInfo> getControlList() {
            return _controlList;
        }
    }

    public static class TAchievmentInfo {
        private boolean _isNew;
        private String _achievmentId;
        private int _progress;
        private int _titleResId;
        private int _descrResId;
        /**
         * Passed as a format argument into the details text that MainActivity shows.
         */
        private Constants.ETrophyType _trophyType;
        /**
         * Summed over all achievements by AchievementsTest, which expects a total of 1000.
         */
        private int _points;

        public TAchievmentInfo(String achievmentId, int progress, int titleResId, int descrResId, Constants.ETrophyType trophyType, int points) {
            this(false, achievmentId, progress, titleResId, descrResId, trophyType, points);
        }

        public TAchievmentInfo(boolean isNew, String achievmentId, int progress, int titleResId, int descrResId, Constants.ETrophyType trophyType, int points) {
            this._isNew = isNew;
            this._achievmentId = achievmentId;
            this._progress = progress;
            this._titleResId = titleResId;
            this._descrResId = descrResId;
            this._trophyType = trophyType;
            this._points = points;
        }

        public int getTitleResId() {
            return _titleResId;
        }

        public int getDescrResId() {
            return _descrResId;
        }

        public Constants.ETrophyType getTrophyType() {
            return _trophyType;
        }

        public int getPoints() {
            return _points;
        }
    }
}
