/*
 * Builds a fixed catalogue of control entries once, grouped into nine categories, and serves it
 * from one shared instance. The private constructor fills one list per category with
 * Types.TControlInfo entries, then wraps each list in a Types.TControlCategory in a set order.
 * Callers go through getInstance, which creates the instance on first use and then stores the
 * given Context. getBasicControlCategories hands back the grouped catalogue. getFavoriteList uses
 * the stored Context to ask ApplicationSettings which entries are favourites and collects those in
 * category order.
 */
package de.lansavo.fifa19guide.lists;

import android.content.Context;

import de.lansavo.fifa19guide.Constants.EControlView;
import de.lansavo.fifa19guide.R;
import de.lansavo.fifa19guide.Types;
import de.lansavo.fifa19guide.settings.ApplicationSettings;

import java.util.ArrayList;

/**
 * Holds the catalogue in memory for the life of the process. The private constructor means the
 * only way in is getInstance, so every caller shares the same lists and entry objects.
 */
public class ControlBasicControl {

    /**
     * Set on the first getInstance call and never cleared afterwards, so the constructor and all
     * the list building run at most once per process.
     */
    private static ControlBasicControl instance;
    /**
     * Context passed to the latest getInstance call. It is overwritten on every call, and
     * getFavoriteList reads it when it looks up favourites, so lookups use whichever caller came
     * last.
     */
    private Context _context;

    /**
     * The only category list created in its field initializer. Field initializers run before the
     * constructor body, so this list already exists when the first add call is made on it.
     */
    private ArrayList<Types.TControlInfo> CONTROL_MOVEMENT = new ArrayList<>();
    /**
     * The remaining category lists are assigned inside the constructor just before they are
     * filled. No other method assigns them, so they are non-null once construction finishes.
     */
    private ArrayList<Types.TControlInfo> CONTROL_ATTACKING_SIMPLE;
    private ArrayList<Types.TControlInfo> CONTROL_ATTACKING_ADVANCED;
    private ArrayList<Types.TControlInfo> CONTROL_DEFENDING;
    private ArrayList<Types.TControlInfo> CONTROL_GOALKEEPER;
    private ArrayList<Types.TControlInfo> CONTROL_FREE_KICKS;
    private ArrayList<Types.TControlInfo> CONTROL_FREE_KICKS_ADVANCED;
    private ArrayList<Types.TControlInfo> CONTROL_CORNERS_AND_THROW_INS;
    private ArrayList<Types.TControlInfo> CONTROL_PENALTIES;
    /**
     * The nine category wrappers, in display order. Each wrapper refers to the list object built
     * above itself rather than to a separate list, so entries reached through a category are the
     * same objects that getFavoriteList returns.
     */
    private ArrayList<Types.TControlCategory> CONTROL_CATEGORIES;

    //singleton
    public static ControlBasicControl getInstance(Context context) {

        // Creates the instance lazily on the first request. Every later call skips construction
        // and reuses the lists already built.
        if(instance == null) {
            instance = new ControlBasicControl();
        }

        // Runs on every call, not only on creation, so the instance always holds the most recent
        // Context. Without this step the first caller's Context would be kept for good.
        instance.setContext(context);
        return instance;
    }

    /**
     * Private, so getInstance is the only place that sets the Context.
     */
    private void setContext(Context context) {
        _context = context;
    }

    /**
     * Fills all nine lists and then the category list. The category step must come last because it
     * takes references to the lists filled before it. The lists hold 9, 11, 18, 14, 9, 14, 9, 15
     * and 13 entries, 112 in all.
     */
    private ControlBasicControl() {


        // Each entry takes the category's string resource, a string key that mirrors the name of
        // the entry's own string resource, that resource id, and then a variable-length sequence
        // of EControlView tokens. The tokens are passed in the order written here.
        CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement, "control_movement_move_player", R.string.control_movement_move_player, EControlView.STICK_LEFT));
        // Connector tokens such as PLUS sit between input tokens. This entry passes three tokens:
        // BUTTON_R2, PLUS and STICK_RIGHT.
        CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement, "control_movement_first_touch", R.string.control_movement_first_touch, EControlView.BUTTON_R2, EControlView.PLUS, EControlView.STICK_RIGHT));
        CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement, "control_movement_sprint", R.string.control_movement_sprint, EControlView.BUTTON_R2, EControlView.HOLD));
        CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement, "control_movement_stop_and_face_goal", R.string.control_movement_stop_and_face_goal, EControlView.STICK_LEFT, EControlView.RELEASE, EControlView.PLUS, EControlView.BUTTON_L1));
        CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement, "control_movement_protect", R.string.control_movement_protect, EControlView.BUTTON_L2, EControlView.HOLD));
        CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement, "control_movement_face_up_dribbling", R.string.control_movement_face_up_dribbling, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_R2));
        // Passing two leading booleans selects another TControlInfo constructor overload, defined
        // in Types. In each of the nine lists exactly one entry uses this (false, true) form.
        CONTROL_MOVEMENT.add(new Types.TControlInfo(false, true, R.string.control_movement, "control_movement_skill_moves", R.string.control_movement_skill_moves, EControlView.STICK_RIGHT));
        CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement, "control_movement_stop_ball", R.string.control_movement_stop_ball, EControlView.STICK_LEFT, EControlView.RELEASE, EControlView.PLUS, EControlView.BUTTON_R2));
        // A single leading boolean selects a third constructor overload. In seven of the nine
        // lists the final entry is built this way. The corners and throw-ins list and the
        // penalties list end with the plain form.
        CONTROL_MOVEMENT.add(new Types.TControlInfo(true, R.string.control_movement, "control_movement_position_battle", R.string.control_movement_position_battle, EControlView.BUTTON_L2));





        // Attacking entries that need no modifier use a single button token. Combinations add PLUS
        // or THEN and a second button.
        CONTROL_ATTACKING_SIMPLE = new ArrayList<>();
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple, "control_attacking_simple_short_pass", R.string.control_attacking_simple_short_pass, EControlView.BUTTON_BOTTOM));
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple, "control_attacking_simple_lob_pass", R.string.control_attacking_simple_lob_pass, EControlView.BUTTON_LEFT));
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple, "control_attacking_simple_through_ball", R.string.control_attacking_simple_through_ball, EControlView.BUTTON_TOP));
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple, "control_attacking_simple_shoot", R.string.control_attacking_simple_shoot, EControlView.BUTTON_RIGHT));
        // Uses the single-boolean overload, although it is not the last entry in its list. The
        // sequence is BUTTON_RIGHT, PLUS, BUTTON_RIGHT, TIMING, so the same button token appears
        // twice in one entry.
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(true, R.string.control_attacking_simple, "control_attacking_simple_shoot_timing", R.string.control_attacking_simple_shoot_timing, EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.BUTTON_RIGHT, EControlView.TIMING));
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple, "control_attacking_simple_no_touch_feints", R.string.control_attacking_simple_no_touch_feints, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.STICK_LEFT));
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(false, true, R.string.control_attacking_simple, "control_attacking_simple_chip_shot", R.string.control_attacking_simple_chip_shot, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple, "control_attacking_simple_finesse_shot", R.string.control_attacking_simple_finesse_shot, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        // The longest pattern in this list, with five tokens: two modifier buttons and the action
        // button, joined by two PLUS tokens.
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(true, R.string.control_attacking_simple, "control_attacking_simple_flat_shot", R.string.control_attacking_simple_flat_shot, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        // THEN separates two steps here. The sequence BUTTON_RIGHT, THEN, BUTTON_BOTTOM passes
        // three tokens, unlike the PLUS pairs above.
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple, "control_attacking_simple_fake_shot", R.string.control_attacking_simple_fake_shot, EControlView.BUTTON_RIGHT, EControlView.THEN, EControlView.BUTTON_BOTTOM));
        CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple, "control_attacking_simple_fake_pass", R.string.control_attacking_simple_fake_pass, EControlView.BUTTON_LEFT, EControlView.THEN, EControlView.BUTTON_BOTTOM));

        // The largest category, with 18 entries. Several keys here end in a number instead of a
        // descriptive word, and they are kept exactly as written because the key string is passed
        // into each entry.
        CONTROL_ATTACKING_ADVANCED = new ArrayList<>();
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_protect_ball", R.string.control_attacking_advanced_protect_ball, EControlView.BUTTON_L2));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_lobbed_through_ball", R.string.control_attacking_advanced_lobbed_through_ball, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_TOP));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_threaded_lobbed_through_ball", R.string.control_attacking_advanced_threaded_lobbed_through_ball, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_TOP));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_bouncing_lob_pass", R.string.control_attacking_advanced_bouncing_lob_pass, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_LEFT));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_early_cross", R.string.control_attacking_advanced_early_cross, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_LEFT));
        // A trailing modifier token such as DOUBLE_TAP or HOLD comes after the button it applies
        // to.
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_low_cross", R.string.control_attacking_advanced_low_cross, EControlView.BUTTON_LEFT, EControlView.DOUBLE_TAP));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(true, R.string.control_attacking_advanced, "control_attacking_advanced_7", R.string.control_attacking_advanced_7, EControlView.BUTTON_L1));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_request_support", R.string.control_attacking_advanced_request_support, EControlView.BUTTON_R1));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(false, true, R.string.control_attacking_advanced, "control_attacking_advanced_let_through_ball", R.string.control_attacking_advanced_let_through_ball, EControlView.BUTTON_R1, EControlView.HOLD));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_cancel", R.string.control_attacking_advanced_cancel, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_R2));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_flair_pass", R.string.control_attacking_advanced_flair_pass, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_flar_shot", R.string.control_attacking_advanced_flar_shot, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_driven_ground_pass", R.string.control_attacking_advanced_driven_ground_pass, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_precise_steep_pass", R.string.control_attacking_advanced_precise_steep_pass, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_TOP));
        // This entry and the numbered entry after it differ only in their last token,
        // AWAY_FROM_BALL versus TOWARDS_BALL. The first four tokens are the same.
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_let_ball_run", R.string.control_attacking_advanced_let_ball_run, EControlView.BUTTON_R1, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_LEFT, EControlView.AWAY_FROM_BALL));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(true, R.string.control_attacking_advanced, "control_attacking_advanced_16", R.string.control_attacking_advanced_16, EControlView.BUTTON_R1, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_LEFT, EControlView.TOWARDS_BALL));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced, "control_attacking_advanced_slow_dribble", R.string.control_attacking_advanced_slow_dribble, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.STICK_LEFT));
        CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(true, R.string.control_attacking_advanced, "control_attacking_advanced_manual_ground_pass", R.string.control_attacking_advanced_manual_ground_pass, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_BOTTOM));


        // Several defending entries share one button and differ only by a trailing HOLD, for
        // example BUTTON_RIGHT alone for the tackle and BUTTON_RIGHT with HOLD for push and pull.
        // Their keys and resource ids are still distinct.
        CONTROL_DEFENDING = new ArrayList<>();
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_change_player", R.string.control_defending_change_player, EControlView.BUTTON_L1));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_switch_player_manual", R.string.control_defending_switch_player_manual, EControlView.STICK_RIGHT));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_tackle", R.string.control_defending_tackle, EControlView.BUTTON_RIGHT));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_push_and_pull", R.string.control_defending_push_and_pull, EControlView.BUTTON_RIGHT, EControlView.HOLD));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_5", R.string.control_defending_5, EControlView.BUTTON_RIGHT));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_6", R.string.control_defending_6, EControlView.BUTTON_RIGHT, EControlView.HOLD));
        CONTROL_DEFENDING.add(new Types.TControlInfo(false, true, R.string.control_defending, "control_defending_clearance", R.string.control_defending_clearance, EControlView.BUTTON_RIGHT));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_sliding_tackle", R.string.control_defending_sliding_tackle, EControlView.BUTTON_LEFT));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_quick_get_up", R.string.control_defending_quick_get_up, EControlView.BUTTON_LEFT));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_contain", R.string.control_defending_contain, EControlView.BUTTON_BOTTOM, EControlView.HOLD));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_teammate_contain", R.string.control_defending_teammate_contain, EControlView.BUTTON_R1, EControlView.HOLD));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_pull_and_hold", R.string.control_defending_pull_and_hold, EControlView.BUTTON_L2, EControlView.HOLD));
        CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending, "control_defending_running_jockey", R.string.control_defending_running_jockey, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_R2, EControlView.HOLD));
        CONTROL_DEFENDING.add(new Types.TControlInfo(true, R.string.control_defending, "control_defending_storm_out", R.string.control_defending_storm_out, EControlView.BUTTON_TOP, EControlView.HOLD));

        // Goalkeeper entries mix SLASH-separated alternatives, PLUS combinations and single
        // buttons. The last two entries both start with STICK_RIGHT_TAP and HOLD.
        CONTROL_GOALKEEPER = new ArrayList<>();
        // SLASH separates two alternative buttons within one sequence.
        CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper, "control_goalkeeper_drop_kick", R.string.control_goalkeeper_drop_kick, EControlView.BUTTON_RIGHT, EControlView.SLASH, EControlView.BUTTON_LEFT));
        CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper, "control_goalkeeper_throw_and_pass", R.string.control_goalkeeper_throw_and_pass, EControlView.BUTTON_BOTTOM));
        CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper, "control_goalkeeper_charge_and_drop_ball", R.string.control_goalkeeper_charge_and_drop_ball, EControlView.BUTTON_TOP));
        CONTROL_GOALKEEPER.add(new Types.TControlInfo(false, true, R.string.control_goalkeeper, "control_goalkeeper_pick_up_the_ball", R.string.control_goalkeeper_pick_up_the_ball, EControlView.BUTTON_R1));
        // Uses VIEW_OR_TOUCHPAD_BUTTON, a token that appears in no other list.
        CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper, "control_goalkeeper_switch_to_gk", R.string.control_goalkeeper_switch_to_gk, EControlView.VIEW_OR_TOUCHPAD_BUTTON));
        CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper, "control_goalkeeper_massive_throw", R.string.control_goalkeeper_massive_throw, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
        CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper, "control_goalkeeper_massive_drop_kick", R.string.control_goalkeeper_massive_drop_kick, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_LEFT));
        // Four tokens: STICK_RIGHT_TAP, HOLD, PLUS, STICK_RIGHT. The next entry keeps only the
        // first two.
        CONTROL_GOALKEEPER.add(new Types.TControlInfo(true, R.string.control_goalkeeper, "control_goalkeeper_8", R.string.control_goalkeeper_8, EControlView.STICK_RIGHT_TAP, EControlView.HOLD, EControlView.PLUS, EControlView.STICK_RIGHT));
        CONTROL_GOALKEEPER.add(new Types.TControlInfo(true, R.string.control_goalkeeper, "control_goalkeeper_9", R.string.control_goalkeeper_9, EControlView.STICK_RIGHT_TAP, EControlView.HOLD));


        // The same button token appears in more than one entry in this list: STICK_LEFT for two
        // entries and BUTTON_BOTTOM for two others. Each entry is still told apart by its own key
        // and resource id.
        CONTROL_FREE_KICKS = new ArrayList<>();
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_select_shooter", R.string.control_free_kicks_select_shooter, EControlView.BUTTON_R2));
        // Three tokens with SLASH between two alternative buttons.
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_add_shooter", R.string.control_free_kicks_add_shooter, EControlView.BUTTON_R1, EControlView.SLASH, EControlView.BUTTON_L2));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_move_camera_postion", R.string.control_free_kicks_move_camera_postion, EControlView.STICK_LEFT));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_move_camera", R.string.control_free_kicks_move_camera, EControlView.STICK_RIGHT));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_ground_pass", R.string.control_free_kicks_ground_pass, EControlView.BUTTON_BOTTOM));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_high_pass", R.string.control_free_kicks_high_pass, EControlView.BUTTON_LEFT));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_curled_shot", R.string.control_free_kicks_curled_shot, EControlView.BUTTON_RIGHT));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(false, true, R.string.control_free_kicks, "control_free_kicks_driven_shot", R.string.control_free_kicks_driven_shot, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_add_swerve", R.string.control_free_kicks_add_swerve, EControlView.STICK_LEFT));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_wall_jump", R.string.control_free_kicks_wall_jump, EControlView.BUTTON_TOP));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_wall_charge", R.string.control_free_kicks_wall_charge, EControlView.BUTTON_BOTTOM));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_move_wall", R.string.control_free_kicks_move_wall, EControlView.BUTTON_L2, EControlView.SLASH, EControlView.BUTTON_R2));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks, "control_free_kicks_wall_creep", R.string.control_free_kicks_wall_creep, EControlView.BUTTON_R1));
        CONTROL_FREE_KICKS.add(new Types.TControlInfo(true, R.string.control_free_kicks, "control_free_kicks_14", R.string.control_free_kicks_14, EControlView.BUTTON_RIGHT, EControlView.SLASH, EControlView.BUTTON_LEFT));

        // Entries come in groups that start with a modifier button, BUTTON_L2 or BUTTON_R1. Each
        // group's first entry holds that button alone and later entries add PLUS and an action.
        CONTROL_FREE_KICKS_ADVANCED = new ArrayList<>();
        CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced, "control_free_kicks_advanced_call_2nd_kick_taker", R.string.control_free_kicks_advanced_call_2nd_kick_taker, EControlView.BUTTON_L2));
        CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced, "control_free_kicks_advanced_2nd_kick_taker_curled_shot", R.string.control_free_kicks_advanced_2nd_kick_taker_curled_shot, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced, "control_free_kicks_advanced_2nd_kick_taker_layoff_pass", R.string.control_free_kicks_advanced_2nd_kick_taker_layoff_pass, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
        CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced, "control_free_kicks_advanced_2nd_kick_taker_layoff_chip", R.string.control_free_kicks_advanced_2nd_kick_taker_layoff_chip, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_LEFT));
        // Five tokens combining PLUS and THEN: BUTTON_L2, PLUS, BUTTON_RIGHT, THEN, BUTTON_BOTTOM.
        // The 3rd-kick-taker version further down repeats this pattern with BUTTON_R1 first.
        CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(false, true, R.string.control_free_kicks_advanced, "control_free_kicks_advanced_2nd_kick_taker_run_over_ball", R.string.control_free_kicks_advanced_2nd_kick_taker_run_over_ball, EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_RIGHT, EControlView.THEN, EControlView.BUTTON_BOTTOM));
        CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced, "control_free_kicks_advanced_call_3rd_kick_taker", R.string.control_free_kicks_advanced_call_3rd_kick_taker, EControlView.BUTTON_R1));
        CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced, "control_free_kicks_advanced_3rd_kick_taker_curled_shot", R.string.control_free_kicks_advanced_3rd_kick_taker_curled_shot, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced, "control_free_kicks_advanced_3rd_kick_taker_run_over_ball", R.string.control_free_kicks_advanced_3rd_kick_taker_run_over_ball, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_RIGHT, EControlView.THEN, EControlView.BUTTON_BOTTOM));
        CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(true, R.string.control_free_kicks_advanced, "control_free_kicks_advanced_9", R.string.control_free_kicks_advanced_9, EControlView.BUTTON_R1));

        // Corner and throw-in entries use cursor tokens (CURSOR_UP, CURSOR_DOWN, CURSOR_LEFT,
        // CURSOR_RIGHT) next to buttons. Four entries begin CURSOR_DOWN, THEN and differ only in
        // the third token.
        CONTROL_CORNERS_AND_THROW_INS = new ArrayList<>();
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_corners_lob_cross", R.string.control_corners_and_throw_ins_corners_lob_cross, EControlView.BUTTON_LEFT));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_corners_pass", R.string.control_corners_and_throw_ins_corners_pass, EControlView.BUTTON_BOTTOM));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_aimed_shot", R.string.control_corners_and_throw_ins_aimed_shot, EControlView.STICK_LEFT));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_add_shot_power", R.string.control_corners_and_throw_ins_add_shot_power, EControlView.BUTTON_LEFT));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_turn_aim_indicator", R.string.control_corners_and_throw_ins_turn_aim_indicator, EControlView.CURSOR_UP));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_show_corner_tactics", R.string.control_corners_and_throw_ins_show_corner_tactics, EControlView.CURSOR_DOWN));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_run_on_long_posts", R.string.control_corners_and_throw_ins_run_on_long_posts, EControlView.CURSOR_DOWN, EControlView.THEN, EControlView.CURSOR_UP));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_run_at_the_edge_of_the_box", R.string.control_corners_and_throw_ins_run_at_the_edge_of_the_box, EControlView.CURSOR_DOWN, EControlView.THEN, EControlView.CURSOR_RIGHT));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_goalkeeper_deliver", R.string.control_corners_and_throw_ins_goalkeeper_deliver, EControlView.CURSOR_DOWN, EControlView.THEN, EControlView.CURSOR_LEFT));
        // CURSOR_DOWN appears twice here, once as the first step and once after THEN.
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_run_at_short_posts", R.string.control_corners_and_throw_ins_run_at_short_posts, EControlView.CURSOR_DOWN, EControlView.THEN, EControlView.CURSOR_DOWN));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(false, true, R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_movement_on_the_line", R.string.control_corners_and_throw_ins_movement_on_the_line, EControlView.STICK_LEFT));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_short_throw_in", R.string.control_corners_and_throw_ins_short_throw_in, EControlView.BUTTON_BOTTOM));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_short_throw_in_manual", R.string.control_corners_and_throw_ins_short_throw_in_manual, EControlView.BUTTON_TOP));
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_long_throw_in", R.string.control_corners_and_throw_ins_long_throw_in, EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_BOTTOM, EControlView.HOLD));
        // The longest sequence in this list, with seven tokens. It mixes PLUS and SLASH:
        // BUTTON_LEFT PLUS BUTTON_BOTTOM, SLASH, then BUTTON_BOTTOM PLUS BUTTON_LEFT.
        CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins, "control_corners_and_throw_ins_throw_in_feint", R.string.control_corners_and_throw_ins_throw_in_feint, EControlView.BUTTON_LEFT, EControlView.PLUS, EControlView.BUTTON_BOTTOM, EControlView.SLASH, EControlView.BUTTON_BOTTOM, EControlView.PLUS, EControlView.BUTTON_LEFT));


        // Penalty entries include two with the same single token BUTTON_R2, one in the plain form
        // and one in the (false, true) form.
        CONTROL_PENALTIES = new ArrayList<>();
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_shoot", R.string.control_penalties_shoot, EControlView.BUTTON_RIGHT));
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_aim", R.string.control_penalties_aim, EControlView.STICK_LEFT));
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_adjust_starting_position", R.string.control_penalties_adjust_starting_position, EControlView.STICK_RIGHT));
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_delayed", R.string.control_penalties_delayed, EControlView.BUTTON_L2));
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_sprint", R.string.control_penalties_sprint, EControlView.BUTTON_R2));
        CONTROL_PENALTIES.add(new Types.TControlInfo(false, true, R.string.control_penalties, "control_penalties_select_player", R.string.control_penalties_select_player, EControlView.BUTTON_R2));
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_add_shot_power", R.string.control_penalties_add_shot_power, EControlView.BUTTON_LEFT));
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_finesse_shot", R.string.control_penalties_finesse_shot, EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_chip_shot", R.string.control_penalties_chip_shot, EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        // MOVE_SIDE_TO_SIDE follows a stick token as a trailing modifier. The next entry uses it
        // with the other stick.
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_goalkeeper_dive", R.string.control_penalties_goalkeeper_dive, EControlView.STICK_RIGHT, EControlView.MOVE_SIDE_TO_SIDE));
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_goalkepper_move_side_to_side", R.string.control_penalties_goalkepper_move_side_to_side, EControlView.STICK_LEFT, EControlView.MOVE_SIDE_TO_SIDE));
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_turn_aim_indicator", R.string.control_penalties_turn_aim_indicator, EControlView.CURSOR_UP));
        // Seven tokens: four buttons separated by three SLASH tokens.
        CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties, "control_penalties_goalkeeper_gestures", R.string.control_penalties_goalkeeper_gestures, EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_TOP, EControlView.SLASH, EControlView.BUTTON_RIGHT, EControlView.SLASH, EControlView.BUTTON_BOTTOM));

        // The category wrappers are built after every list is filled and take the same string
        // resource used as the first argument of their entries. The order here matches the order
        // in which getFavoriteList walks the lists.
        CONTROL_CATEGORIES = new ArrayList<>();
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_movement, CONTROL_MOVEMENT));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_attacking_simple, CONTROL_ATTACKING_SIMPLE));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_attacking_advanced, CONTROL_ATTACKING_ADVANCED));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_defending, CONTROL_DEFENDING));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_goalkeeper, CONTROL_GOALKEEPER));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_free_kicks, CONTROL_FREE_KICKS));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_free_kicks_advanced, CONTROL_FREE_KICKS_ADVANCED));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_corners_and_throw_ins, CONTROL_CORNERS_AND_THROW_INS));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_penalties, CONTROL_PENALTIES));
    }

    /**
     * Returns the field itself, not a copy. Any change a caller makes to this list or its category
     * lists changes the catalogue for every other caller of the shared instance.
     */
    public ArrayList<Types.TControlCategory> getBasicControlCategories() {
        return CONTROL_CATEGORIES;
    }

    /**
     * Builds a new list on every call by walking the nine category lists in category order and
     * keeping each entry whose key ApplicationSettings reports as a favourite. The result is
     * grouped by category and keeps each list's own order. If only the movement sprint entry and
     * the penalties shoot entry are marked, the result is those two, in that order. If none are
     * marked, the result is an empty list.
     */
    public ArrayList<Types.TControlInfo> getFavoriteList() {

        // A fresh list, so callers may add or remove items without touching the catalogue. The
        // elements are still the same shared entry objects.
        ArrayList<Types.TControlInfo> favorites = new ArrayList<>();

        // The nine loops below are the same in shape, one per category list. A new category list
        // needs its own loop here, or its favourites would never be returned.
        for(int i = 0; i< CONTROL_MOVEMENT.size(); i++) {

          // Fetches the ApplicationSettings instance with the Context stored by the latest
          // getInstance call. With 112 entries in all, one call to getFavoriteList makes 112
          // favourite lookups. Each entry is checked once, so an entry appears at most once in the
          // result.
          if(ApplicationSettings.getInstance(_context).getControlFavorite(CONTROL_MOVEMENT.get(i).getControlId())) {
                favorites.add(CONTROL_MOVEMENT.get(i));
            }
        }

        for(int i = 0; i< CONTROL_ATTACKING_SIMPLE.size(); i++) {

            if(ApplicationSettings.getInstance(_context).getControlFavorite(CONTROL_ATTACKING_SIMPLE.get(i).getControlId())) {
                favorites.add(CONTROL_ATTACKING_SIMPLE.get(i));
            }
        }

        for(int i = 0; i< CONTROL_ATTACKING_ADVANCED.size(); i++) {

            if(ApplicationSettings.getInstance(_context).getControlFavorite(CONTROL_ATTACKING_ADVANCED.get(i).getControlId())) {
                favorites.add(CONTROL_ATTACKING_ADVANCED.get(i));
            }
        }

        for(int i = 0; i< CONTROL_DEFENDING.size(); i++) {

            if(ApplicationSettings.getInstance(_context).getControlFavorite(CONTROL_DEFENDING.get(i).getControlId())) {
                favorites.add(CONTROL_DEFENDING.get(i));
            }
        }

        for(int i = 0; i< CONTROL_GOALKEEPER.size(); i++) {

            if(ApplicationSettings.getInstance(_context).getControlFavorite(CONTROL_GOALKEEPER.get(i).getControlId())) {
                favorites.add(CONTROL_GOALKEEPER.get(i));
            }
        }

        for(int i = 0; i< CONTROL_FREE_KICKS.size(); i++) {

            if(ApplicationSettings.getInstance(_context).getControlFavorite(CONTROL_FREE_KICKS.get(i).getControlId())) {
                favorites.add(CONTROL_FREE_KICKS.get(i));
            }
        }

        for(int i = 0; i< CONTROL_FREE_KICKS_ADVANCED.size(); i++) {

            if(ApplicationSettings.getInstance(_context).getControlFavorite(CONTROL_FREE_KICKS_ADVANCED.get(i).getControlId())) {
                favorites.add(CONTROL_FREE_KICKS_ADVANCED.get(i));
            }
        }

        for(int i = 0; i< CONTROL_CORNERS_AND_THROW_INS.size(); i++) {

            if(ApplicationSettings.getInstance(_context).getControlFavorite(CONTROL_CORNERS_AND_THROW_INS.get(i).getControlId())) {
                favorites.add(CONTROL_CORNERS_AND_THROW_INS.get(i));
            }
        }

        // The last loop adds penalty favourites, so they always come after every other category's
        // favourites in the result.
        for(int i = 0; i< CONTROL_PENALTIES.size(); i++) {

            if(ApplicationSettings.getInstance(_context).getControlFavorite(CONTROL_PENALTIES.get(i).getControlId())) {
                favorites.add(CONTROL_PENALTIES.get(i));
            }
        }

        // The list holds only entries that were marked as favourites when this call ran. Later
        // changes to the settings are not reflected until the method is called again.
        return favorites;
    }
}
