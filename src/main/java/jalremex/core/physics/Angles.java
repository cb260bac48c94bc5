package jalremex.core.physics;

/**
 * Angle arithmetic in radians.
 */
public final class Angles {

    private Angles() {
    }

    /** The same angle brought into [-π, π). */
    public static double normalRelativeAngle(double angle) {
        double a = angle % (2 * Math.PI);
        if (a >= Math.PI) return a - 2 * Math.PI;
        if (a < -Math.PI) return a + 2 * Math.PI;
        return a;
    }
}
