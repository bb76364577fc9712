/*
 * Runs the app's single screen. On creation it hands itself to the ad and billing singletons,
 * unpacks the control videos when needed and fills a plain list with the titles of the chosen
 * list. _items holds the objects behind the titles in the adapter's order, so a tapped position
 * indexes straight into it. Tapping a control loads its stored favourite flag and opens a dialog
 * that reports back through IMainActivity and onDismiss; tapping an achievement shows its
 * description, trophy and points. Menu items switch the list or the console type, or start the
 * full-version purchase, and the IBillingService methods turn billing events into toasts or log
 * lines.
 */
package de.lansavo.fifa19guide.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import de.lansavo.fifa19guide.Constants;
import de.lansavo.fifa19guide.GlobFuncs;
import de.lansavo.fifa19guide.Log;
import de.lansavo.fifa19guide.R;
import de.lansavo.fifa19guide.Types;
import de.lansavo.fifa19guide.advertisement.MyAdvertisementService;
import de.lansavo.fifa19guide.billing.IBillingService;
import de.lansavo.fifa19guide.billing.MyBillingService;
import de.lansavo.fifa19guide.fragments.DialogFragmentAnimation;
import de.lansavo.fifa19guide.fragments.DialogFragmentDefault;
import de.lansavo.fifa19guide.helper.MessageHelper;
import de.lansavo.fifa19guide.helper.ZipHelper;
import de.lansavo.fifa19guide.lists.Achievements;
import de.lansavo.fifa19guide.lists.ControlBasicControl;
import de.lansavo.fifa19guide.lists.ControlBeAPro;
import de.lansavo.fifa19guide.lists.ControlSkills;
import de.lansavo.fifa19guide.lists.ControlTactics;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one list at a time, picked in the options menu: the controls of one kind, the favourites
 * or the achievements. A control opens DialogFragmentAnimation, an achievement
 * DialogFragmentDefault.
 */
public class MainActivity extends Activity implements IMainActivity, IBillingService, DialogFragmentAnimation.IDialogFragmentAnimation, AdapterView.OnItemClickListener
{
    /**
     * Holds only the titles and must be refilled together with _items so that the positions match.
     */
    private ArrayAdapter<String> _adapter;
    // Types.TControlInfo or Types.TAchievmentInfo, in the order shown
    private ArrayList<Object> _items = new ArrayList<>();
    /**
     * The list shown first, and the one onDismiss checks to decide whether to rebuild.
     */
    private int _shownListId = R.id.menu_basic_controls;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hands this activity to the ad service; onItemClick later bumps that service's counter
        // for every control opened.
        MyAdvertisementService.getInstance().setActivity(this);
        // Creates the billing singleton with this activity at start; the result is not kept,
        // because every later use calls getInstance again.
        MyBillingService.getInstance(this);
        unpackVideoAnimations();

        // Must exist before showList, which clears and refills it.
        _adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = (ListView) findViewById(R.id.main_list);
        listView.setAdapter(_adapter);
        listView.setOnItemClickListener(this);
        showList(_shownListId);
    }

    /**
     * The videos come in the store's expansion file, a zip archive, and are unpacked once.
     */
    private void unpackVideoAnimations()
    {
        File videoFolder = GlobFuncs.getVideoAnimationFolder(this);

        try
        {
            // The expansion file name carries the version code; version 12 and package p give
            // main.12.p.obb in the app's obb folder.
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            File obbFile = new File(getObbDir(), "main." + versionCode + "." + getPackageName() + ".obb");

            // Unpacks only when the videos folder is missing, so once that folder exists a later
            // archive is never unpacked. With no archive present nothing happens, and
            // isVideoAnimationAvailable stays false.
            if (!videoFolder.exists() && obbFile.exists())
            {
                ZipHelper.unzipArchiv(obbFile.getPath(), videoFolder);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A missing package entry is only logged; the list still shows, just without videos.
            Log.Console(this, "unpackVideoAnimations: " + e.getMessage(), Log.LogLevel.EXCEPTION);
        }
    }

    private void showList(int listId)
    {
        _shownListId = listId;
        // Cleared first so that every choice rebuilds from scratch instead of appending.
        _items.clear();

        // An id that matches no case leaves both lists empty.
        switch (listId)
        {
            case R.id.menu_basic_controls:
                addControls(ControlBasicControl.getInstance(this).getBasicControlCategories());
                break;
            case R.id.menu_skills:
                addControls(ControlSkills.getInstance(this).getSkillsCategories());
                break;
            case R.id.menu_tactics:
                addControls(ControlTactics.getInstance(this).getTacticsCategories());
                break;
            case R.id.menu_be_a_pro:
                addControls(ControlBeAPro.getInstance(this).getBeAProCategories());
                break;
            case R.id.menu_favorites:
                // Favourites come in the order basic controls, skills, tactics, be a pro, each in
                // its own list order.
                _items.addAll(ControlBasicControl.getInstance(this).getFavoriteList());
                _items.addAll(ControlSkills.getInstance(this).getFavoriteList());
                _items.addAll(ControlTactics.getInstance(this).getFavoriteList());
                _items.addAll(ControlBeAPro.getInstance(this).getFavoriteList());
                break;
            case R.id.menu_achievements:
                _items.addAll(Achievements.getInstance(this).getAchievements());
                break;
        }

        _adapter.clear();
        for (Object item : _items)
        {
            // Anything that is not a control is cast as an achievement, so only these two types
            // may go into _items.
            if (item instanceof Types.TControlInfo)
                _adapter.add(getString(((Types.TControlInfo) item).getTitleResId()));
            else
                _adapter.add(getString(((Types.TAchievmentInfo) item).getTitleResId()));
        }
    }

    private void addControls(ArrayList<Types.TControlCategory> categories)
    {
        // Categories are flattened with no header rows, so position n is simply the nth control
        // across all categories.
        for (Types.TControlCategory category : categories)
        {
            _items.addAll(category.getControlList());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Object item = _items.get(position);

        if (item instanceof Types.TControlInfo)
        {
            // Every opened control counts toward the advertisement counter, before its dialog
            // shows.
            MyAdvertisementService.getInstance().incAdCounter();

            Types.TControlInfo controlInfo = (Types.TControlInfo) item;
            // Refreshed from the settings on each open, because the add and remove callbacks below
            // write only to the settings.
            controlInfo.setFavorite(ApplicationSettings.getInstance(this).getControlFavorite(controlInfo.getControlId()));

            DialogFragmentAnimation dialog = new DialogFragmentAnimation();
            dialog.setControlInfo(controlInfo);
            // The position comes back to onDismiss together with the control.
            dialog.setPosition(position);
            dialog.setDialogFragmentAnimationInterface(this);
            dialog.show(getFragmentManager(), "animation");
        }
        else
        {
            Types.TAchievmentInfo achievement = (Types.TAchievmentInfo) item;
            // achievement_details gets three format arguments: the description text, the trophy
            // constant (shown by its name) and the points.
            showDialogDefault("achievement", getString(achievement.getTitleResId()),
                    getString(R.string.achievement_details, getString(achievement.getDescrResId()), achievement.getTrophyType(), achievement.getPoints()));
        }
    }

    private void showDialogDefault(String tag, String title, String text)
    {
        DialogFragmentDefault dialog = new DialogFragmentDefault();
        dialog.setTitle(title);
        dialog.setText(text);
        dialog.show(getFragmentManager(), tag);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Switching the console only changes the stored setting; the list shows titles, so it
            // is not rebuilt, and labels built later by GlobFuncs.createViewList use the new type.
            case R.id.menu_playstation:
                ApplicationSettings.getInstance(this).setConsoleType(Constants.EConsoleType.PLAYSTATION);
                return true;
            case R.id.menu_xbox:
                ApplicationSettings.getInstance(this).setConsoleType(Constants.EConsoleType.XBOX);
                return true;
            case R.id.menu_buy_full_version:
                MyBillingService.getInstance(this).buyProdukt(MyBillingService.SKU_FULL_VERSION);
                return true;
            // All list choices share one path, because the menu item id doubles as the list id.
            case R.id.menu_basic_controls:
            case R.id.menu_skills:
            case R.id.menu_tactics:
            case R.id.menu_be_a_pro:
            case R.id.menu_favorites:
            case R.id.menu_achievements:
                showList(item.getItemId());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // IMainActivity

    /**
     * The ad network is not rebuilt: a plain placeholder stands where the ad would show.
     */
    @Override
    public void onShowAdvertisement()
    {
        showDialogDefault("advertisement", getString(R.string.advertisement_title), getString(R.string.advertisement_text));
    }

    @Override
    public boolean onAddFavorite(Types.TControlInfo controlInfo)
    {
        ApplicationSettings.getInstance(this).setControlFavorite(controlInfo.getControlId(), true);
        // Always reports success; the change lands in the settings only, not on the object.
        return true;
    }

    @Override
    public boolean onRemoveFavorite(Types.TControlInfo controlInfo)
    {
        ApplicationSettings.getInstance(this).setControlFavorite(controlInfo.getControlId(), false);
        return true;
    }

    // DialogFragmentAnimation.IDialogFragmentAnimation

    @Override
    public void onDismiss(Types.TControlInfo controlInfo, int position)
    {
        // Only the favourites list depends on the favourite flags, so only that list is rebuilt,
        // which drops a control just removed; the other lists stay as they are.
        if (_shownListId == R.id.menu_favorites)
        {
            showList(_shownListId);
        }
    }

    // IBillingService

    @Override
    public void onBillingServiceLoaded()
    {
        Log.Console(this, "onBillingServiceLoaded", Log.LogLevel.DEBUG);
    }

    @Override
    public void onBillingServiceError(String errorMessage)
    {
        MessageHelper.ShowToastMessage(errorMessage, this, true);
    }

    @Override
    public void onPurchaseFinished(String sku)
    {
        MessageHelper.ShowToastMessage(getString(R.string.purchase_finished), this, true);
    }

    @Override
    public void onConsumeFinished(String sku)
    {
        MessageHelper.ShowToastMessage(getString(R.string.consume_finished), this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The billing service sees the result first; the base class gets it only when billing did
        // not handle it.
        if (!MyBillingService.getInstance(this).onActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Billing is shut down before the activity's own teardown.
        MyBillingService.getInstance(this).destroy();
        super.onDestroy();
    }
}
