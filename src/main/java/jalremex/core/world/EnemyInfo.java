package jalremex.core.world;

/**
 * What is known of one opponent on the field.
 */
public final class EnemyInfo {

    /** The opponent's name as the battle gives it, such as {@code myl.micro.Troodon 1.2 (2)}. */
    public final String name;

    /** An opponent of the given name. */
    public EnemyInfo(String name) {
        this.name = name;
    }
}
