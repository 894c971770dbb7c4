/*
 * Drives one MainActivity under Robolectric, built before each test and rebuilt wherever a test
 * calls deal(), and checks dealing, dragging, the table's order check, round scoring and the
 * result screen that follows. Tests overwrite the dealt hand in Player1Card with suit-first cards
 * and the computer's sets in SequenceSet1 with rank-first cards, then tap the table, which must
 * answer "Click Cards To Drop" before any set can be dropped. Each tap on p1c9 plays the next set,
 * and the result screen opens after the main looper is advanced by RESUME_GAME milliseconds.
 */
package dalvavia.alankar.kittigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A round of the game screen, as the main menu's Play button starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Kept so a test can drive the activity's later lifecycle steps, as the Back test does when it
	 * destroys the game.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity game;

	@Before
	public void deal() {
		// setup() takes the activity through create, start and resume, so the cards are dealt and
		// the views laid out before a test reads them; calling deal() again gives a fresh activity
		// with a fresh deal.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
	}

	/** Turns rank-first cards into the suit-first form the hand is kept in. */
	private static String[] suitFirst(String... cards) {
		String[] hand = new String[cards.length];
		for (int i = 0; i < cards.length; i++) {
			// Swaps the two characters, e.g. "Zc" becomes "cZ"; each card is taken to be exactly
			// two characters long.
			hand[i] = "" + cards[i].charAt(1) + cards[i].charAt(0);
		}
		return hand;
	}

	private void arrange(String... cards) {
		// Overwrites the whole dealt hand, so exactly nine cards must be given: slots 0-2 are the
		// first set, 3-5 the second and 6-8 the third.
		System.arraycopy(suitFirst(cards), 0, game.Player1Card, 0, 9);
	}

	private int drawableOf(ImageView view) {
		// The resource id the shown drawable was built from, compared against cardId to tell which
		// card a view shows.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private int cardId(String suitFirst) {
		// Lowercases the suit-first text, e.g. "cZ" to "cz", and finds the card's drawable by that
		// name.
		return game.getResources().getIdentifier(suitFirst.toLowerCase(), "drawable", game.getPackageName());
	}

	private void tapTable() {
		game.findViewById(R.id.cardsThrown).performClick();
	}

	/** Plays the three arranged sets against the given computer sets; returns the screen that follows. */
	private String playAgainst(String... computer) {
		for (int i = 0; i < 9; i++) {
			// Fills the computer's rounds row by row: i=4 goes to row 1, column 1, so the fourth
			// to sixth cards given form the second set.
			game.SequenceSet1[i / 3][i % 3] = computer[i];
		}
		tapTable();
		// This toast means the table accepted the player's order; a refused order shows another
		// message and the clicks below would drop nothing.
		assertEquals("Click Cards To Drop", ShadowToast.getTextOfLatestToast());
		for (int round = 0; round < 3; round++) {
			game.findViewById(R.id.p1c9).performClick();
		}
		// The result screen is started on a delay, so the looper is advanced by RESUME_GAME ms
		// before the activity's finish and next intent are read.
		ShadowLooper.idleMainLooper(MainActivity.RESUME_GAME, TimeUnit.MILLISECONDS);
		assertTrue(game.isFinishing());
		return shadowOf(game).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void dealsEighteenDifferentCardsAndShowsThePlayersNine() {
		Set<String> dealt = new HashSet<String>();
		// Player cards are turned back to rank-first so both hands share one set; 18 entries means
		// no card was dealt twice.
		for (String card : game.Player1Card) {
			dealt.add("" + card.charAt(1) + card.charAt(0));
		}
		for (String[] set : game.SequenceSet1) {
			dealt.addAll(Arrays.asList(set));
		}
		assertEquals(18, dealt.size());
		for (String card : dealt) {
			// Both hands must be in Card's rank-then-suit form.
			assertTrue(card, card.matches("[2-9V-Z][cdhs]"));
		}
		ViewGroup hand = game.findViewById(R.id.drag_layer);
		for (int slot = 0; slot < 9; slot++) {
			assertEquals(cardId(game.Player1Card[slot]), drawableOf((ImageView) hand.getChildAt(slot)));
		}
		// With nothing saved in the preferences, the opponent shown is Preeti.
		assertEquals("Preeti", ((TextView) game.findViewById(R.id.opponentName)).getText().toString());
	}

	@Test
	public void draggingACardLeftSwapsItWithItsNeighbour() {
		ViewGroup hand = game.findViewById(R.id.drag_layer);
		View first = hand.getChildAt(0);
		View second = hand.getChildAt(1);
		String[] before = game.Player1Card.clone();
		int[] origin = new int[2];
		hand.getLocationOnScreen(origin);
		long now = SystemClock.uptimeMillis();
		// The move's screen x is the layer's screen origin plus the first card's left edge plus
		// one, and its y is 10 pixels below the layer's top, so it lands over the first card.
		MotionEvent move = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
				origin[0] + first.getLeft() + 1, origin[1] + 10, 0);
		// Sent to the second card, the move swaps both the views in drag_layer and their entries
		// in Player1Card.
		second.dispatchTouchEvent(move);

		assertEquals(second, hand.getChildAt(0));
		assertEquals(first, hand.getChildAt(1));
		assertEquals(before[1], game.Player1Card[0]);
		assertEquals(before[0], game.Player1Card[1]);
	}

	@Test
	public void playingTheComputersArrangementScoresEachRoundAndEndsInAResult() {
		String[] mine = new String[9];
		for (int i = 0; i < 9; i++) {
			String card = game.Player1Card[i];
			mine[i] = "" + card.charAt(1) + card.charAt(0);
		}
		// GameRule orders the player's own nine cards strongest first, which the table accepts as
		// high to low.
		GameRule rule = new GameRule(mine);
		rule.checkForWin();
		arrange(rule.SequenceSet[0][0], rule.SequenceSet[0][1], rule.SequenceSet[0][2],
				rule.SequenceSet[1][0], rule.SequenceSet[1][1], rule.SequenceSet[1][2],
				rule.SequenceSet[2][0], rule.SequenceSet[2][1], rule.SequenceSet[2][2]);
		// Copies taken before play, so the expected drawables come from the sets as dealt.
		String[][] computer = { game.SequenceSet1[0].clone(), game.SequenceSet1[1].clone(), game.SequenceSet1[2].clone() };

		tapTable();
		assertEquals("Click Cards To Drop", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, game.findViewById(R.id.textAboutTap).getVisibility());
		String[] slots = game.Player1Card.clone();
		// card1 to card3 show the player's set for the round, card4 to card6 the computer's.
		int[] thrown = { R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6 };
		for (int round = 0; round < 3; round++) {
			game.findViewById(R.id.p1c9).performClick();
			for (int k = 0; k < 3; k++) {
				// Round r shows the player's slots 3r to 3r+2, e.g. slots 3-5 in round 1, and the
				// computer's row r turned suit-first.
				assertEquals(cardId(slots[3 * round + k]), drawableOf((ImageView) game.findViewById(thrown[k])));
				assertEquals(cardId(suitFirst(computer[round][k])[0]),
						drawableOf((ImageView) game.findViewById(thrown[k + 3])));
			}
			// Each round appends three characters to the score, such as "  W", so after round 2 it
			// holds 9.
			assertEquals(3 * (round + 1), game.ScorePlayer1.length());
			assertEquals(game.ScorePlayer1, ((TextView) game.findViewById(R.id.scoreViewP1)).getText().toString());
		}
		assertTrue(shadowOf(KittiGame.getAppInstance().getSoundManager().getmSoundPool())
				.wasResourcePlayed(R.raw.card_play));

		// Which of the four result screens opens depends on the random deal.
		ShadowLooper.idleMainLooper(MainActivity.RESUME_GAME, TimeUnit.MILLISECONDS);
		String next = shadowOf(game).getNextStartedActivity().getComponent().getClassName();
		assertTrue(next, Arrays.asList(WinScreen.class.getName(), LoseScreen.class.getName(),
				SalamiScreen.class.getName(), KittiScreen.class.getName()).contains(next));
	}

	@Test
	public void roundsAreScoredByKindThenRankAndTheScoresPickTheResultScreen() {
		// triple against a lower triple, same-suit runs by top card, pair against high card
		arrange("Zc", "Zd", "Zh", "5h", "6h", "7h", "2c", "2d", "9s");
		// A triple of A beats a triple of K, the 7-high run beats the 5-high run, and a pair of 2s
		// beats 10-J-8; three wins lead to SalamiScreen.
		assertEquals(SalamiScreen.class.getName(), playAgainst("Yc", "Yd", "Ys", "3d", "4d", "5d", "Vh", "Ws", "8c"));
		assertEquals("  W  W  W", game.ScorePlayer1);
		assertEquals("  L  L  L", game.ScorePlayer2);

		deal();
		arrange("Zc", "Zd", "Zh", "5h", "6h", "7h", "2c", "2d", "9s");
		// Only the middle set changes: Q-J-10 of spades beats 5-6-7 of hearts, and win, loss, win
		// leads to KittiScreen.
		assertEquals(KittiScreen.class.getName(), playAgainst("Yc", "Yd", "Ys", "Xs", "Ws", "Vs", "3c", "4d", "8h"));
		assertEquals("  W  L  W", game.ScorePlayer1);

		// equal A-2-3 of one suit draws; equal high cards go to the second and third rank
		deal();
		arrange("Zh", "2h", "3h", "Zc", "9d", "4s", "Yd", "8c", "6s");
		// Second sets tie on A and 9 and split on 4 against 3; third sets tie on K and 8 and split
		// on 6 against 5; draw, win, win leads to WinScreen.
		assertEquals(WinScreen.class.getName(), playAgainst("Zs", "2s", "3s", "Zd", "9h", "3c", "Yh", "8d", "5c"));
		assertEquals("  D  W  W", game.ScorePlayer1);

		deal();
		arrange("9c", "7d", "4h", "8c", "6d", "3h", "6s", "4c", "2h");
		// Two losses to triples and a draw of 6-4-2 against 6-4-2 lead to LoseScreen.
		assertEquals(LoseScreen.class.getName(), playAgainst("Zc", "Zd", "Zh", "Yc", "Yd", "Ys", "6h", "4d", "2s"));
		assertEquals("  L  L  D", game.ScorePlayer1);

		// equal pairs with equal kickers draw
		deal();
		arrange("5c", "5d", "9s", "Yh", "8c", "3d", "Wh", "7s", "2c");
		// Pairs of 5 with a 9 kicker tie; K-8-3 beats Q-6-4 and J-7-2 beats 10-6-4.
		assertEquals(WinScreen.class.getName(), playAgainst("5h", "5s", "9c", "Xd", "6h", "4c", "Vd", "6s", "4h"));
		assertEquals("  D  W  W", game.ScorePlayer1);
	}

	@Test
	public void theTableRefusesSetsThatAreNotHighToLow() {
		// the strongest set last
		arrange("2c", "2d", "9s", "Vh", "8c", "4d", "Zc", "Zd", "Zh");
		// Pair, high cards, triple: refused with a toast, and moveable stays true so the cards can
		// be dragged again.
		tapTable();
		assertEquals("Arrange Card set from high to low rank", ShadowToast.getTextOfLatestToast());
		assertTrue(game.moveable);

		// a higher first pair does not excuse a third set above the second
		arrange("Yc", "Yd", "2s", "5c", "5d", "3s", "Zc", "Zd", "Zh");
		// Pair of K, pair of 5, triple of A: refused because the third set beats the second.
		tapTable();
		assertTrue(game.moveable);

		// nor does a first set of high cards that beats the second only on its second rank
		arrange("Yc", "9d", "2h", "Yd", "8s", "3c", "5c", "5h", "7s");
		// K-9-2 over K-8-3 holds, but the pair of 5s beats the second set.
		tapTable();
		assertTrue(game.moveable);

		// once the order is accepted, the cards no longer move and tapping drops a set
		arrange("Zc", "Zd", "Zh", "Yc", "Yd", "2s", "5c", "5d", "3s");
		// Triple, pair of K, pair of 5 descends at each step and is accepted.
		tapTable();
		assertFalse(game.moveable);
		assertEquals(View.VISIBLE, game.findViewById(R.id.p1c9).getVisibility());
		game.findViewById(R.id.p1c9).performClick();
		// One drop hides p1c9 and shows card4, the first of the computer's thrown cards.
		assertEquals(View.INVISIBLE, game.findViewById(R.id.p1c9).getVisibility());
		assertEquals(View.VISIBLE, game.findViewById(R.id.card4).getVisibility());
	}

	@Test
	public void backOffersToResumeOrQuitToTheMainMenu() {
		// all three sets played, so the result screen is due in two seconds
		arrange("Zc", "Zd", "Zh", "Yc", "Yd", "2s", "5c", "5d", "3s");
		// Playing all three sets here schedules the result screen that the destroy below must
		// cancel.
		tapTable();
		for (int round = 0; round < 3; round++) {
			game.findViewById(R.id.p1c9).performClick();
		}
		game.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.resumeGame).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		game.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.quitGame).performClick();
		assertTrue(game.isFinishing());
		// Reading the started intent removes it, so the later check sees only activities started
		// after this one.
		assertEquals(FirstScreen.class.getName(),
				shadowOf((Activity) game).getNextStartedActivity().getComponent().getClassName());

		// the last round's pending result screen does not open over the menu
		controller.pause().stop().destroy();
		// After the destroy, advancing past the result delay starts no further activity.
		ShadowLooper.idleMainLooper(MainActivity.RESUME_GAME, TimeUnit.MILLISECONDS);
		assertNull(shadowOf((Activity) game).getNextStartedActivity());
	}
}
