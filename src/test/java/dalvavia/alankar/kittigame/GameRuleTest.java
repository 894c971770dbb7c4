package dalvavia.alankar.kittigame;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/** How the computer arranges its nine cards into three sets. */
public class GameRuleTest {

	private static void assertSets(String[] hand, String set1, String set2, String set3) {
		Arrays.sort(hand);
		GameRule rule = new GameRule(hand);
		rule.checkForWin();
		String[] expected = { set1, set2, set3 };
		for (int round = 0; round < 3; round++) {
			assertEquals("set " + (round + 1), new HashSet<String>(Arrays.asList(expected[round].split(" "))),
					new HashSet<String>(Arrays.asList(rule.SequenceSet[round])));
		}
	}

	@Test
	public void setsAreTakenStrongestFirst() {
		// a triple leads; high cards are then ordered by rank
		assertSets(new String[] { "Zc", "Zd", "Zh", "2c", "5d", "9h", "Vs", "3s", "7d" },
				"Zc Zd Zh", "Vs 9h 7d", "2c 5d 3s");
		// a run of one suit beats a pair, and a three-card flush beats the pair too
		assertSets(new String[] { "5h", "6h", "7h", "Zc", "Zd", "9c", "3c", "4s", "Wd" },
				"5h 6h 7h", "Zc 9c 3c", "Zd Wd 4s");
		// no pair and no suited run: A-2-3 beats a plain run, which beats the highest cards
		assertSets(new String[] { "Zc", "Yd", "Wh", "9s", "7c", "5d", "3h", "2s", "Vc" },
				"Zc 2s 3h", "9s Vc Wh", "Yd 7c 5d");
	}
}
