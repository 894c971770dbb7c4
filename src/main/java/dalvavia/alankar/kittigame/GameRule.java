package dalvavia.alankar.kittigame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Arranges the computer's nine cards into three sets of three, strongest first, by the ranking
 * MainActivity scores the rounds with, so that set 1 >= set 2 >= set 3.
 */
public class GameRule {

	/**
	 * Row r is the set played in round r, in rank-then-suit form.
	 */
	public String[][] SequenceSet = new String[3][3];
	private String[] cards;

	public GameRule(String[] cards) {
		this.cards = cards;
	}

	/**
	 * Set 1 is the strongest three of the nine, set 2 the strongest three of the six left, and set
	 * 3 the rest. Returns set 1's value as checkValue gives it, e.g. "ZZZ_TRIPLE".
	 */
	public String checkForWin() {
		List<String> left = new ArrayList<String>(Arrays.asList(cards));
		for (int round = 0; round < 2; round++) {
			SequenceSet[round] = strongestSet(left);
			left.removeAll(Arrays.asList(SequenceSet[round]));
		}
		SequenceSet[2] = left.toArray(new String[3]);
		return MainActivity.checkValue(SequenceSet[0]);
	}

	private String[] strongestSet(List<String> left) {
		String[] best = null;
		for (int i = 0; i < left.size(); i++) {
			for (int j = i + 1; j < left.size(); j++) {
				for (int k = j + 1; k < left.size(); k++) {
					String[] set = { left.get(i), left.get(j), left.get(k) };
					if (best == null || compareSets(set, best) > 0) {
						best = set;
					}
				}
			}
		}
		return best;
	}

	/**
	 * Compares the type strength first, then the ranks in the order checkValue lists them.
	 */
	private int compareSets(String[] set1, String[] set2) {
		String[] result1 = MainActivity.checkValue(set1).split("_");
		String[] result2 = MainActivity.checkValue(set2).split("_");
		int diff = MainActivity.checkSetForWin(result1) - MainActivity.checkSetForWin(result2);
		for (int i = 0; diff == 0 && i < result1[0].length(); i++) {
			diff = MainActivity.getIntegerValue(result1[0].charAt(i))
					- MainActivity.getIntegerValue(result2[0].charAt(i));
		}
		return diff;
	}
}
