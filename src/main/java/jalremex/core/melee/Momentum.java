/*
 * Predicts where a bot will be each tick as it drives toward a point. It works under limits of +1
 * acceleration, 2 braking, a top speed of 8 and a turn rate that falls with speed. drive runs the
 * loop and takes each tick's speed from newVelocity, which caps speed through maxSpeedFor so the
 * bot can still brake to a stop at the target. share clips each step at the walls.
 */
package jalremex.core.melee;

import jalremex.core.physics.Angles;

/**
 * Tick-by-tick simulation of a bot accelerating and decelerating toward a point.
 */
final class Momentum {

    static final double MAX_VELOCITY = 8.0;
    static final double ACCELERATION = 1.0;
    static final double DECELERATION = 2.0;
    static final double TURN_SPEED = 4.0;
    static final double HALF_BOT = 18.0;

    private Momentum() {
    }

    /**
     * The path of the bot driving - at {@code velocity} already - toward {@code (toX,toY)},
     * one {@code [x,y]} per tick: turn toward the target by the turn limit of the moment, set a
     * new velocity (driving backwards when the target is behind), then check for the wall.
     *
     * @param fullSpeed whether to keep full speed even on sharp turns
     */
    static double[][] drive(double x, double y, double heading, double velocity,
                            double toX, double toY, int ticks, boolean fullSpeed, double width, double height) {
        double[][] path = new double[ticks][];
        for (int t = 0; t < ticks; t++) {
            double dx = toX - x;
            double dy = toY - y;
            double distance = Math.hypot(dx, dy);
            double relative = distance < 1e-9 ? 0 : Angles.normalRelativeAngle(Math.atan2(dx, dy) - heading);
            double direction = distance;
            if (Math.abs(relative) > Math.PI / 2) {          // target behind: drive backwards
                relative = Angles.normalRelativeAngle(relative + Math.PI);
                direction = -direction;
            }
            double maxSpeed = (!fullSpeed && Math.abs(relative) > Math.PI / 4) ? TURN_SPEED : MAX_VELOCITY;
            // Uses the speed from before this tick's change: 10 degrees at rest, 4 degrees at
            // speed 8.
            double turnRate = Math.toRadians(10.0 - 0.75 * Math.abs(velocity));
            heading += Math.max(-turnRate, Math.min(turnRate, relative));
            velocity = newVelocity(velocity, direction, maxSpeed);
            double stepX = Math.sin(heading) * velocity;
            double stepY = Math.cos(heading) * velocity;
            // One fraction for both axes keeps the bot on its heading; for example, shares of 0.25
            // and 1 give a quarter step on each axis.
            double onTrack = Math.min(Math.min(share(x, stepX, width), share(y, stepY, height)), 1.0);
            x += stepX * onTrack;
            y += stepY * onTrack;
            if (onTrack < 1.0) velocity = 0.0;               // a wall stops it
            path[t] = new double[]{x, y};
        }
        return path;
    }

    /** The share of the step kept before the safe rectangle, which keeps half a robot off
        every edge. */
    private static double share(double coordinate, double step, double size) {
        // With width 800 the edge is at 782, so from 780 a step of +8 keeps 0.25 of itself. A
        // position already past the edge gives 0.
        if (step > 0 && coordinate + step > size - HALF_BOT) return Math.max(0.0, (size - HALF_BOT - coordinate) / step);
        if (step < 0 && coordinate + step < HALF_BOT) return Math.max(0.0, (HALF_BOT - coordinate) / step);
        return 1.0;
    }

    static double newVelocity(double velocity, double distance, double maxSpeed) {
        if (distance < 0) return -newVelocity(-velocity, -distance, maxSpeed);
        double target = Math.min(maxSpeed, maxSpeedFor(distance));
        if (velocity >= 0) return Math.max(velocity - DECELERATION, Math.min(target, velocity + ACCELERATION));
        // When moving away from the target, braking is spent first and the rest of the tick
        // accelerates the other way; from -1 that allows +1.5, reaching 0.5.
        return Math.max(velocity - ACCELERATION, Math.min(target, velocity + maxDeceleration(-velocity)));
    }

    static double maxSpeedFor(double distance) {
        // stopAt is the fewest ticks n with n(n+1) >= distance. For distance 10, n is 3 and the
        // result is 4 + (10 - 6) / 3 = 5.33, since 5.33 + 3.33 + 1.33 covers exactly 10.
        double stopAt = Math.max(1, Math.ceil((Math.sqrt(4 * distance + 1) - 1) / 2));
        double remainder = (distance - stopAt / 2 * (stopAt - 1) * DECELERATION) / stopAt;
        return (stopAt - 1) * DECELERATION + remainder;
    }

    static double maxDeceleration(double speed) {
        double stopIn = speed / DECELERATION;
        return Math.min(1, stopIn) * DECELERATION + Math.max(0, 1 - stopIn) * ACCELERATION;
    }
}
