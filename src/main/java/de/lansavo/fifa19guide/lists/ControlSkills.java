/*
 * Builds one shared catalogue of skill-move control entries, grouped into five star-rating lists
 * and one juggling list, and serves it two ways: as a list of categories and as a filtered list of
 * favorites. getInstance creates the single object on the first call and stores the caller's
 * context on every call. The private constructor fills all six lists and then wraps each one in a
 * TControlCategory. getFavoriteList walks the six lists in a fixed order and asks
 * ApplicationSettings, reached through the most recently stored context, whether each entry's
 * control id is marked as a favorite.
 */
package de.lansavo.fifa19guide.lists;

import android.content.Context;

import de.lansavo.fifa19guide.Constants.EControlView;
import de.lansavo.fifa19guide.R;
import de.lansavo.fifa19guide.Types.TControlCategory;
import de.lansavo.fifa19guide.Types.TControlInfo;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.util.ArrayList;

/**
 * Holds 73 TControlInfo entries: 5 one-star, 5 two-star, 4 three-star, 24 four-star, 20 five-star
 * and 10 juggling. They are built once per process-wide instance and never rebuilt, so later
 * getInstance calls reuse the same entry objects.
 */
public class ControlSkills {

    /**
     * Context from the latest getInstance call. Only getFavoriteList reads it, to reach
     * ApplicationSettings, so favorites are looked up through whichever context was passed last.
     */
    private Context _context;
    /**
     * Null until the first getInstance call. After that it stays set for as long as the class is
     * loaded.
     */
    private static ControlSkills instance;

    /**
     * Lazily creates the singleton, then always overwrites its context, even when the object
     * already existed. Example: getInstance(a) followed by getInstance(b) returns the same object
     * both times, and afterwards getFavoriteList uses b.
     */
    public static ControlSkills getInstance(Context context){
        if (instance==null) instance = new ControlSkills();
        instance.setContext(context);

        return instance;
    }

    /**
     * Private, so the stored context can only change through getInstance.
     */
    private void setContext(Context context){
    	_context = context;
    }

    /**
     * Private, so getInstance is the only way to build the catalogue. Each entry gets a category
     * string resource, a string key, a name string resource and a variable-length sequence of
     * EControlView values. The sequence mixes input tokens with joining tokens such as PLUS, SLASH
     * and THEN. Three constructor forms appear: no flag, one leading boolean, or two leading
     * booleans. What those flags mean is decided inside TControlInfo.
     */
    private ControlSkills() {
	    // SKILLS_1_STAR is the only list that needs no assignment here. Its field initializer runs
	    // before this constructor body, even though the field is declared further down the file.
	    SKILLS_1_STAR.add(new TControlInfo(R.string.skills_1_star, "skills_1_star_ball_juggle", R.string.skills_1_star_ball_juggle, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.BUTTON_R1, EControlView.TAP));
	    SKILLS_1_STAR.add(new TControlInfo(R.string.skills_1_star, "skills_1_star_foot_fake", R.string.skills_1_star_foot_fake, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_R1, EControlView.HOLD));
	    // Uses the two-boolean constructor form. Its key ends in 3 because it is the third entry
	    // in this list; the same numbering holds for the other numbered keys in every list.
	    SKILLS_1_STAR.add(new TControlInfo(true, true, R.string.skills_1_star, "skills_1_star_3", R.string.skills_1_star_3, EControlView.BUTTON_L1, EControlView.HOLD, EControlView.PLUS, EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.STICK_LEFT_MOVE_TOP_LEFT_DIAGONALLY));
	    SKILLS_1_STAR.add(new TControlInfo(true, R.string.skills_1_star, "skills_1_star_4", R.string.skills_1_star_4, EControlView.BUTTON_L1, EControlView.HOLD, EControlView.PLUS, EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.STICK_LEFT_MOVE_TOP_RIGHT_DIAGONALLY));
	    SKILLS_1_STAR.add(new TControlInfo(R.string.skills_1_star, "skills_1_star_5", R.string.skills_1_star_5, EControlView.STICK_RIGHT_TAP));

	    // Each list below must be assigned before its first add call. Otherwise the field is still
	    // null and that add throws a NullPointerException.
	    SKILLS_2_STAR = new ArrayList<TControlInfo>();
	    SKILLS_2_STAR.add(new TControlInfo(R.string.skills_2_star, "skills_2_star_body_feint", R.string.skills_2_star_body_feint, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.FLICK, EControlView.SLASH, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.FLICK));
	    SKILLS_2_STAR.add(new TControlInfo(R.string.skills_2_star, "skills_2_star_stepover", R.string.skills_2_star_stepover, EControlView.STICK_RIGHT_MOVE_NC_TOP_TO_LEFT, EControlView.SLASH, EControlView.STICK_RIGHT_MOVE_C_TOP_TO_RIGHT));
	    SKILLS_2_STAR.add(new TControlInfo(false, true, R.string.skills_2_star, "skills_2_star_reverse_stepover", R.string.skills_2_star_reverse_stepover, EControlView.STICK_RIGHT_MOVE_C_LEFT_TO_TOP, EControlView.SLASH, EControlView.STICK_RIGHT_MOVE_NC_RIGHT_TO_TOP));
	    SKILLS_2_STAR.add(new TControlInfo(R.string.skills_2_star, "skills_2_star_ball_roll", R.string.skills_2_star_ball_roll, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.HOLD, EControlView.SLASH, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.HOLD));
	    SKILLS_2_STAR.add(new TControlInfo(R.string.skills_2_star, "skills_2_star_drag_back", R.string.skills_2_star_drag_back, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.STICK_LEFT_MOVE_DOWN, EControlView.FLICK));

	    // Three-star list, four entries. The 3-star heel flick below has the same input sequence
	    // as the 4-star heel to heel flick, so an input sequence does not identify an entry; the
	    // string key and resource do.
	    SKILLS_3_STAR = new ArrayList<TControlInfo>();
	    SKILLS_3_STAR.add(new TControlInfo(R.string.skills_3_star, "skills_3_star_heel_flick", R.string.skills_3_star_heel_flick, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.FLICK));
	    SKILLS_3_STAR.add(new TControlInfo(R.string.skills_3_star, "skills_3_star_roulette", R.string.skills_3_star_roulette, EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_RIGHT, EControlView.SLASH, EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_LEFT));
	    // Two-boolean form; its sequence, STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT, also appears in a
	    // 4-star entry and a 5-star entry, which are separate objects with their own keys.
	    SKILLS_3_STAR.add(new TControlInfo(false, true, R.string.skills_3_star, "skills_3_star_fake_left_go_right", R.string.skills_3_star_fake_left_go_right, EControlView.STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT));
	    SKILLS_3_STAR.add(new TControlInfo(R.string.skills_3_star, "skills_3_star_fake_right_go_left", R.string.skills_3_star_fake_right_go_left, EControlView.STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT));

	    // Largest list, 24 entries. It mixes named keys with numbered keys such as
	    // skills_4_star_13.
	    SKILLS_4_STAR = new ArrayList<TControlInfo>();
	    // One-boolean form. Entries 13 to 24 also mostly use this form.
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_ball_hop", R.string.skills_4_star_ball_hop, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_RIGHT_TAP));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_heel_to_heel_flick", R.string.skills_4_star_heel_to_heel_flick, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.FLICK));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_simple_rainbow", R.string.skills_4_star_simple_rainbow, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_UP, EControlView.FLICK));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_advanced_rainbow", R.string.skills_4_star_advanced_rainbow, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_UP, EControlView.HOLD, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_UP));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_feint_left_and_exit_right", R.string.skills_4_star_feint_left_and_exit_right, EControlView.STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_feint_right_and_exit_left", R.string.skills_4_star_feint_right_and_exit_left, EControlView.STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_spin_left", R.string.skills_4_star_spin_left, EControlView.STICK_RIGHT_MOVE_BOTTOM_LEFT_DIAGONALLY, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_BOTTOM_LEFT_DIAGONALLY));
	    // Two-boolean form among otherwise flag-free named entries; the mirrored spin_left entry
	    // above has no flag.
	    SKILLS_4_STAR.add(new TControlInfo(false, true, R.string.skills_4_star, "skills_4_star_spin_right", R.string.skills_4_star_spin_right, EControlView.STICK_RIGHT_MOVE_BOTTOM_RIGHT_DIAGONALLY, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_BOTTOM_RIGHT_DIAGONALLY));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_stop_and_turn_left", R.string.skills_4_star_stop_and_turn_left, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.FLICK));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_stop_and_turn_right", R.string.skills_4_star_stop_and_turn_right, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.FLICK));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_ball_roll_cut_left", R.string.skills_4_star_ball_roll_cut_left, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.HOLD, EControlView.THEN, EControlView.STICK_LEFT_MOVE_LEFT, EControlView.HOLD));
	    SKILLS_4_STAR.add(new TControlInfo(R.string.skills_4_star, "skills_4_star_ball_roll_cut_right", R.string.skills_4_star_ball_roll_cut_right, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.HOLD, EControlView.THEN, EControlView.STICK_LEFT_MOVE_RIGHT, EControlView.HOLD));
	    // Numbered key: this is the 13th entry of the 4-star list. The key is a literal, so moving
	    // or inserting entries above it leaves the key unchanged while its position changes.
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_13", R.string.skills_4_star_13, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_14", R.string.skills_4_star_14, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.BUTTON_BOTTOM, EControlView.STICK_LEFT_MOVE_TOP_LEFT_DIAGONALLY));
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_15", R.string.skills_4_star_15, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.BUTTON_BOTTOM, EControlView.STICK_LEFT_MOVE_TOP_RIGHT_DIAGONALLY));
	    // Two-boolean form; the sequence begins with a held R1 followed by two right-stick moves
	    // joined by THEN.
	    SKILLS_4_STAR.add(new TControlInfo(false, true, R.string.skills_4_star, "skills_4_star_heel_flick_turn", R.string.skills_4_star_heel_flick_turn, EControlView.BUTTON_R1, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_DOWN));
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_17", R.string.skills_4_star_17, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.BUTTON_BOTTOM, EControlView.STICK_LEFT_MOVE_LEFT));
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_18", R.string.skills_4_star_18, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.BUTTON_BOTTOM, EControlView.STICK_LEFT_MOVE_RIGHT));
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_19", R.string.skills_4_star_19, EControlView.BUTTON_L1, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.HOLD));
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_20", R.string.skills_4_star_20, EControlView.BUTTON_L1, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.HOLD));
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_21", R.string.skills_4_star_21, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_LEFT));
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_22", R.string.skills_4_star_22, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_RIGHT));
	    // Same THEN sequence as entry 21 without the leading held L2. Entry 24 mirrors entry 22
	    // the same way.
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_23", R.string.skills_4_star_23, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_LEFT));
	    SKILLS_4_STAR.add(new TControlInfo(true, R.string.skills_4_star, "skills_4_star_24", R.string.skills_4_star_24, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_RIGHT));

	    // Five-star list, 20 entries, ending with two numbered keys (19 and 20) that match their
	    // positions.
	    SKILLS_5_STAR = new ArrayList<TControlInfo>();
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_elastico", R.string.skills_5_star_elastico, EControlView.STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_reverse_elastico", R.string.skills_5_star_reverse_elastico, EControlView.STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_quick_ball_rolls", R.string.skills_5_star_quick_ball_rolls, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.HOLD));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_hocus_pocus", R.string.skills_5_star_hocus_pocus, EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_LEFT, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_triple_elastico", R.string.skills_5_star_triple_elastico, EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_RIGHT, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_ball_roll_and_flick_left", R.string.skills_5_star_ball_roll_and_flick_left, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.HOLD, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_UP, EControlView.FLICK));
	    // Two-boolean form, while its left-hand counterpart on the line above uses no flags.
	    SKILLS_5_STAR.add(new TControlInfo(false, true, R.string.skills_5_star, "skills_5_star_ball_roll_and_flick_right", R.string.skills_5_star_ball_roll_and_flick_right, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.HOLD, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_UP, EControlView.FLICK));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_sombrero_flick", R.string.skills_5_star_sombrero_flick, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.FLICK));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_turn_and_spin_left", R.string.skills_5_star_turn_and_spin_left, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.FLICK));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_turn_and_spin_right", R.string.skills_5_star_turn_and_spin_right, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.FLICK));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_ball_roll_fake_left", R.string.skills_5_star_ball_roll_fake_left, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.HOLD, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.FLICK));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_ball_roll_fake_right", R.string.skills_5_star_ball_roll_fake_right, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.HOLD, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.FLICK));
	    // The only 5-star entry whose inputs are chained by PLUS alone, with no HOLD or THEN.
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_rabona_fake", R.string.skills_5_star_rabona_fake, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.BUTTON_BOTTOM, EControlView.PLUS, EControlView.STICK_LEFT_MOVE_DOWN));
	    SKILLS_5_STAR.add(new TControlInfo(false, true, R.string.skills_5_star, "skills_5_star_alternative_elastico_chop_left", R.string.skills_5_star_alternative_elastico_chop_left, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.FLICK));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_alternative_elastico_chop_right", R.string.skills_5_star_alternative_elastico_chop_right, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_DOWN, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.FLICK));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_bolasie_flick_left", R.string.skills_5_star_bolasie_flick_left, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.FLICK));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_bolasie_flick_right", R.string.skills_5_star_bolasie_flick_right, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.FLICK));
	    SKILLS_5_STAR.add(new TControlInfo(R.string.skills_5_star, "skills_5_star_okocha_sombrero_flick", R.string.skills_5_star_okocha_sombrero_flick, EControlView.STICK_RIGHT_MOVE_UP, EControlView.HOLD));
	    SKILLS_5_STAR.add(new TControlInfo(true, R.string.skills_5_star, "skills_5_star_19", R.string.skills_5_star_19, EControlView.BUTTON_L1, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_LEFT));
	    SKILLS_5_STAR.add(new TControlInfo(true, R.string.skills_5_star, "skills_5_star_20", R.string.skills_5_star_20, EControlView.BUTTON_L1, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_RIGHT_MOVE_UP, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_RIGHT));

	    // Juggling list, 10 entries. It uses its own category resource, which is also the title of
	    // the sixth category below.
	    SKILLS_5_STAR_JUGGLING = new ArrayList<TControlInfo>();
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(R.string.skills_5_star_juggling, "skills_5_star_juggling_laces_flick_up", R.string.skills_5_star_juggling_laces_flick_up, EControlView.BUTTON_L2, EControlView.HOLD, EControlView.PLUS, EControlView.BUTTON_R1, EControlView.HOLD));
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(R.string.skills_5_star_juggling, "skills_5_star_juggling_sombrero_flick_backwards", R.string.skills_5_star_juggling_sombrero_flick_backwards, EControlView.STICK_LEFT_MOVE_DOWN, EControlView.HOLD));
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(R.string.skills_5_star_juggling, "skills_5_star_juggling_sombrero_flick_left", R.string.skills_5_star_juggling_sombrero_flick_left, EControlView.STICK_LEFT_MOVE_LEFT, EControlView.HOLD));
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(R.string.skills_5_star_juggling, "skills_5_star_juggling_sombrero_flick_right", R.string.skills_5_star_juggling_sombrero_flick_right, EControlView.STICK_LEFT_MOVE_RIGHT, EControlView.HOLD));
	    // Two-boolean form; SLASH separates two alternative stick sequences.
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(false, true, R.string.skills_5_star_juggling, "skills_5_star_juggling_around_the_world", R.string.skills_5_star_juggling_around_the_world, EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM, EControlView.SLASH, EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM));
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(R.string.skills_5_star_juggling, "skills_5_star_juggling_in_air_elastico", R.string.skills_5_star_juggling_in_air_elastico, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.FLICK));
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(R.string.skills_5_star_juggling, "skills_5_star_juggling_reverse_in_air_elastico", R.string.skills_5_star_juggling_reverse_in_air_elastico, EControlView.STICK_RIGHT_MOVE_LEFT, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_RIGHT, EControlView.FLICK));
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(R.string.skills_5_star_juggling, "skills_5_star_juggling_flick_up_for_volley", R.string.skills_5_star_juggling_flick_up_for_volley, EControlView.STICK_LEFT_MOVE_UP, EControlView.HOLD));
	    // Longest sequence in the catalogue: three steps joined by THEN, ending with TRIPLE_TAP.
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(R.string.skills_5_star_juggling, "skills_5_star_juggling_chest_flick", R.string.skills_5_star_juggling_chest_flick, EControlView.STICK_LEFT_MOVE_UP, EControlView.HOLD, EControlView.THEN, EControlView.STICK_LEFT_TAP, EControlView.TAP, EControlView.THEN, EControlView.STICK_RIGHT_TAP, EControlView.TRIPLE_TAP));
	    SKILLS_5_STAR_JUGGLING.add(new TControlInfo(R.string.skills_5_star_juggling, "skills_5_star_juggling_t_around_the_world", R.string.skills_5_star_juggling_t_around_the_world, EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM, EControlView.THEN, EControlView.STICK_RIGHT_MOVE_UP, EControlView.FLICK));

	    // Built last because every TControlCategory gets a list that must already be filled. Each
	    // category passes the same string resource that its entries use as their first argument,
	    // and the add order (1 to 5 stars, then juggling) is the order getSkillsCategories
	    // returns.
	    SKILLS_CATEGORIES = new ArrayList<TControlCategory>();
	    SKILLS_CATEGORIES.add(new TControlCategory(R.string.skills_1_star, SKILLS_1_STAR));
	    SKILLS_CATEGORIES.add(new TControlCategory(R.string.skills_2_star, SKILLS_2_STAR));
	    SKILLS_CATEGORIES.add(new TControlCategory(R.string.skills_3_star, SKILLS_3_STAR));
	    SKILLS_CATEGORIES.add(new TControlCategory(R.string.skills_4_star, SKILLS_4_STAR));
	    SKILLS_CATEGORIES.add(new TControlCategory(R.string.skills_5_star, SKILLS_5_STAR));
	    SKILLS_CATEGORIES.add(new TControlCategory(R.string.skills_5_star_juggling, SKILLS_5_STAR_JUGGLING));
    }

    /**
     * Initialized at its declaration, unlike the other five lists, which the constructor assigns.
     * Java runs this initializer before the constructor body, so the first add calls find a list.
     */
    private ArrayList<TControlInfo> SKILLS_1_STAR = new ArrayList<TControlInfo>();
    /**
     * This field and the four below stay null until the constructor assigns them. Nothing reads
     * them before that point.
     */
    private ArrayList<TControlInfo> SKILLS_2_STAR;
    private ArrayList<TControlInfo> SKILLS_3_STAR;
    private ArrayList<TControlInfo> SKILLS_4_STAR;
    private ArrayList<TControlInfo> SKILLS_5_STAR;
    private ArrayList<TControlInfo> SKILLS_5_STAR_JUGGLING;

    /**
     * The six categories, in the order they were added in the constructor.
     */
    private ArrayList<TControlCategory> SKILLS_CATEGORIES;

    /**
     * Returns the stored list itself rather than a new one. Any change a caller makes to it is
     * therefore seen by every later caller of the singleton.
     */
    public ArrayList<TControlCategory> getSkillsCategories(){
    	return SKILLS_CATEGORIES;
    }

    /**
     * Builds a new list on each call, so callers may change the returned list without touching the
     * catalogue; the entries in it are still the shared objects. Order follows list order and then
     * entry order, 1-star first. Example: if only the 2-star stepover and the 5-star elastico are
     * marked, the result is [stepover, elastico].
     */
    public ArrayList<TControlInfo> getFavoriteList(){
        ArrayList<TControlInfo> result = new ArrayList<TControlInfo>();

	    // One-star entries are checked first. ApplicationSettings.getInstance is fetched again for
	    // each entry, always with the currently stored context.
	    for (int i=0; i<SKILLS_1_STAR.size(); i++)
		    if (ApplicationSettings.getInstance(_context).getControlFavorite(SKILLS_1_STAR.get(i).getControlId())) result.add(SKILLS_1_STAR.get(i));

	    // Two-star entries follow, so favorites keep the category order.
	    for (int i=0; i<SKILLS_2_STAR.size(); i++)
		    if (ApplicationSettings.getInstance(_context).getControlFavorite(SKILLS_2_STAR.get(i).getControlId())) result.add(SKILLS_2_STAR.get(i));

	    // Three-star entries. Entries sharing an input sequence are checked separately by their
	    // own control id.
	    for (int i=0; i<SKILLS_3_STAR.size(); i++)
		    if (ApplicationSettings.getInstance(_context).getControlFavorite(SKILLS_3_STAR.get(i).getControlId())) result.add(SKILLS_3_STAR.get(i));

	    // Four-star entries, the longest scan at 24 lookups.
	    for (int i=0; i<SKILLS_4_STAR.size(); i++)
		    if (ApplicationSettings.getInstance(_context).getControlFavorite(SKILLS_4_STAR.get(i).getControlId())) result.add(SKILLS_4_STAR.get(i));

	    // Five-star entries, 20 lookups.
	    for (int i=0; i<SKILLS_5_STAR.size(); i++)
		    if (ApplicationSettings.getInstance(_context).getControlFavorite(SKILLS_5_STAR.get(i).getControlId())) result.add(SKILLS_5_STAR.get(i));

	    // Juggling entries are checked last, so they always come after every star-rated favorite.
	    for (int i=0; i<SKILLS_5_STAR_JUGGLING.size(); i++)
		    if (ApplicationSettings.getInstance(_context).getControlFavorite(SKILLS_5_STAR_JUGGLING.get(i).getControlId())) result.add(SKILLS_5_STAR_JUGGLING.get(i));

        // When nothing is marked as a favorite, this is an empty list rather than null.
        return result;
    }
}
