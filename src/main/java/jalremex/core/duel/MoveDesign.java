/*
 * Fixed switches for duel movement, held as static final constants. Because they are compile-time
 * constants, their values are inlined into the code that reads them, so a change takes effect only
 * after the reading classes are recompiled.
 */
package jalremex.core.duel;

/**
 * Compile-time switches for the duel movement.
 */
final class MoveDesign {

    // the heat.
    static final boolean HEAT_WAVE = false;
    static final boolean HEAT_HOLD = true;

    // the walls.
    static final boolean RAM_BREAK = true;
    static final boolean FLATTENER_OFF = true;

    // what is recorded and what is matched against it.
    static final boolean AES_RECORD = false;
    static final boolean ORACLE_RECORD = false;
    static final boolean SURF_KEY_RECORD = false;
    static final boolean AIM_MEMBERS = true;
    static final boolean AIM_INTERCEPTS = true;
    static final boolean MIMIC_MEMBERS = false;
    static final boolean KEEP_SHADOWS = true;
    static final boolean SHOT_DODGE = false;
    static final boolean SHOT_DODGE_PLAN = false;
    static final boolean STOP_AND_GO = false;
    static final int STOP_AND_GO_PREFIRE = 1;

    /**
     * Private, so the holder is never instantiated.
     */
    private MoveDesign() {
    }
}
