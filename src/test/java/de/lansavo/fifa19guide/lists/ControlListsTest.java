/*
 * Pins the contents of the four control lists and the favourite lookup. The size checks fix how
 * many controls each category holds, in category order. The favourite tests mark ids through
 * ApplicationSettings and read them back through each list's getFavoriteList. The lists are
 * reached through their singletons, with the Robolectric application as context.
 */
package de.lansavo.fifa19guide.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import de.lansavo.fifa19guide.R;
import de.lansavo.fifa19guide.Types.TControlCategory;
import de.lansavo.fifa19guide.Types.TControlInfo;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlListsTest {

    /**
     * The Robolectric application, used as context for every lookup in a test.
     */
    private final Context _context = RuntimeEnvironment.getApplication();

    /**
     * Gives one count per category, in category order, so a moved entry fails the test even when
     * the total stays the same.
     */
    private static List<Integer> sizes(ArrayList<TControlCategory> categories) {
        ArrayList<Integer> sizes = new ArrayList<>();
        for (TControlCategory category : categories) {
            sizes.add(category.getControlList().size());
        }
        return sizes;
    }

    /**
     * Searches all categories in order and returns the first match; an absent id fails the test
     * with the id as the message.
     */
    private static TControlInfo find(ArrayList<TControlCategory> categories, String controlId) {
        for (TControlCategory category : categories) {
            for (TControlInfo controlInfo : category.getControlList()) {
                if (controlInfo.getControlId().equals(controlId)) {
                    return controlInfo;
                }
            }
        }
        throw new AssertionError(controlId);
    }

    @Test
    public void basicControlsHaveNineCategoriesWith112Entries() {
        ArrayList<TControlCategory> categories = ControlBasicControl.getInstance(_context).getBasicControlCategories();

        // Nine categories summing to 112: 9 + 11 + 18 + 14 + 9 + 14 + 9 + 15 + 13.
        assertEquals(Arrays.asList(9, 11, 18, 14, 9, 14, 9, 15, 13), sizes(categories));
        assertEquals(R.string.control_movement, categories.get(0).getTitleResId());
        assertEquals(R.string.control_penalties, categories.get(8).getTitleResId());
    }

    @Test
    public void skillsHaveSixStarGroupsAndEachJugglingMoveItsOwnTitle() {
        ArrayList<TControlCategory> categories = ControlSkills.getInstance(_context).getSkillsCategories();

        assertEquals(6, categories.size());
        assertEquals(R.string.skills_5_star_juggling, categories.get(5).getTitleResId());
        assertEquals(R.string.skills_5_star_juggling_sombrero_flick_backwards,
                find(categories, "skills_5_star_juggling_sombrero_flick_backwards").getTitleResId());
    }

    @Test
    public void tacticsAndBeAProHaveTheirCategories() {
        // Tactics hold 13 controls in two categories, and be a pro holds 14 in three.
        assertEquals(Arrays.asList(6, 7), sizes(ControlTactics.getInstance(_context).getTacticsCategories()));
        assertEquals(Arrays.asList(5, 5, 4), sizes(ControlBeAPro.getInstance(_context).getBeAProCategories()));
    }

    @Test
    public void favoritesMarkedInTheSettingsComeBackInListOrder() {
        ApplicationSettings settings = ApplicationSettings.getInstance(_context);
        // Penalties is marked before sprint, yet the list returns sprint first, because the order
        // follows the categories (movement first, penalties last), not the order of marking.
        settings.setControlFavorite("control_penalties_shoot", true);
        settings.setControlFavorite("control_movement_sprint", true);
        settings.setControlFavorite("skills_5_star_juggling_chest_flick", true);
        settings.setControlFavorite("tactics_quick_substitutes", true);
        settings.setControlFavorite("be_a_pro_goalkeeper_defending_dive", true);
        settings.setControlFavorite("be_a_pro_player_attacking_suggest_shot", true);
        // Set back to false, so it must not appear: only a true flag counts.
        settings.setControlFavorite("be_a_pro_player_attacking_suggest_shot", false);

        ArrayList<TControlInfo> basic = ControlBasicControl.getInstance(_context).getFavoriteList();
        assertEquals(2, basic.size());
        assertEquals("control_movement_sprint", basic.get(0).getControlId());
        assertEquals("control_penalties_shoot", basic.get(1).getControlId());
        assertEquals("skills_5_star_juggling_chest_flick", ControlSkills.getInstance(_context).getFavoriteList().get(0).getControlId());
        // the id stands in both tactics categories
        assertEquals(2, ControlTactics.getInstance(_context).getFavoriteList().size());
        ArrayList<TControlInfo> beAPro = ControlBeAPro.getInstance(_context).getFavoriteList();
        assertEquals(1, beAPro.size());
        assertEquals("be_a_pro_goalkeeper_defending_dive", beAPro.get(0).getControlId());
    }

    @Test
    public void noFavoritesGiveEmptyLists() {
        // Passes only if no favourite from the test above survives, so it depends on the
        // preferences starting empty in each test.
        assertTrue(ControlBasicControl.getInstance(_context).getFavoriteList().isEmpty());
        assertTrue(ControlSkills.getInstance(_context).getFavoriteList().isEmpty());
    }
}
