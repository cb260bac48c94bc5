/*
 * Checks AimMembers, which blends a view value with per-aim values weighted by priors into a
 * danger, and learns per-member scores from hit values taken as a ratio to a uniform value.
 */
package jalremex.core.move;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AimMembersTest {

    private static final double NAN = Double.NaN;

    @Test
    void dangerIsTheViewWhenNoAimHasAValue() {
        // With every aim NaN, the danger is just the view value.
        assertEquals(0.7, new AimMembers().danger(0.7, new double[]{NAN, NAN, NAN}));
    }

    @Test
    void dangerIsTheMeanWeightedByPriors() {
        // 1 * 1.0 + 0.1 * 2.0 + 0.1 * 4.0 over 1.2; the NaN aim is left out.
        assertEquals(1.6 / 1.2, new AimMembers().danger(1.0, new double[]{2.0, NAN, 4.0}), 1e-12);
    }

    @Test
    void learnMovesScoresByTheRatioToTheUniformValue() {
        AimMembers members = new AimMembers();
        // Index 0 stays at 0 though its ratio is 2; index 1, a ratio of 0, scores 0.2 times log2
        // of 0.05; the NaN member stays 0.
        members.learn(new double[]{0.5, 0.0, NAN, 0.5}, 0.25);
        assertEquals(0.0, members.score(0));
        assertEquals(0.2 * Math.log(0.05) / Math.log(2.0), members.score(1), 1e-12);
        assertEquals(0.0, members.score(2));
        assertEquals(1, members.bullets());
        // The learned score lowers the member's weight, so its value counts for less.
        assertEquals(0.1 * Math.pow(2.0, 2.0 * members.score(1)), members.weight(1), 1e-12);
    }

    @Test
    void learnSkipsAUniformOfZeroOrNaN() {
        AimMembers members = new AimMembers();
        // A uniform of 0 or NaN changes no score and counts no bullet.
        members.learn(new double[]{0.0, 0.0, 0.0, 0.0}, 0.0);
        members.learn(new double[]{0.0, 0.0, 0.0, 0.0}, NAN);
        assertEquals(0.0, members.score(0));
        assertEquals(0, members.bullets());
        // All-NaN values with a valid uniform still count as one bullet.
        members.learn(new double[]{NAN, NAN, NAN, NAN}, 1.0);
        assertEquals(1, members.bullets());
    }
}
