package jalremex.core.move;

/**
 * The 4-way expert panel for danger aggregation: members 0..3, where 0 is the current VIEW
 * danger and members 1..3 correspond to designated aim wall waves {8, 9, 10}.
 *
 * <p>{@link #danger(double, double[])} treats VIEW as the primary signal, while aim members
 * add information only where their learned relative evidence supports it.
 */
public final class AimMembers {

    public static final int MEMBERS = 4;

    static final double DECAY = 0.8;
    static final double POWER = 2.0;
    static final double AIM_PRIOR = 0.1;
    static final double EPS = 0.05;
    static final int[] AIMS = {8, 9, 10};

    private final double[] score = new double[MEMBERS];
    private int bullets;

    /**
     * Current weight of {@code member}: 0 = VIEW (prior 1.0), 1..3 per {@link #AIM_PRIOR},
     * scaled by {@code POWER^(POWER * score)}.
     */
    public double weight(int member) {
        // Example: an aim member with score 1 weighs 0.1 * 2^2 = 0.4; at score 0 it keeps its
        // prior.
        return (member == 0 ? 1.0 : AIM_PRIOR) * Math.pow(POWER, POWER * score[member]);
    }

    /**
     * Weighted mean of {@code view} and the corresponding aim values, over aim members whose
     * value is NOT NaN. NaN aim values are excluded from the mean; if ALL aim members are NaN,
     * the result is {@code view}.
     */
    public double danger(double viewScore, double[] aimScore) {
        double sum = weight(0) * viewScore;
        // VIEW's weight is always positive, so total never reaches zero, even when every aim value
        // is skipped.
        double total = weight(0);
        for (int a = 0; a < aimScore.length; a++) {
            if (Double.isNaN(aimScore[a])) {
                continue;
            }
            double wt = weight(1 + a);
            sum += wt * aimScore[a];
            total += wt;
        }
        return sum / total;
    }

    /**
     * Updates every member's score from its landing score, compared against a uniform
     * field's expectation. Nothing is learned unless {@code uniform} is positive; members
     * whose score is NaN are skipped. Each member's smoothed ratio to the uniform value is
     * taken in log base 2 and blended into its score with exponential decay.
     *
     * @param scores  per-member landing scores
     * @param uniform the uniform field's score on the same scale
     */
    public void learn(double[] scores, double uniform) {
        // Written negated so that a NaN uniform is rejected as well.
        if (!(uniform > 0.0)) {
            return;
        }
        for (int m = 0; m < MEMBERS && m < scores.length; m++) {
            if (Double.isNaN(scores[m])) {
                continue;
            }
            // A member scoring twice the uniform value gives ratio 1 and adds nothing. EPS floors
            // the ratio at 0.05, so a zero or negative score adds log2(0.05) ≈ -4.32 rather than
            // negative infinity.
            double ratio = (1.0 - EPS) * Math.max(0.0, scores[m]) / 2.0 / uniform + EPS;
            score[m] = DECAY * score[m] + (1.0 - DECAY) * (Math.log(ratio) / Math.log(2.0));
        }
        // Counted once per accepted call, even if every score was NaN.
        bullets++;
    }

    public double score(int member) {
        return score[member];
    }

    public int bullets() {
        return bullets;
    }
}
