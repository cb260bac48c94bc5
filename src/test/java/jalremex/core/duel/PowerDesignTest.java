/*
 * Checks two PowerDesign helpers: antiBasicSurfer, which maps a bullet power to a listed power at
 * or just below it, and the pressure pair, whose condition stays false while its stakes remain
 * PRESSURE.
 */
package jalremex.core.duel;

import jalremex.core.gun.GunController;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class PowerDesignTest {

    @Test
    void antiBasicSurferStepsDownToTheNextListedPower() {
        assertEquals(1.95, PowerDesign.antiBasicSurfer(2.0));
        assertEquals(1.95, PowerDesign.antiBasicSurfer(1.95));
        // 2.45 comes back as the largest double below 2.45 rather than as 1.95, while 1.95 and 0.1
        // map to themselves.
        assertEquals(Math.nextDown(2.45), PowerDesign.antiBasicSurfer(2.45));
        assertEquals(0.1, PowerDesign.antiBasicSurfer(0.1));
    }

    @Test
    void pressureIsOff() {
        // False even with the flag true and 100.0 given, and the call returns with nulls in the
        // last two places.
        assertFalse(PowerDesign.pressureHolds(true, 100.0, null, null));
        assertEquals(GunController.Stakes.PRESSURE, PowerDesign.pressureStakes());
    }
}
