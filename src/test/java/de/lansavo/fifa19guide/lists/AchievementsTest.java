/*
 * Pins the achievement list: exactly 41 entries whose points add up to 1000, so adding, removing
 * or reweighting one breaks the test.
 */
package de.lansavo.fifa19guide.lists;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import de.lansavo.fifa19guide.Types.TAchievmentInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    @Test
    public void fortyOneAchievementsAddUpToThousandPoints() {
        ArrayList<TAchievmentInfo> achievements = Achievements.getInstance(RuntimeEnvironment.getApplication()).getAchievements();

        // An empty list would give 0 points and fail both checks.
        int points = 0;
        for (TAchievmentInfo achievement : achievements) {
            points += achievement.getPoints();
        }
        assertEquals(41, achievements.size());
        assertEquals(1000, points);
    }
}
