/*
 * These tests launch MainActivity through the app's launch intent under Robolectric. They drive it
 * with menu items, list clicks and the paused main looper, then read the dialog fragments, the
 * list contents and ApplicationSettings. Before each test the static MyBillingService instance is
 * cleared by reflection, so start() builds a new one that queries IabHelper.STORE_INVENTORY. After
 * each test the full-version SKU is consumed from that static inventory, so no purchase carries
 * into the next test. Billing tests fill the inventory before start(), because the store has
 * already been queried when start() returns.
 */
package de.lansavo.fifa19guide.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Purchase;

import de.lansavo.fifa19guide.GlobFuncs;
import de.lansavo.fifa19guide.R;
import de.lansavo.fifa19guide.billing.MyBillingService;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the application context, used for strings, files and, before any activity exists,
     * settings.
     */
    private final Application _app = RuntimeEnvironment.getApplication();
    private MainActivity _activity;

    // Each start stands for a new process: the billing service is built again and queries the store.
    @Before
    public void newProcess() throws Exception {
        // The field is static, so the null target passed to set is ignored and only the value null
        // is stored.
        Field instance = MyBillingService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void emptyTheStore() {
        // The result is ignored. When the test bought nothing, the callback gets ITEM_NOT_OWNED,
        // which is harmless here.
        new IabHelper(_app, "").consumeAsync(new Purchase(MyBillingService.SKU_FULL_VERSION, ""), (purchase, result) -> { });
    }

    private void start() {
        Intent launchIntent = _app.getPackageManager().getLaunchIntentForPackage(_app.getPackageName());
        // This checks that the manifest makes MainActivity the launcher. Without a launcher entry,
        // launchIntent is null and this line throws.
        assertEquals(MainActivity.class.getName(), launchIntent.getComponent().getClassName());
        // setup() runs create, start and resume, so the list is filled when start() returns.
        _activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launchIntent).setup().get();
    }

    private ListView list() {
        return (ListView) _activity.findViewById(R.id.main_list);
    }

    // also keeps clicks apart for OnSingleClickListener
    private void idle() {
        // The main looper is paused, so posted work and fragment transactions only run when its
        // clock is advanced like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void menu(int itemId) {
        shadowOf(_activity).clickMenuItem(itemId);
        idle();
    }

    private View clickItem(int position) {
        // The view is null and the id equals the position; the test relies on the activity reading
        // only the position.
        list().performItemClick(null, position, position);
        idle();
        // The result is null when the click opened no "animation" dialog, as for rows that show
        // other dialogs.
        DialogFragment dialog = (DialogFragment) _activity.getFragmentManager().findFragmentByTag("animation");
        // The decor view covers the whole dialog window, so findViewById reaches every view shown
        // in it.
        return dialog == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    private String dialogText(String tag, int viewId) {
        DialogFragment dialog = (DialogFragment) _activity.getFragmentManager().findFragmentByTag(tag);
        // An absent tag fails the test with a NullPointerException, not a null result.
        return ((TextView) dialog.getDialog().findViewById(viewId)).getText().toString();
    }

    private int favoritesShown() {
        // The list stays on favourites afterwards, so later clicks pick favourite rows.
        menu(R.id.menu_favorites);
        return list().getCount();
    }

    @Test
    public void startsAsLauncherShowingTheBasicControls() {
        start();

        assertEquals(112, list().getCount());
        assertEquals(_app.getString(R.string.control_movement_move_player), list().getItemAtPosition(0));
    }

    @Test
    public void menuPicksTheListShown() {
        start();

        menu(R.id.menu_skills);
        assertEquals(_app.getString(R.string.skills_1_star_ball_juggle), list().getItemAtPosition(0));
        menu(R.id.menu_tactics);
        assertEquals(13, list().getCount());
        menu(R.id.menu_be_a_pro);
        assertEquals(14, list().getCount());
        menu(R.id.menu_achievements);
        assertEquals(41, list().getCount());
    }

    @Test
    public void controlClickOpensItsDialogWithInfoViewsAndControllerAnimation() {
        start();

        // control_movement_first_touch: BUTTON_R2, PLUS, STICK_RIGHT
        View dialog = clickItem(1);

        TextView title = (TextView) dialog.findViewById(R.id.animation_tv_title);
        assertEquals(_app.getString(R.string.control_movement_first_touch), title.getText().toString());
        assertSame(GlobFuncs.getEaSportsTypeface(_app), title.getTypeface());
        ViewGroup info = (ViewGroup) dialog.findViewById(R.id.animation_fl_info);
        // The three children are the labels for R2, PLUS and STICK_RIGHT. PlayStation names are
        // the default before any controller choice.
        assertEquals(3, info.getChildCount());
        assertEquals("R2", ((TextView) info.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.animation_ll_controller).getVisibility());
        ImageView controller = (ImageView) dialog.findViewById(R.id.animation_img_controller);
        assertTrue(controller.getDrawable() instanceof AnimationDrawable);
        assertEquals(R.drawable.controller_ps, shadowOf(controller.getBackground()).getCreatedFromResId());
        // No video archive is set up in this test, so the video row stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.animation_ll_video).getVisibility());

        dialog.findViewById(R.id.animation_ll_btn_close).performClick();
        // Idling lets the dismiss transaction run; without it the fragment would still be found.
        idle();
        assertNull(_activity.getFragmentManager().findFragmentByTag("animation"));
    }

    @Test
    public void favoriteToggleAddsAndRemovesTheControlFromTheFavorites() {
        start();
        // Row 2 is the sprint control. Its favourite flag is stored under its string resource
        // name.
        clickItem(2).findViewById(R.id.animation_item_img_favorite).performClick();

        assertTrue(ApplicationSettings.getInstance(_activity).getControlFavorite("control_movement_sprint"));
        assertEquals(1, favoritesShown());
        assertEquals(_app.getString(R.string.control_movement_sprint), list().getItemAtPosition(0));

        // The favourites list is shown now, so row 0 is the sprint control and this click clears
        // its flag.
        View dialog = clickItem(0);
        dialog.findViewById(R.id.animation_item_img_favorite).performClick();
        dialog.findViewById(R.id.animation_ll_btn_close).performClick();
        idle();
        // the favourites list is refreshed when the dialog closes
        assertEquals(0, list().getCount());
    }

    @Test
    public void xboxChoiceChangesLabelsAndControllerPicture() {
        start();
        menu(R.id.menu_xbox);

        // control_attacking_simple_short_pass: BUTTON_BOTTOM
        View dialog = clickItem(9);

        // After choosing Xbox, BUTTON_BOTTOM shows as "A" rather than a PlayStation name.
        assertEquals("A", ((TextView) ((ViewGroup) dialog.findViewById(R.id.animation_fl_info)).getChildAt(0)).getText().toString());
        ImageView controller = (ImageView) dialog.findViewById(R.id.animation_img_controller);
        assertEquals(R.drawable.controller_xbox, shadowOf(controller.getBackground()).getCreatedFromResId());
    }

    @Test
    public void videoArchiveInTheObbFolderIsUnpackedAndItsVideoShows() throws Exception {
        // Robolectric gets an external storage folder before the activity asks for its OBB folder.
        ShadowEnvironment.addExternalDir("sdcard");
        File obbFile = new File(_app.getObbDir(), "main.1.de.lansavo.fifa19guide.obb");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(obbFile))) {
            out.putNextEntry(new ZipEntry("control_movement_move_player.mp4"));
            // Four bytes suffice: only the unpacked file's existence and the visible video row are
            // checked, not playback.
            out.write(new byte[] {0, 0, 0, 24});
            out.closeEntry();
        }
        // start() comes after the archive is written, because the file is already unpacked when
        // start() returns.
        start();

        assertTrue(new File(_app.getFilesDir(), "videos/control_movement_move_player.mp4").exists());
        assertEquals(View.VISIBLE, clickItem(0).findViewById(R.id.animation_ll_video).getVisibility());
    }

    @Test
    public void achievementClickOpensItsDetails() {
        start();
        menu(R.id.menu_achievements);

        // clickItem is not used, since achievements open a dialog tagged "achievement", not
        // "animation".
        list().performItemClick(null, 0, 0);
        idle();

        assertEquals(_app.getString(R.string.achievements_title_the_historian), dialogText("achievement", R.id.dlg_default_tv_title));
        String text = dialogText("achievement", R.id.dlg_default_tv_text);
        assertTrue(text, text.startsWith(_app.getString(R.string.achievements_descr_the_historian)));
        // The description is followed by the tier and the number it needs, here BRONZE and 15.
        assertTrue(text, text.contains("BRONZE") && text.contains("15"));
    }

    @Test
    public void advertisementPlaceholderShowsAfterAtMostFiveControls() {
        start();

        for (int i = 0; i < 5; i++) {
            // The dialogs are not closed between clicks. The advertisement must be showing after
            // the fifth, or dialogText fails.
            clickItem(i);
        }

        assertEquals(_app.getString(R.string.advertisement_title), dialogText("advertisement", R.id.dlg_default_tv_title));
    }

    @Test
    public void fullVersionFromTheStoreTurnsAdsOffUntilConsumed() throws Exception {
        start();
        ApplicationSettings settings = ApplicationSettings.getInstance(_activity);
        // A new install starts unpaid.
        assertFalse(settings.getPurchaseStatusFullVersion());

        // the stand-in answers unpaid
        menu(R.id.menu_buy_full_version);
        assertFalse(settings.getPurchaseStatusFullVersion());

        // the store holds the purchase with the payload that the buy sent
        IabHelper.STORE_INVENTORY.addPurchase(new Purchase(MyBillingService.SKU_FULL_VERSION, settings.getSecurityPayload()));
        // Clearing the instance again makes start() build a new billing service that reads the
        // inventory as it is now.
        newProcess();
        start();
        assertTrue(ApplicationSettings.getInstance(_activity).getPurchaseStatusFullVersion());
        // Six clicks are one more than the ad test needs, so a missing advertisement shows that
        // the ads are off.
        for (int i = 0; i < 6; i++) {
            clickItem(i);
        }
        assertNull(_activity.getFragmentManager().findFragmentByTag("advertisement"));

        // Consuming removes the SKU from STORE_INVENTORY, so the @After consume then gets
        // ITEM_NOT_OWNED.
        MyBillingService.getInstance(_activity).consumeProduct(MyBillingService.SKU_FULL_VERSION);
        assertFalse(ApplicationSettings.getInstance(_activity).getPurchaseStatusFullVersion());
        assertEquals(_app.getString(R.string.consume_finished), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseWithAnotherPayloadLeavesTheFullVersionOff() throws Exception {
        // No activity exists yet, so settings are reached through the application. The payload
        // must be stored before start() compares purchases with it.
        ApplicationSettings.getInstance(_app).setSecurityPayload("sent");
        IabHelper.STORE_INVENTORY.addPurchase(new Purchase(MyBillingService.SKU_FULL_VERSION, "forged"));
        start();

        assertFalse(ApplicationSettings.getInstance(_activity).getPurchaseStatusFullVersion());
        // get returns a Boolean. Unboxing would throw if the SKU were missing, so this also checks
        // that the status was recorded.
        assertFalse(MyBillingService.getInstance(_activity).getProductStatus().get(MyBillingService.SKU_FULL_VERSION));
    }
}
