/*
 * Checks Momentum's movement model: drive follows a bot from a position, heading and speed toward
 * a point for a number of ticks inside a field, returning one x, y pair per tick, while
 * newVelocity and maxSpeedFor give one tick's speed change and the fastest speed that can still
 * stop in a distance.
 */
package jalremex.core.melee;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MomentumTest {

    @Test
    void driveGainsOneATickToTopSpeedAndStopsOnThePoint() {
        double[][] path = Momentum.drive(400, 100, 0, 0, 400, 200, 20, false, 800, 600);
        double y = 100;
        for (int t = 0; t < 8; t++) {
            // Each tick moves one unit further than the last (1, 2, and so on up to 8), so speed
            // gains one per tick.
            assertEquals(t + 1, path[t][1] - y, 1e-9);
            y = path[t][1];
        }
        assertEquals(8, path[8][1] - path[7][1], 1e-9);
        // The 100 units take twenty ticks, ending exactly on (400, 200).
        assertEquals(400, path[19][0], 1e-9);
        assertEquals(200, path[19][1], 1e-9);
    }

    @Test
    void driveBacksUpToAPointBehind() {
        double[][] path = Momentum.drive(400, 300, 0, 0, 400, 250, 15, false, 800, 600);
        // The point lies behind a bot facing north, so it backs up: the first tick goes to 299 and
        // x never changes, with no turn.
        assertEquals(299, path[0][1], 1e-9);
        for (double[] at : path) assertEquals(400, at[0], 1e-9);
        assertEquals(250, path[14][1], 1e-9);
    }

    @Test
    void driveTurnsByItsSpeedsLimitAndSlowsOnASharpTurn() {
        // Facing west at speed 8 toward a point due north: a 90 degree turn to the right, of
        // which 4 degrees are taken, while the speed drops by the braking of 2 toward 4.
        double[][] path = Momentum.drive(400, 300, 1.5 * Math.PI, 8, 400, 500, 1, false, 800, 600);
        // 274 degrees is the west heading of 270 plus the 4 degrees taken; 6 is the speed 8 less
        // the braking 2.
        double heading = Math.toRadians(274);
        assertEquals(400 + Math.sin(heading) * 6, path[0][0], 1e-9);
        assertEquals(300 + Math.cos(heading) * 6, path[0][1], 1e-9);
    }

    @Test
    void driveStopsHalfABotFromTheWall() {
        double[][] path = Momentum.drive(400, 570, 0, 8, 400, 700, 4, false, 800, 600);
        // From 570 at speed 8 the bot reaches 578, then 582 and holds there, 18 short of the 600
        // edge.
        assertEquals(578, path[0][1], 1e-9);
        assertEquals(582, path[1][1], 1e-9);
        assertEquals(582, path[3][1], 1e-9);
    }

    @Test
    void newVelocitySpendsBrakingBeforeTurningAround() {
        // Braking 2 takes -1 to 0 in half a tick, and the other half at acceleration 1 gives 0.5.
        assertEquals(0.5, Momentum.newVelocity(-1, 10, 8), 1e-12);
    }

    @Test
    void maxSpeedForLeavesRoomToStop() {
        // 5 1/3, then 3 1/3, then 1 1/3 after braking by 2 each tick, add up to 10.
        assertEquals(16.0 / 3.0, Momentum.maxSpeedFor(10), 1e-12);
    }
}
