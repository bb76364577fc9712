/*
 * Serves the fixed Be A Pro control reference through one lazily created shared instance. The
 * private constructor fills three lists of TControlInfo entries and wraps them, in a fixed order,
 * into category objects. getBeAProCategories hands out that category list, while getFavoriteList
 * scans the same three lists and keeps the entries whose control id ApplicationSettings reports as
 * a favorite. Each getInstance call replaces the stored Context, so the favorite lookup uses
 * whichever Context was passed last.
 */
package de.lansavo.fifa19guide.lists;

import android.content.Context;

import de.lansavo.fifa19guide.Constants.EControlView;
import de.lansavo.fifa19guide.R;
import de.lansavo.fifa19guide.Types.TControlCategory;
import de.lansavo.fifa19guide.Types.TControlInfo;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.util.ArrayList;

public class ControlBeAPro
{
    /**
     * Created on the first getInstance call and kept for as long as the class stays loaded;
     * through _context it also keeps a reference to the last Context passed in.
     */
    private static ControlBeAPro instance = null;

	/**
	 * Read only by getFavoriteList to reach ApplicationSettings; the object can only be obtained
	 * through getInstance, which sets it first.
	 */
	private Context _context;

    /**
     * Created at declaration, so it already exists when the constructor body adds to it; the other
     * lists are created inside the constructor before their first add.
     */
    private ArrayList<TControlInfo> BE_A_PRO_PLAYER_ATTACKING = new ArrayList<>();
    private ArrayList<TControlInfo> BE_A_PRO_GOALKEEPER_ATTACKING;
    private ArrayList<TControlInfo> BE_A_PRO_GOALKEEPER_DEFENDING;
	private ArrayList<TControlCategory> BE_A_PRO_CATEGORIES;

	/**
	 * Every call overwrites the stored Context, even when the instance already exists.
	 */
	public static ControlBeAPro getInstance(Context context)
	{
		if(instance == null)
		{
			instance = new ControlBeAPro();
		}
		instance.setContext(context);
		return instance;
	}

	private void setContext(Context context)
	{
		_context = context;
	}

	/**
	 * Each entry takes the same string resource that later names its category, plus a key string,
	 * a text resource and one or more EControlView values; entries keep this insertion order.
	 */
	private ControlBeAPro()
	{
	    // Attacking
        BE_A_PRO_PLAYER_ATTACKING.add(new TControlInfo(R.string.be_a_pro_player_attacking, "be_a_pro_player_attacking_call_for_pass_or_cross", R.string.be_a_pro_player_attacking_call_for_pass_or_cross, EControlView.BUTTON_BOTTOM));
        BE_A_PRO_PLAYER_ATTACKING.add(new TControlInfo(R.string.be_a_pro_player_attacking, "be_a_pro_player_attacking_call_for_or_suggest_through_ball", R.string.be_a_pro_player_attacking_call_for_or_suggest_through_ball, EControlView.BUTTON_TOP));
        BE_A_PRO_PLAYER_ATTACKING.add(new TControlInfo(true, R.string.be_a_pro_player_attacking, "be_a_pro_player_attacking_call_for_cross", R.string.be_a_pro_player_attacking_call_for_cross, EControlView.BUTTON_LEFT));
        BE_A_PRO_PLAYER_ATTACKING.add(new TControlInfo(R.string.be_a_pro_player_attacking, "be_a_pro_player_attacking_suggest_shot", R.string.be_a_pro_player_attacking_suggest_shot, EControlView.BUTTON_RIGHT));
        BE_A_PRO_PLAYER_ATTACKING.add(new TControlInfo(R.string.be_a_pro_player_attacking, "be_a_pro_player_attacking_toggle_camera", R.string.be_a_pro_player_attacking_toggle_camera, EControlView.VIEW_OR_TOUCHPAD_BUTTON));

	    BE_A_PRO_GOALKEEPER_ATTACKING = new ArrayList<>();
        BE_A_PRO_GOALKEEPER_ATTACKING.add(new TControlInfo(R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_call_for_through_ball", R.string.be_a_pro_goalkeeper_attacking_call_for_through_ball, EControlView.BUTTON_BOTTOM));
        BE_A_PRO_GOALKEEPER_ATTACKING.add(new TControlInfo(R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_suggest_through_ball", R.string.be_a_pro_goalkeeper_attacking_suggest_through_ball, EControlView.BUTTON_TOP));
        BE_A_PRO_GOALKEEPER_ATTACKING.add(new TControlInfo(false, true, R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_suggest_cross", R.string.be_a_pro_goalkeeper_attacking_suggest_cross, EControlView.BUTTON_LEFT));
        BE_A_PRO_GOALKEEPER_ATTACKING.add(new TControlInfo(R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_suggest_shot", R.string.be_a_pro_goalkeeper_attacking_suggest_shot, EControlView.BUTTON_RIGHT));
        BE_A_PRO_GOALKEEPER_ATTACKING.add(new TControlInfo(R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_toggle_camera", R.string.be_a_pro_goalkeeper_attacking_toggle_camera, EControlView.VIEW_OR_TOUCHPAD_BUTTON));

        BE_A_PRO_GOALKEEPER_DEFENDING = new ArrayList<>();
        BE_A_PRO_GOALKEEPER_DEFENDING.add(new TControlInfo(R.string.be_a_pro_goalkeeper_defending, "be_a_pro_goalkeeper_defending_dive", R.string.be_a_pro_goalkeeper_defending_dive, EControlView.STICK_RIGHT));
        BE_A_PRO_GOALKEEPER_DEFENDING.add(new TControlInfo(R.string.be_a_pro_goalkeeper_defending, "be_a_pro_goalkeeper_defending_autopositioning", R.string.be_a_pro_goalkeeper_defending_autopositioning, EControlView.BUTTON_L1, EControlView.HOLD));
        BE_A_PRO_GOALKEEPER_DEFENDING.add(new TControlInfo(false, true, R.string.be_a_pro_goalkeeper_defending, "be_a_pro_goalkeeper_defending_2nd_defender_contain", R.string.be_a_pro_goalkeeper_defending_2nd_defender_contain, EControlView.BUTTON_R1, EControlView.HOLD));
        BE_A_PRO_GOALKEEPER_DEFENDING.add(new TControlInfo(R.string.be_a_pro_goalkeeper_defending, "be_a_pro_goalkeeper_defending_toggle_camera_target", R.string.be_a_pro_goalkeeper_defending_toggle_camera_target, EControlView.VIEW_OR_TOUCHPAD_BUTTON));


		// The order of these adds is the order of the list getBeAProCategories returns.
		BE_A_PRO_CATEGORIES = new ArrayList<>();
        BE_A_PRO_CATEGORIES.add(new TControlCategory(R.string.be_a_pro_player_attacking, BE_A_PRO_PLAYER_ATTACKING));
        BE_A_PRO_CATEGORIES.add(new TControlCategory(R.string.be_a_pro_goalkeeper_attacking, BE_A_PRO_GOALKEEPER_ATTACKING));
        BE_A_PRO_CATEGORIES.add(new TControlCategory(R.string.be_a_pro_goalkeeper_defending, BE_A_PRO_GOALKEEPER_DEFENDING));
	}

	/**
	 * Returns the field itself, so a change a caller makes to it is seen by every later caller of
	 * the shared instance.
	 */
	public ArrayList<TControlCategory> getBeAProCategories()
	{
		return BE_A_PRO_CATEGORIES;
	}

	/**
	 * Builds a new list on each call, checking the three lists in category order, so favorites
	 * come out grouped by category and in insertion order; nothing marked gives an empty list. For
	 * example, if only the camera toggles of player attacking and goalkeeper defending are
	 * favorites, the result holds those two, player attacking first.
	 */
	public ArrayList<TControlInfo> getFavoriteList()
	{
		ArrayList<TControlInfo> favorites = new ArrayList<>();
        for(int i = 0; i < BE_A_PRO_PLAYER_ATTACKING.size(); i++)
		{
			if(ApplicationSettings.getInstance(_context).getControlFavorite(BE_A_PRO_PLAYER_ATTACKING.get(i).getControlId()))
			{
				favorites.add(BE_A_PRO_PLAYER_ATTACKING.get(i));
			}
		}
        for(int i = 0; i < BE_A_PRO_GOALKEEPER_ATTACKING.size(); i++)
        {
            if(ApplicationSettings.getInstance(_context).getControlFavorite(BE_A_PRO_GOALKEEPER_ATTACKING.get(i).getControlId()))
            {
                favorites.add(BE_A_PRO_GOALKEEPER_ATTACKING.get(i));
            }
        }
        for(int i = 0; i < BE_A_PRO_GOALKEEPER_DEFENDING.size(); i++)
        {
            if(ApplicationSettings.getInstance(_context).getControlFavorite(BE_A_PRO_GOALKEEPER_DEFENDING.get(i).getControlId()))
            {
                favorites.add(BE_A_PRO_GOALKEEPER_DEFENDING.get(i));
            }
        }
		return favorites;
	}
}
