package jalremex.core.policy;

/**
 * A window of recent hits, one side's record of how its shots land.
 */
public class HitWindow {
}
