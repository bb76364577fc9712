/*
 * Serves the fixed tactics control reference through one lazily created shared instance. The
 * constructor builds an offensive and a defensive list of TControlInfo entries and wraps them into
 * two categories. getTacticsCategories returns that category list, and getFavoriteList filters
 * both lists by the favorite flag ApplicationSettings holds for each control id. The Context used
 * for that lookup is the one most recently passed to getInstance.
 */
package de.lansavo.fifa19guide.lists;

import android.content.Context;

import de.lansavo.fifa19guide.Constants.EControlView;
import de.lansavo.fifa19guide.R;
import de.lansavo.fifa19guide.Types.TControlCategory;
import de.lansavo.fifa19guide.Types.TControlInfo;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.util.ArrayList;

public class ControlTactics
{
	private static ControlTactics instance = null;

	private Context _context;

	private ArrayList<TControlInfo> TACTICS_OFFENSIVE = new ArrayList<>();
	private ArrayList<TControlInfo> TACTICS_DEFENSIVE;
	private ArrayList<TControlCategory> TACTICS_CATEGORIES;

	/**
	 * Reassigns the Context on every call, including calls that find the instance already built.
	 */
	public static ControlTactics getInstance(Context context)
	{
		if(instance == null)
		{
			instance = new ControlTactics();
		}
		instance.setContext(context);
		return instance;
	}

	private void setContext(Context context)
	{
		_context = context;
	}

	private ControlTactics()
	{
		// Offensive tactics
		TACTICS_OFFENSIVE.add(new TControlInfo(R.string.tactics_offensive, "tactics_offensive_1", R.string.tactics_offensive_1, EControlView.CURSOR_UP));
		TACTICS_OFFENSIVE.add(new TControlInfo(R.string.tactics_offensive, "tactics_offensive_2", R.string.tactics_offensive_2, EControlView.CURSOR_UP, EControlView.THEN, EControlView.CURSOR_UP));
		TACTICS_OFFENSIVE.add(new TControlInfo(R.string.tactics_offensive, "tactics_offensive_3", R.string.tactics_offensive_3, EControlView.CURSOR_UP, EControlView.THEN, EControlView.CURSOR_RIGHT));
        TACTICS_OFFENSIVE.add(new TControlInfo(false, true, R.string.tactics_offensive, "tactics_offensive_4", R.string.tactics_offensive_4, EControlView.CURSOR_UP, EControlView.THEN, EControlView.CURSOR_LEFT));
		TACTICS_OFFENSIVE.add(new TControlInfo(R.string.tactics_offensive, "tactics_offensive_5", R.string.tactics_offensive_5, EControlView.CURSOR_UP, EControlView.THEN, EControlView.CURSOR_DOWN));
        // An entry with this same key and text resource is also added at the end of the defensive
        // list, so the control appears under both categories.
        TACTICS_OFFENSIVE.add(new TControlInfo(R.string.tactics_offensive, "tactics_quick_substitutes", R.string.tactics_quick_substitutes, EControlView.BUTTON_R2));

		// Defensive tactics
        TACTICS_DEFENSIVE = new ArrayList<>();
		TACTICS_DEFENSIVE.add(new TControlInfo(R.string.tactics_defensive, "tactics_defensive_1", R.string.tactics_defensive_1, EControlView.CURSOR_DOWN));
		TACTICS_DEFENSIVE.add(new TControlInfo(R.string.tactics_defensive, "tactics_defensive_2", R.string.tactics_defensive_2, EControlView.CURSOR_DOWN, EControlView.THEN, EControlView.CURSOR_UP));
		TACTICS_DEFENSIVE.add(new TControlInfo(R.string.tactics_defensive, "tactics_defensive_3", R.string.tactics_defensive_3, EControlView.CURSOR_DOWN, EControlView.THEN, EControlView.CURSOR_RIGHT));
        TACTICS_DEFENSIVE.add(new TControlInfo(false, true, R.string.tactics_defensive, "tactics_defensive_4", R.string.tactics_defensive_4, EControlView.CURSOR_DOWN, EControlView.THEN, EControlView.CURSOR_LEFT));
		TACTICS_DEFENSIVE.add(new TControlInfo(R.string.tactics_defensive, "tactics_defensive_5", R.string.tactics_defensive_5, EControlView.CURSOR_DOWN, EControlView.THEN, EControlView.CURSOR_DOWN));
        TACTICS_DEFENSIVE.add(new TControlInfo(R.string.tactics_defensive, "tactics_defensive_6", R.string.tactics_defensive_6, EControlView.CURSOR_LEFT, EControlView.SLASH, EControlView.CURSOR_RIGHT));
        TACTICS_DEFENSIVE.add(new TControlInfo(R.string.tactics_defensive, "tactics_quick_substitutes", R.string.tactics_quick_substitutes, EControlView.BUTTON_R2));

        // Offensive is added first, so it leads the list getTacticsCategories returns.
        TACTICS_CATEGORIES = new ArrayList<>();
		TACTICS_CATEGORIES.add(new TControlCategory(R.string.tactics_offensive, TACTICS_OFFENSIVE));
		TACTICS_CATEGORIES.add(new TControlCategory(R.string.tactics_defensive, TACTICS_DEFENSIVE));
	}

	/**
	 * Returns the field itself rather than a copy, so callers share it and any change they make
	 * persists in the singleton.
	 */
	public ArrayList<TControlCategory> getTacticsCategories()
	{
		return TACTICS_CATEGORIES;
	}

	/**
	 * Offensive entries are checked before defensive ones and duplicates are not removed, so if
	 * both quick-substitutes entries report as favorite, the result holds two of them, offensive
	 * first.
	 */
	public ArrayList<TControlInfo> getFavoriteList()
	{
		ArrayList<TControlInfo> favorites = new ArrayList<>();
		for(int i = 0; i < TACTICS_OFFENSIVE.size(); i++)
		{
			if(ApplicationSettings.getInstance(_context).getControlFavorite(TACTICS_OFFENSIVE.get(i).getControlId()))
			{
				favorites.add(TACTICS_OFFENSIVE.get(i));
			}
		}
		for(int i = 0; i < TACTICS_DEFENSIVE.size(); i++)
		{
			if(ApplicationSettings.getInstance(_context).getControlFavorite(TACTICS_DEFENSIVE.get(i).getControlId()))
			{
				favorites.add(TACTICS_DEFENSIVE.get(i));
			}
		}
		return favorites;
	}
}
