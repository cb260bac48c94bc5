package jalremex.core.melee;

/**
 * A bullet fired in thought only, to follow how an aim would have done.
 */
final class VirtualBullet {

    /** The aims a virtual bullet can be fired with. */
    enum Aim {
        HEAD_ON,
        LINEAR
    }

    private VirtualBullet() {
    }
}
