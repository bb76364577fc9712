/*
 * Counts ad-worthy events in one shared instance and, after a random number of them, asks the main
 * activity to show an advertisement; nothing is counted once the full version is bought.
 * setActivity must run first so the settings lookup and the callback have an activity.
 */
package de.lansavo.fifa19guide.advertisement;

import android.app.Activity;

import de.lansavo.fifa19guide.GlobFuncs;
import de.lansavo.fifa19guide.main.IMainActivity;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

public class MyAdvertisementService {

    private static MyAdvertisementService instance = null;

    private Activity _activity;
    private IMainActivity _mainActivityInterface;

    private int _adCounter = 0;
    private int _nativeAdId = 1;

    private int _maxAdCounter = GlobFuncs.getRandomNumber(3, 5);

    public static MyAdvertisementService getInstance(){
        if(instance == null){
            instance = new MyAdvertisementService();
        }

        return instance;
    }

    private MyAdvertisementService() {
    }

    public void setActivity(Activity _activity) {
        this._activity = _activity;

        try {
            // A failed cast is caught and leaves the previous interface in place, so no ad
            // callback fires if none was ever set.
            _mainActivityInterface = (IMainActivity) _activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void incAdCounter(){

        if(ApplicationSettings.getInstance(_activity).getPurchaseStatusFullVersion())
            return;

        _adCounter++;

        // Example: with a max of 4, calls one to three only count; the fourth resets to 0, draws a
        // new max and fires the ad.
        if(_adCounter >= _maxAdCounter) {
            _adCounter = 0;

            _maxAdCounter = GlobFuncs.getRandomNumber(3, 5);

            if(_mainActivityInterface != null){
                _mainActivityInterface.onShowAdvertisement();
            }
        }
    }

    // alternates between native ad id 1 and 2
    public int getNextNativeAdId(){

        // The id starts at 1, so the first call returns 2.
        if(_nativeAdId == 1)
            _nativeAdId = 2;
        else
            _nativeAdId = 1;

        return _nativeAdId;
    }
}
