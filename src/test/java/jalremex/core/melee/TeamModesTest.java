/*
 * Checks TeamModes, which picks a set of modes from opponents' names: against uses the first
 * opponent whose key is in TABLE, else DEFAULT; key strips the version and number tags; onlyAim
 * picks one virtual-bullet aim from a set.
 */
package jalremex.core.melee;

import jalremex.core.world.EnemyInfo;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TeamModesTest {

    @Test
    void againstTakesTheFirstKnownOpponent() {
        Set<TeamModes.Mode> modes = TeamModes.against(Arrays.asList(
                new EnemyInfo("someone.Unknown 0.1"), new EnemyInfo("myl.micro.Troodon 1.2 (2)")));
        // The unknown name comes first but has no entry, so the second opponent's set is returned
        // as the very object held in TABLE.
        assertSame(TeamModes.TABLE.get("myl.micro.Troodon"), modes);
        assertTrue(TeamModes.owns(modes));
        assertEquals(VirtualBullet.Aim.HEAD_ON, TeamModes.onlyAim(modes));
    }

    @Test
    void againstFallsBackToTheDefault() {
        // An empty list, or opponents none of which is known, gives the DEFAULT set itself.
        assertSame(TeamModes.DEFAULT, TeamModes.against(Collections.<EnemyInfo>emptyList()));
        Set<TeamModes.Mode> modes = TeamModes.against(Arrays.asList(new EnemyInfo("a.B 1.0"), new EnemyInfo("c.D")));
        assertSame(TeamModes.DEFAULT, modes);
        assertEquals(8, modes.size());
        assertFalse(modes.contains(null));
        // DEFAULT is shared by every caller, so it rejects changes; it also holds eight modes and
        // no null.
        assertThrows(UnsupportedOperationException.class, () -> modes.add(TeamModes.Mode.OWN));
    }

    @Test
    void keyDropsNumberTagsAndVersion() {
        // Every trailing bracketed number goes along with the version, leaving only the first
        // word.
        assertEquals("a.B", TeamModes.key("a.B 1.0 (2) (3)"));
        // Spaces around the name are dropped as well.
        assertEquals("a.B", TeamModes.key(" a.B "));
    }

    @Test
    void onlyAimPrefersHeadOn() {
        // With both LINEAR and HEADON, HEAD_ON wins; an empty set such as NONE gives null rather
        // than an aim.
        assertEquals(VirtualBullet.Aim.HEAD_ON,
                TeamModes.onlyAim(TeamModes.of(TeamModes.Mode.LINEAR, TeamModes.Mode.HEADON)));
        assertEquals(VirtualBullet.Aim.LINEAR, TeamModes.onlyAim(TeamModes.of(TeamModes.Mode.LINEAR)));
        assertNull(TeamModes.onlyAim(TeamModes.NONE));
    }
}
