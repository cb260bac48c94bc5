package jalremex.core.duel;

/**
 * Registry of hand-off design flags. Each gating constant is held
 * {@code false}, so the designs it guards stay switched off.
 */
public final class HandOffDesign {
    /** Gates the endgame table design; disabled. */
    public static final boolean ENDGAME_TABLE = false;

    /** Gates the learned endgame dodge design; disabled. */
    public static final boolean ENDGAME_LEARNED_DODGE = false;

    /** Gates the learned endgame shield design; disabled. */
    public static final boolean ENDGAME_LEARNED_SHIELD = false;

    /**
     * Not instantiable; the class only holds constant flags.
     */
    private HandOffDesign() {}
}
