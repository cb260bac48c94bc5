package jalremex.core.duel;

import jalremex.core.gun.GunController;
import jalremex.core.policy.HitWindow;

/**
 * Registry of disabled power-policy flags. Every flag here is {@code false}.
 */
final class PowerDesign {
    /* Power-pressure flags, all disabled. */
    static final boolean PRESSURE = false;
    static final boolean PRESSURE_BASE_ONLY_POWERDOWN = false;
    static final boolean PRESSURE_ALWAYS = false;
    static final boolean PRESSURE_CENTRES = false;
    /** Stakes used under power pressure. */
    static GunController.Stakes pressureStakes() {
        return GunController.Stakes.PRESSURE;
    }
    /** Whether power pressure applies; always false while pressure is disabled. */
    static boolean pressureHolds(boolean leadHolds, double ourEnergy,
            HitWindow ours, HitWindow theirs) {
        return false;
    }

    /* Anti-basic-surfer power step-down, disabled. */
    static final boolean ANTI_BASIC_SURFER = false;
    static final double ABS_HIT_RATE = 0.20;
    /**
     * The first entry is one ulp below 2.45, so an input of exactly 2.45 still steps down
     * slightly.
     */
    static final double[] ABS_POWERS = {Math.nextAfter(2.45, -1.0), 1.95, 1.45, 0.95, 0.65, 0.45, 0.15};
    /** The first listed power not above {@code power}, else {@code power} itself. */
    static double antiBasicSurfer(double power) {
        // Needs descending order, so 2.0 gives 1.95, and 0.1 returns unchanged.
        for (double p : ABS_POWERS) if (p <= power) return p;
        return power;
    }

    private PowerDesign() {}
}
