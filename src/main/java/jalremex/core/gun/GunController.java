package jalremex.core.gun;

/**
 * Controls the gun: what each shot is played for.
 */
public final class GunController {

    /** What a shot is played for. */
    public enum Stakes {
        PRESSURE
    }

    private GunController() {
    }
}
