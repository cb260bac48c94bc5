import jalremex.core.melee.TeamModes;
import jalremex.core.move.AimMembers;
import jalremex.core.world.EnemyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints the team modes for the opponents named on the command line, then the danger that one
 * panel of members gives after one round of learning.
 */
public class Example {

    /** Takes the opponents' names as its arguments. */
    public static void main(String[] args) {
        List<EnemyInfo> enemies = new ArrayList<EnemyInfo>();
        for (String name : args) enemies.add(new EnemyInfo(name));
        System.out.println("modes: " + TeamModes.against(enemies));

        AimMembers members = new AimMembers();
        // VIEW and the first aim land at twice the uniform value, the other two aims miss.
        members.learn(new double[]{0.5, 0.5, 0.0, 0.0}, 0.25);
        System.out.println("danger: " + members.danger(1.0, new double[]{0.5, 2.0, 0.0}));
    }
}
