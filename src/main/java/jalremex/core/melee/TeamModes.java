/*
 * Chooses the set of team modes for a battlefield by matching opponent names against a fixed
 * table. against walks the enemy list and normalises each name with key, so numbering and version
 * suffixes do not block a match. It returns the first table entry found, or DEFAULT when nothing
 * matches. Every set handed out is an unmodifiable EnumSet built by of, and owns and onlyAim read
 * single decisions out of a chosen set.
 */
package jalremex.core.melee;

import jalremex.core.world.EnemyInfo;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Which team modes are used against a specific opponent, looked up by opponent name.
 */
public final class TeamModes {

    public static final boolean FORCE_QUARTERS = false;

    public static final boolean FORCE_LAST = true;

    public static final boolean FORCE_MOMENTUM = true;

    public static final boolean FORCE_MATEFIRE = true;

    public static final boolean FORCE_HUNT = true;

    public static final boolean FORCE_PATH = true;

    public static final boolean FORCE_DODGE = true;

    public static final boolean FORCE_CLOSE = true;

    public static final boolean FORCE_CONCORD = true;

    public enum Mode {
        GANG,
        FINISH,
        MATEFIRE,
        HUNT,
        OWN,
        HEADON,
        LINEAR,
        PATH,
        DODGE,
        CONCORD,
        CLOSE,
        QUARTERS,
        LAST,
        MOMENTUM
    }

    /**
     * Empty and unmodifiable, for callers that need a mode set with nothing in it.
     */
    public static final Set<Mode> NONE = Collections.unmodifiableSet(EnumSet.noneOf(Mode.class));

    /**
     * Built once when the class loads and wrapped read-only; lookups must use names already passed
     * through key.
     */
    static final Map<String, Set<Mode>> TABLE = Collections.unmodifiableMap(table());

    /**
     * The null entry is dropped by of, leaving eight modes.
     */
    static final Set<Mode> DEFAULT = of(Mode.MATEFIRE, Mode.HUNT, Mode.PATH, Mode.DODGE, Mode.CONCORD, Mode.CLOSE, null, Mode.LAST, Mode.MOMENTUM);

    private TeamModes() {
    }

    /** An unmodifiable set of the given modes; {@code null} entries are skipped. */
    static Set<Mode> of(Mode... modes) {
        // EnumSet ignores duplicates and iterates in the order the modes are declared.
        EnumSet<Mode> set = EnumSet.noneOf(Mode.class);
        for (Mode mode : modes)
            if (mode != null) set.add(mode);
        return Collections.unmodifiableSet(set);
    }

    private static Map<String, Set<Mode>> table() {
        // A plain HashMap, so each name maps to one set, and a repeated put would replace the
        // earlier entry.
        Map<String, Set<Mode>> t = new HashMap<String, Set<Mode>>();
        t.put("gh.nano.GrofGroupMember", of(Mode.MATEFIRE, Mode.HUNT, Mode.OWN, Mode.LINEAR, Mode.PATH, Mode.DODGE, Mode.CONCORD, Mode.CLOSE, Mode.LAST, Mode.MOMENTUM));
        t.put("myl.micro.Troodon", of(Mode.MATEFIRE, Mode.HUNT, Mode.OWN, Mode.HEADON, Mode.PATH, Mode.DODGE, Mode.CONCORD, Mode.CLOSE, Mode.LAST, Mode.MOMENTUM));
        t.put("myl.micro.TroodonDroid", of(Mode.MATEFIRE, Mode.HUNT, Mode.OWN, Mode.HEADON, Mode.PATH, Mode.DODGE, Mode.CONCORD, Mode.CLOSE, Mode.LAST, Mode.MOMENTUM));
        t.put("ustimaw.Nightmare", of(Mode.MATEFIRE, Mode.HUNT, Mode.PATH, Mode.CLOSE, Mode.QUARTERS, Mode.LAST, Mode.MOMENTUM));
        t.put("ustimaw.NigitmareDroid", of(Mode.MATEFIRE, Mode.HUNT, Mode.PATH, Mode.CLOSE, Mode.QUARTERS, Mode.LAST, Mode.MOMENTUM));
        t.put("mn.nano.perceptual.Impact", of(Mode.MATEFIRE, Mode.HUNT, Mode.PATH, Mode.CONCORD, Mode.CLOSE, Mode.LAST, Mode.MOMENTUM));
        t.put("cz.libors.Ogi", of(Mode.MATEFIRE, Mode.HUNT, Mode.PATH, Mode.DODGE, Mode.CLOSE, Mode.LAST, Mode.MOMENTUM));
        t.put("mn.Combat", of(Mode.MATEFIRE, Mode.HUNT, Mode.PATH, Mode.DODGE, Mode.CLOSE, Mode.LAST, Mode.MOMENTUM));
        t.put("cb.fire.Firestarter", of(Mode.MATEFIRE, Mode.HUNT, Mode.PATH, Mode.DODGE, Mode.CLOSE, Mode.LAST, Mode.MOMENTUM));

        return t;
    }

    /** The opponent's name with any trailing {@code " (<digits>)"} tags stripped, cut at the first
        space. A parenthesised suffix that is not all digits is left in place. */
    static String key(String name) {
        String key = name.trim();
        // Each pass strips one digit-only parenthesised tag, so "a.B 1.0 (2) (3)" becomes "a.B
        // 1.0". The length test stops on an empty "()", and a tag with any other character ends
        // the loop.
        for (int open; key.endsWith(")") && (open = key.lastIndexOf(" (")) >= 0 && open + 2 < key.length() - 1; ) {
            boolean digits = true;
            for (int i = open + 2; i < key.length() - 1; i++) digits &= Character.isDigit(key.charAt(i));
            if (!digits) break;
            key = key.substring(0, open).trim();
        }
        // Everything after the first space, such as a version, is cut, so "a.B 1.0" looks up
        // "a.B".
        int space = key.indexOf(' ');
        return space < 0 ? key : key.substring(0, space);
    }

    static boolean owns(Set<Mode> modes) {
        return modes.contains(Mode.OWN);
    }

    /** The single aim this mode set implies, or {@code null} if none. */
    static VirtualBullet.Aim onlyAim(Set<Mode> modes) {
        // HEADON is checked first, so it wins when both aims are present.
        if (modes.contains(Mode.HEADON)) return VirtualBullet.Aim.HEAD_ON;
        if (modes.contains(Mode.LINEAR)) return VirtualBullet.Aim.LINEAR;
        return null;
    }

    /** Team modes for this field: those of the first enemy found in the table, else the default. */
    public static Set<Mode> against(List<EnemyInfo> enemies) {
        return against(enemies, TABLE, DEFAULT);
    }

    /**
     * Enemies are tried in list order and the first name found decides; an empty list or no match
     * returns fallback.
     */
    static Set<Mode> against(List<EnemyInfo> enemies, Map<String, Set<Mode>> table, Set<Mode> fallback) {
        for (EnemyInfo e : enemies) {
            Set<Mode> modes = table.get(key(e.name));
            if (modes != null) return modes;
        }
        return fallback;
    }
}
