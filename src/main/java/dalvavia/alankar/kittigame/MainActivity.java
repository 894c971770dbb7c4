/*
 * Runs one hand of a three-card-set game against the computer: nine cards are dealt to the player,
 * who drags them into three sets of three, locks the order by tapping the thrown-cards area, then
 * drops one set per round to be compared with the computer's set for that round. Cards exist in
 * two string forms: rank-first with an uppercase rank code, used for sorting and evaluation, and
 * suit-first (ChangeRankSuit swaps the first two characters), whose lowercase form names the card
 * drawable. checkValue labels a sorted set, checkSetForWin turns the label into a strength, and
 * readyHandler scores each round into ScorePlayer1 and ScorePlayer2. The fields moveable, canDrop,
 * setIndex and cardSet carry the round state between the listeners, and after the third round the
 * score string picks which result activity replaces this one.
 */
package dalvavia.alankar.kittigame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dalvavia.alankar.kittigame.Model.Card;
import dalvavia.alankar.kittigame.Model.Deck;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

public class MainActivity extends Activity {

	/**
	 * Six table slots: indexes 0 to 2 show the player's dropped set and 3 to 5 the computer's set
	 * for the same round.
	 */
	private ImageView[] thrownCardsImgs;
	/**
	 * The nine hand views; index 0 holds R.id.p1c9 and index 8 R.id.p1c1, and index i is given the
	 * image of Player1Card[i] when the hand is dealt.
	 */
	private ImageView[] p1Cards;
	private FrameLayout mCardsLayout;
	private TextView Player1KoHaat;
	private TextView Player2KoHaat;
	private TextView p1Score, p2Score;
	private View thrownCardsContainer;
	/**
	 * Screen size in pixels, read in onCreate and used as animation targets in callAnimation.
	 */
	int widthOfDevice, heightOfDevice;
	private TextView p1Name;
	TextView tapText;
	private ImageView p1c1Img, p1c2Img, p1c3Img, p1c4Img, p1c5Img, p1c6Img,
	p1c7Img, p1c8Img, p1c9Img,
	c1Thrown,c2Thrown, c3Thrown, c4Thrown, c5Thrown, c6Thrown;

	public static final String GAMEDATA_PARAMNAME= "gameData";
	public static final String STATE = "state";

	
	public enum STATES{start, resume, end};//the states of the game 
	
	int win = 0, lost = 0, salami = 0, gameNumber = 0, winStack = 0;
	boolean volumeTab = true;
	/**
	 * These defaults match the fallbacks in loadSavedPreferences; the lowercased values also name
	 * the opponent picture and the background drawable.
	 */
	String playerName = "Preeti";
	String backgroundName = "wall3";
	public static boolean FirstRun = true;
	/**
	 * winnerIndex is 1 when the player took the last round, 2 when the computer did and 0 for a
	 * draw.
	 */
	int winnerIndex = 0,thrownIndex =0;
	/**
	 * Strength of the set the player dropped this round, from checkSetForWin; readyHandler
	 * compares it with the computer's.
	 */
	int p1 = 0;
	// Cards arrays
	String[] Player1Card = new String[KITI_NUM_CARDS],
			Player2Card = new String[KITI_NUM_CARDS];
	/**
	 * The current round's three cards for each side, in rank-first form and sorted before
	 * evaluation.
	 */
	String[] Player1CardSet = new String[3], Player2CardSet = new String[3];
	// Scores
	String ScorePlayer1 = "", ScorePlayer2 = "";
	// Hands shown as HTML text
	String HaatPlayer1 = "", HaatPlayer2 = "";

	/**
	 * The computer's sets in rank-first form, one row per round, indexed by cardSet.
	 */
	String[][] SequenceSet1 = new String[3][3];
	/**
	 * Scratch rows for the arrangement check: row 1 holds set 2, and row 0 holds set 1 and is
	 * later overwritten with set 3.
	 */
	String[][] Player1CardsToCompare = new String [3][3];
	int[][] ThrownIndexCard = new int[3][3];

	private AdView adView;
	DisplayMetrics metrics;
	/**
	 * moveable stays true until a valid arrangement is locked; after that, drags are ignored and
	 * card clicks drop sets.
	 */
	public boolean moveable = true;
	public boolean humanTurn = true;
	/**
	 * Rounds played so far, 0 to 3; it selects the computer's set and which hand cards are active.
	 */
	public int cardSet = 0;
	Card C;
	Deck deck;
	public static boolean firstDeal = true;
	/**
	 * canDrop blocks a second drop until readyHandler has scored the current round.
	 */
	public static boolean canDrop = true;
	public static final int KITI_NUM_CARDS = 9;
	public static final int START_GAME = 1000;
	/**
	 * Also used as the 2000 ms delay before the result screen is shown.
	 */
	public static final int RESUME_GAME = 2000;
	/** Holds the pending result screen, which onDestroy cancels. */
	private final Handler handler = new Handler();
	public static final int defaultStartingPlayer = 0;

	String FourCardsResult = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);
		// Preferences must load before the lookups below, which take their drawable names from
		// backgroundName and playerName.
		loadSavedPreferences();
		
		Resources res1 = getResources();
		int resourceID = res1.getIdentifier(backgroundName.toLowerCase(),
				"drawable", getPackageName());
		View mainLayout = findViewById(R.id.game_activity);
		mainLayout.setBackgroundResource(resourceID);

		TextView oppName = findViewById(R.id.opponentName);
		oppName.setText(playerName);
		ImageView oppImage = findViewById(R.id.opponentImg);
		int resourceID1 = res1.getIdentifier(playerName.toLowerCase(),
				"drawable", getPackageName());
		oppImage.setImageResource(resourceID1);

		/*DEVICES HEIGHT AND Width
		 */
		metrics = getResources().getDisplayMetrics();
		heightOfDevice = metrics.heightPixels;
		widthOfDevice = metrics.widthPixels;

		// adMob
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);

		RelativeLayout layout = findViewById(R.id.mainmenu);
		layout.addView(adView);

		// The emulator is registered as a test device for the banner's ad requests.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(

		AdRequest.DEVICE_ID_EMULATOR).build();

		adView.loadAd(adRequest);

		mCardsLayout = findViewById(R.id.drag_layer);

		// init has to run before the listeners are attached, since it fills thrownCardsContainer
		// and p1Cards.
		init(FirstRun);

		// =========On clicking thrown Cards Container =============
		thrownCardsContainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Taps on the table only validate while the hand is still unlocked.
				if (moveable == true) {

					boolean checkCardSet;

					// Passes only when set 1 is at least as strong as set 2 and set 2 at least as
					// strong as set 3.
					checkCardSet = comparePlayer1ThreeSets();
					
					if (checkCardSet == true) {

						Toast.makeText(MainActivity.this,
								"Click Cards To Drop", Toast.LENGTH_SHORT)
								.show();

						// Locks the hand: drags stop, card clicks now drop sets, and
						// mChangeImageTransparancy leaves only the first three cards clickable.
						moveable = false;
						canDrop = true;
						tapText.setVisibility(View.GONE);

						mChangeImageTransparancy();
					}
					
					else{
						Toast toast1 = Toast.makeText(MainActivity.this, "Arrange Card set from high to low rank", Toast.LENGTH_SHORT);
								toast1.show();
					}

				}

			}
		});

		// ====== listeners for the card images ======
		for (int cardIndex = 0; cardIndex < KITI_NUM_CARDS; cardIndex++) {
			ImageView card = p1Cards[cardIndex];
			int finalCardIndex = cardIndex;

			card.setClickable(true);
			card.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					if (moveable == true) {

						LayoutParams lParams = (LayoutParams) view
								.getLayoutParams();
						// The loop index is only a fallback; the card's real slot is its position
						// among the parent's children, which changes as cards are swapped.
						int currentCard = finalCardIndex;
						int X = (int) motionEvent.getRawX();
						ViewGroup owner = (ViewGroup) view.getParent();
						// Snapshot of the child order at the start of this event, used to restore
						// the order after a swap.
						View[] v1 = new View[KITI_NUM_CARDS];

						for (int n = 0; n < KITI_NUM_CARDS; n++) {
							v1[n] = owner.getChildAt(n);
							if (v1[n] == view)
								currentCard = n;
						}

						switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

						case MotionEvent.ACTION_DOWN:

							// Pressing lifts the card 7 px and releasing lowers it again, so the
							// card pops up while held.
							lParams.topMargin = view.getTop() -7;

							view.setLayoutParams(lParams);
							break;
							
						case MotionEvent.ACTION_UP:
							
							lParams.topMargin = view.getTop() +7 ;
							view.setLayoutParams(lParams);
							
							break;

						case MotionEvent.ACTION_MOVE:

							int[] ownerLocation= new int[2];
							owner.getLocationOnScreen(ownerLocation);
							// The raw screen x is made relative to the parent so it can be
							// compared with the children's left edges.
							X = (int) motionEvent.getRawX() - ownerLocation[0];
							LayoutParams layoutParams = (LayoutParams) view
									.getLayoutParams();

							// The left swap needs a card to the left, so currentCard must be at
							// least 1; the right swap below needs one to the right.
							if (X > v1[0].getLeft() && X < view.getLeft()
									&& currentCard > 0
									&& currentCard <= KITI_NUM_CARDS - 1) {

								// swap with the card on the left
								int xPos = view.getLeft();
								View viewLeft = owner
										.getChildAt(currentCard - 1);

								// offset is the spacing between the two cards plus one, and the
								// swap fires once the finger is inside that span from the
								// neighbour's left edge. Example: lefts of 100 and 140 give 41, so
								// an x from 100 to 139 swaps.
								int offset = view.getLeft() - viewLeft.getLeft()
										+ 1;
								if (X >= viewLeft.getLeft()
										&& X < viewLeft.getLeft() + offset) {

									// The two cards trade left margins, so their screen positions
									// are exchanged.
									layoutParams.leftMargin = viewLeft
											.getLeft();
									view.setLayoutParams(layoutParams);
									view.requestLayout();

									// Re-adding the neighbour moves it to the end of the child
									// list; re-adding the later snapshot children restores the
									// order, so child index again equals slot. Example with
									// currentCard 4: children become 0 to 3, the dragged card, the
									// old card 3, then 5 to 8.
									owner.removeView(viewLeft);
									LayoutParams leftParams = (LayoutParams) viewLeft
											.getLayoutParams();
									leftParams.leftMargin = xPos;
									owner.addView(viewLeft);
									viewLeft.setLayoutParams(leftParams);
									viewLeft.requestLayout();

									// Player1Card is kept in the same slot order as the children,
									// and the drop and the arrangement check both read it.
									String temp = Player1Card[currentCard];
									Player1Card[currentCard] = Player1Card[currentCard - 1];
									Player1Card[currentCard - 1] = temp;

									for (int n = currentCard + 1; n < KITI_NUM_CARDS; n++) {
										owner.removeView(v1[n]);
										owner.addView(v1[n]);
										v1[n].bringToFront();
									}
								}
							}

							else if (X > view.getLeft() && X < v1[8].getRight()
									&& currentCard >= 0
									&& currentCard < KITI_NUM_CARDS - 1) {
								// swap with the card on the right
								View viewRight = owner
										.getChildAt(currentCard + 1);
								// Mirror of the left swap: the neighbour takes this card's margin,
								// then bringToFront and the loop from currentCard + 2 leave the
								// neighbour at currentCard and this card at currentCard + 1.
								int xPos = viewRight.getLeft();
								int offset = viewRight.getLeft() - view.getLeft()
										+ 1;

								if (X > viewRight.getLeft()
										&& X < viewRight.getLeft() + offset) {

									owner.removeView(viewRight);
									LayoutParams leftParams = (LayoutParams) viewRight
											.getLayoutParams();
									leftParams.leftMargin = view.getLeft();

									owner.addView(viewRight);

									viewRight.setLayoutParams(leftParams);
									viewRight.requestLayout();

									layoutParams.leftMargin = xPos;
									view.setLayoutParams(layoutParams);

									view.bringToFront();

									view.requestLayout();

									String temp1 = Player1Card[currentCard];
									Player1Card[currentCard] = Player1Card[currentCard + 1];
									Player1Card[currentCard + 1] = temp1;

									for (int n = currentCard + 2; n < KITI_NUM_CARDS; n++) {
										owner.removeView(v1[n]);
										owner.addView(v1[n]);
										v1[n].bringToFront();
									}

								}

							}

						}

					}
					// Returning false lets the view's own touch handling run, so a tap still
					// reaches the click listener.
					return false;
				}

			});

			card.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Any active card click drops the next set starting at setIndex, not the card
					// that was tapped.
					ClickAndDisplayThreeCards();

					if (volumeTab == true) {
					}

				}

			});

		}// end of for loop

	}// end of onCreate method

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/*
	 * This method displays the three cards at the right hand side when the user
	 * clicks the set of three cards which he has already arranged
	 */
	protected void ClickAndDisplayThreeCards() {

		Resources res = getResources();
		int n = 0;

		// Drops only after the hand is locked and the previous round has been scored.
		if (moveable == false && canDrop == true) { // drop a set
			for (int i = setIndex; i < setIndex + 3; i++) {

				int resID = res.getIdentifier(Player1Card[i].toLowerCase(),
						"drawable", getPackageName());

				thrownCardsImgs[n].setImageResource(resID);
				// Hides the hand view at slot i, which relies on the drag layer's child order
				// matching slot order.
				mCardsLayout.getChildAt(i).setVisibility(View.INVISIBLE);
				// Flipped back to rank-first form, as checkValue and ChangeCharToSuits expect.
				Player1CardSet[n] = ChangeRankSuit(Player1Card[i]);
				HaatPlayer1 = HaatPlayer1
						+ ChangeCharToSuits(Player1CardSet[n]);

				n++;
			}
			HaatPlayer1 = HaatPlayer1 + "<br />";
			Arrays.sort(Player1CardSet);
			// Result1 keeps the player's label for the tie-break in readyHandler, e.g.
			// "Z95_HIGHER" splits into ranks "Z95" and type "HIGHER".
			Result1 = checkValue(Player1CardSet).split("_");
			p1 = checkSetForWin(Result1);

			// canDrop and humanTurn are cleared before readyHandler, which runs only with
			// humanTurn false and sets canDrop back to true; setIndex then moves to the next set
			// of three.
			canDrop = false;
			thrownIndex = 0;
			humanTurn = false;
			readyHandler();
			setIndex += 3;

		}
	}

	/**
	 * Plays the computer's set for round cardSet and scores it against the player's strength in p1
	 * and label in Result1. Strength decides first; on equal strength the type chooses the
	 * tie-break. Scoring then advances cardSet, enables the next three hand cards and, after the
	 * third round, posts the result screen.
	 */
	private void readyHandler() {
		if (humanTurn == false) {

			Resources res1 = getResources();

			int p2 = 0;

			for (int N = 0; N < 3; N++) {
				// Slots 3 to 5 show the computer's cards.
				thrownCardsImgs[N + 3].setVisibility(View.VISIBLE);
				// Computer cards are already rank-first; they are flipped only to build the
				// drawable name.
				Player2CardSet[N] = SequenceSet1[cardSet][N];
				HaatPlayer2 = HaatPlayer2
						+ ChangeCharToSuits(Player2CardSet[N]);
				int resID1 = res1.getIdentifier(ChangeRankSuit(
						SequenceSet1[cardSet][N]).toLowerCase(), "drawable",
						getPackageName());
				thrownCardsImgs[N + 3].setImageResource(resID1);

			}
			
			// Sound id 1 plays only when volume is enabled in preferences.
			if (volumeTab == true) {
				KittiGame.getAppInstance().getSoundManager()
						.playSound(1);
			}

			HaatPlayer2 = HaatPlayer2 + "<br />";

			Arrays.sort(Player2CardSet);

			int Haat1 = 0, Haat2 = 0;

			String[] Result2;

			Result2 = checkValue(Player2CardSet).split("_");
			p2 = checkSetForWin(Result2);

			if (p1 > p2) {

				ScorePlayer1 = ScorePlayer1 + "  " + "W";
				ScorePlayer2 = ScorePlayer2 + "  " + "L";

				p1Score.setText(ScorePlayer1);
				p2Score.setText(ScorePlayer2);

				winnerIndex = 1;

			} else if (p1 < p2) {

				ScorePlayer1 = ScorePlayer1 + "  " + "L";
				ScorePlayer2 = ScorePlayer2 + "  " + "W";

				p1Score.setText(ScorePlayer1);
				p2Score.setText(ScorePlayer2);
				winnerIndex = 2;

			} else {

				// Leading rank characters as values, e.g. 'Z' gives 14 and '9' gives 9.
				Haat1 = getIntegerValue(Result1[0].charAt(0));
				Haat2 = getIntegerValue(Result2[0].charAt(0));

				// The Cards Compare Loop
				switch (p1) {

				// Higher
				case 1:
					// Higher, Pair, Flush, Run and Double Run are broken by their rank characters
					// in checkAndDisplayResult.
					checkAndDisplayResult(Result1, Result2, Haat1, Haat2);
					break;

				// Pair
				case 2:

					checkAndDisplayResult(Result1, Result2, Haat1, Haat2);

					break;

				// Flush
				case 3:

					checkAndDisplayResult(Result1, Result2, Haat1, Haat2);

					break;

				// Run
				case 4:

					checkAndDisplayResult(Result1, Result2, Haat1, Haat2);

					break;

				// SA23
				case 5:

					// The fixed sets SA23, QKA, A23 and KQA always draw against their own kind.
					ScorePlayer1 = ScorePlayer1 + "  " + "D";
					ScorePlayer2 = ScorePlayer2 + "  " + "D";

					p1Score.setText(ScorePlayer1);
					p2Score.setText(ScorePlayer2);
					winnerIndex = 0;

					break;

				// QKA
				case 6:

					ScorePlayer1 = ScorePlayer1 + "  " + "D";
					ScorePlayer2 = ScorePlayer2 + "  " + "D";

					p1Score.setText(ScorePlayer1);
					p2Score.setText(ScorePlayer2);
					winnerIndex = 0;

					break;

				// Double Run
				case 7:

					checkAndDisplayResult(Result1, Result2, Haat1, Haat2);

					break;

				// A23
				case 8:

					ScorePlayer1 = ScorePlayer1 + "  " + "D";
					ScorePlayer2 = ScorePlayer2 + "  " + "D";

					p1Score.setText(ScorePlayer1);
					p2Score.setText(ScorePlayer2);
					winnerIndex = 0;

					break;

				// KQA
				case 9:

					ScorePlayer1 = ScorePlayer1 + "  " + "D";
					ScorePlayer2 = ScorePlayer2 + "  " + "D";

					p1Score.setText(ScorePlayer1);
					p2Score.setText(ScorePlayer2);
					winnerIndex = 0;

					break;

				// Triple
				case 10:

					// Equal triple ranks fall to the else branch and score as a loss for player 1.
					if (Haat1 > Haat2) {

						ScorePlayer1 = ScorePlayer1 + "  " + "W";
						ScorePlayer2 = ScorePlayer2 + "  " + "L";

						p1Score.setText(ScorePlayer1);
						p2Score.setText(ScorePlayer2);

						winnerIndex = 1;

					} else {

						ScorePlayer1 = ScorePlayer1 + "  " + "L";
						ScorePlayer2 = ScorePlayer2 + "  " + "W";

						p1Score.setText(ScorePlayer1);
						p2Score.setText(ScorePlayer2);

						winnerIndex = 2;

					}
					break;

				}// end switch

			}// end if-else

			Player1KoHaat.setText(Html.fromHtml(HaatPlayer1));
			Player2KoHaat.setText(Html.fromHtml(HaatPlayer2));
			// Reopens dropping and moves to the next round; mChangeImageTransparancy then enables
			// slots 3 to 5 or 6 to 8 according to the new cardSet.
			canDrop = true;
			cardSet++;
			mChangeImageTransparancy();
			if (cardSet == 3) {

				// Posted on the handler so onDestroy can cancel it if the activity goes first.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						callWinLoseActivity();
					}

				}, RESUME_GAME);

			}

		}// end if for human turn check

	}

	/*
	 * Hides the first three thrown cards when winnerIndex is 1, otherwise the
	 * last three.
	 */
	public void removeCardsAfterLose(int winnerIndex) {

		int index;

		if (winnerIndex == 1) {
			for (index = 0; index < 3; index++) {

				thrownCardsImgs[index].setVisibility(View.INVISIBLE);
			}
		}else
			for (index = 3; index < 6; index++) {
			
		  thrownCardsImgs[index].setVisibility(View.INVISIBLE);
		  
		  
		  }
		
	}

	/**
	 * Starts a 2000 ms translate animation on each thrown card, ending at a y delta of
	 * heightOfDevice when winnerIndex is 1 or 0 when it is 2, and marks each card invisible at
	 * once; any other winnerIndex only hides them.
	 */
	private void callAnimation(int winnerIndex) {

		int index;

		for (index = 0; index < thrownCardsImgs.length; index++) {

			int xcord = (int) thrownCardsImgs[index].getX();
			int ycord = (int) thrownCardsImgs[index].getY();

			if (winnerIndex == 1) {

				Animation animation = new TranslateAnimation(xcord,
						widthOfDevice / 2, ycord, heightOfDevice);
				animation.setDuration(2000);
				animation.setFillAfter(true); // Needed to keep the result of
												// the
												// animation
				thrownCardsImgs[index].startAnimation(animation);
				thrownCardsImgs[index].setVisibility(View.INVISIBLE);

			} else if (winnerIndex == 2) {

				Animation animation = new TranslateAnimation(xcord,
						widthOfDevice / 2, ycord, 0);
				animation.setDuration(2000);
				thrownCardsImgs[index].startAnimation(animation);
				thrownCardsImgs[index].setVisibility(View.INVISIBLE);

			} else {
				thrownCardsImgs[index].setVisibility(View.INVISIBLE);

			}
		}

	}

	/**
	 * Picks the result screen from player 1's three round marks, each stored as two spaces plus W,
	 * L or D. Only the exact strings listed match: these two-win strings open WinScreen, three
	 * wins SalamiScreen, and these two-loss strings LoseScreen. Any other string, such as "  D  D
	 * D", opens KittiScreen, and finish takes this game off the back stack.
	 */
	private void callWinLoseActivity() {

		Intent win, lost, salami, kitti;

		if ((ScorePlayer1.compareTo("  W  W  L") == 0)
				|| (ScorePlayer1.compareTo("  L  W  W") == 0)
				|| (ScorePlayer1.compareTo("  D  W  W") == 0)
				|| (ScorePlayer1.compareTo("  W  W  D") == 0)) {


			win = new Intent(this, WinScreen.class);

			startActivity(win);
			finish();

		} else if (ScorePlayer1.compareTo("  W  W  W") == 0) {

			salami = new Intent(this, SalamiScreen.class);

			startActivity(salami);
			finish();

		} else if ((ScorePlayer1.compareTo("  L  L  W") == 0)
				|| (ScorePlayer1.compareTo("  L  L  L") == 0)
				|| (ScorePlayer1.compareTo("  W  L  L") == 0)
				|| (ScorePlayer1.compareTo("  D  L  L") == 0)
				|| (ScorePlayer1.compareTo("  L  L  D") == 0)) {

			lost = new Intent(this, LoseScreen.class);

			startActivity(lost);

			finish();

		} else {

			kitti = new Intent(this, KittiScreen.class);

			startActivity(kitti);

			finish();

		}

	}

	/**
	 * Rank characters 0, 1 and 2 (a pair has only 0 and 1) are compared in turn, the first as the
	 * leading ranks passed in, and equality throughout is a draw. Example: "ZV5" against "ZV4" is
	 * decided by the third character, so player 1 wins.
	 */
	private void checkAndDisplayResult(String[] Result1, String[] Result2,
			int leadingRank1, int leadingRank2) {

		if (leadingRank1 > leadingRank2) {

			ScorePlayer1 = ScorePlayer1 + "  " + "W";
			ScorePlayer2 = ScorePlayer2 + "  " + "L";

			p1Score.setText(ScorePlayer1);
			p2Score.setText(ScorePlayer2);

			winnerIndex = 1;

		} else if (leadingRank1 < leadingRank2) {

			ScorePlayer1 = ScorePlayer1 + "  " + "L";
			ScorePlayer2 = ScorePlayer2 + "  " + "W";

			p1Score.setText(ScorePlayer1);
			p2Score.setText(ScorePlayer2);
			winnerIndex = 2;

		} else if (getIntegerValue(Result1[0].charAt(1)) > getIntegerValue(Result2[0]
				.charAt(1))) {

			ScorePlayer1 = ScorePlayer1 + "  " + "W";
			ScorePlayer2 = ScorePlayer2 + "  " + "L";

			p1Score.setText(ScorePlayer1);
			p2Score.setText(ScorePlayer2);
			winnerIndex = 1;

		} else if (getIntegerValue(Result1[0].charAt(1)) < getIntegerValue(Result2[0]
				.charAt(1))) {
			winnerIndex = 2;

			ScorePlayer1 = ScorePlayer1 + "  " + "L";
			ScorePlayer2 = ScorePlayer2 + "  " + "W";

			p1Score.setText(ScorePlayer1);
			p2Score.setText(ScorePlayer2);

		} else if (Result1[0].length() > 2
				&& getIntegerValue(Result1[0].charAt(2)) > getIntegerValue(Result2[0]
						.charAt(2))) {

			winnerIndex = 1;

			ScorePlayer1 = ScorePlayer1 + "  " + "W";
			ScorePlayer2 = ScorePlayer2 + "  " + "L";

			p1Score.setText(ScorePlayer1);
			p2Score.setText(ScorePlayer2);

		} else if (Result1[0].length() > 2
				&& getIntegerValue(Result1[0].charAt(2)) < getIntegerValue(Result2[0]
						.charAt(2))) {
			winnerIndex = 2;

			ScorePlayer1 = ScorePlayer1 + "  " + "L";
			ScorePlayer2 = ScorePlayer2 + "  " + "W";

			p1Score.setText(ScorePlayer1);
			p2Score.setText(ScorePlayer2);

		} else {
			ScorePlayer1 = ScorePlayer1 + "  " + "D";
			ScorePlayer2 = ScorePlayer2 + "  " + "D";
			p1Score.setText(ScorePlayer1);
			p2Score.setText(ScorePlayer2);
			winnerIndex = 0;
			
		}

		
	}

	/**
	 * Maps the type word after the underscore to a strength by its first letter: Triple 10, KQA 9,
	 * A23 8, Double Run 7, QKA 6, SA23 5, Run 4, Flush 3, Pair 2, Higher 1; any other letter gives
	 * 0. The input must be a split checkValue result with at least two parts.
	 */
	static int checkSetForWin(String[] Result1) {

		char TypeOfCard = Result1[1].charAt(0);
		int p1=0;

		// Rank of the hand type
		switch (TypeOfCard) {

		// KQA
		case 'K':

			p1 = 9;

			break;

		// A23
		case 'A':

			p1 = 8;

			break;

		// QKA
		case 'Q':

			p1 = 6;

			break;

		// Pair
		case 'P':

			p1 = 2;
			break;

		// Higher
		case 'H':

			p1 = 1;

			break;

		// Double Run
		case 'D':

			p1 = 7;

			break;

		// Flush
		case 'F':

			p1 = 3;

			break;

		// Triple
		case 'T':

			p1 = 10;

			break;

		// SA23
		case 'S':

			p1 = 5;
			break;

		// Run
		case 'R':

			p1 = 4;

			break;
		}
		
		return p1;
	}


	/**
	 * Views are always looked up; a hand is dealt only when load is true.
	 */
	private void init(boolean load) {

		initGraphicComponents();
		if (load)
			initGameComponents();

	}

	/**
	 * Slot of the first card in the next set to drop: 0, then 3, then 6.
	 */
	int setIndex = 0;

	/**
	 * Deals a new hand: player 1 receives DistributeCards row 2 and the computer row 1. The
	 * player's cards are stored suit-first for drawables, while a sorted rank-first copy is
	 * scanned for four pairs and four of a kind, each of which shows a dialog that cannot be
	 * cancelled and leads to its own screen. GameRule then builds the computer's three sets from
	 * its sorted cards.
	 */
	private void initGameComponents() {
		firstDeal = true;

		DistributeCards n = new DistributeCards();

		Player1KoHaat = findViewById(R.id.showingP1CardSet);
		Player2KoHaat = findViewById(R.id.showingP2CardSet);

		Resources res = getResources();
		int resID;

		String[] cards = new String[KITI_NUM_CARDS];

		// Hand views are made visible, since dropping a set hides them.
		for (int i = 0; i < KITI_NUM_CARDS; i++) {

			p1Cards[i].setVisibility(View.VISIBLE);
			cards[i] = n.Player[2][i];
			Player1Card[i] = ChangeRankSuit(n.Player[2][i]);

			resID = res.getIdentifier(Player1Card[i].toLowerCase(), "drawable",
					getPackageName());

			p1Cards[i].setImageResource(resID);
		}
		// Player 1 card sorting
		Arrays.sort(cards);

		// four pairs ends the round with its own screen
		int mFourPairs = checkFourPairs(cards);

		// Exactly four distinct paired ranks trigger the dialog that leads to FourpairScreen.
		if (mFourPairs == 4) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.custom_alert_activity);
			dialog.setTitle("You have four pairs!");
			dialog.setCancelable(false);
			Button bContinue = dialog.findViewById(R.id.buttonContinue);

			bContinue.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
					Intent fourpairs = new Intent(MainActivity.this,
							FourpairScreen.class);

					startActivity(fourpairs);
				}
			});

			dialog.show();
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
					WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		}

		int mFourOfAKind = checkFourCards(cards);

		if (mFourOfAKind > 0) {

			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.four_of_a_kind_alert);
			dialog.setTitle("Four of a kind !!!");
			dialog.setCancelable(false);
			Button bContinue = dialog.findViewById(R.id.buttonContinue);

			ImageView four1 = dialog.findViewById(R.id.fourKind1);
			ImageView four2 = dialog.findViewById(R.id.fourKind2);
			ImageView four3 = dialog.findViewById(R.id.fourKind3);
			ImageView four4 = dialog.findViewById(R.id.fourKind4);

			// Converts the value back to the lowercase rank character that follows a suit letter
			// in each drawable name, e.g. 7 gives '7' and "c7".
			final char rankChar = getCharValue(mFourOfAKind);

			int resID1 = res.getIdentifier("c" + rankChar, "drawable",
					getPackageName());
			four1.setImageResource(resID1);

			resID1 = res.getIdentifier("h" + rankChar, "drawable",
					getPackageName());
			four2.setImageResource(resID1);

			resID1 = res.getIdentifier("d" + rankChar, "drawable",
					getPackageName());
			four3.setImageResource(resID1);

			resID1 = res.getIdentifier("s" + rankChar, "drawable",
					getPackageName());
			four4.setImageResource(resID1);

			bContinue.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
					Intent fourKind = new Intent(MainActivity.this,
							FourOfAKind.class);
					// Passes the lowercase drawable rank character, e.g. 'z' for aces.
					fourKind.putExtra("Result", "" + rankChar);
					startActivity(fourKind);
				}
			});

			dialog.show();
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
					WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

		}

		// Card Set after preliminary check and after four of a kind
		Arrays.sort(n.Player[1]);
		for (int i = 0; i < KITI_NUM_CARDS; i++) {

			Player2Card[i] = n.Player[1][i];
		}

		GameRule g = new GameRule(Player2Card);
		FourCardsResult = g.checkForWin();

		// Card Set for the computer
		for (int j = 0; j < 3; j++) {
			for (int i = 0; i < 3; i++) {
				// Copied element by element into SequenceSet1, which readyHandler reads one row
				// per round.
				SequenceSet1[j][i] = g.SequenceSet[j][i];
			}
		}

	}

	/**
	 * Scans the sorted hand from the top for four equal rank characters in a row and returns that
	 * rank's value, so with two fours of a kind the higher one is reported. i runs from 8 down to
	 * 3, which keeps i - 3 in range for nine cards. Example: ranks 3 7 7 7 7 9 V X Z return 7.
	 */
	private int checkFourCards(String[] cards) {
		int result = 0;

		// rank value of the first four of a kind found, 0 if none
		for (int i = cards.length - 1; i > cards.length - 7; i--) {

			if (cards[i].charAt(0) == cards[i - 1].charAt(0)
					&& cards[i].charAt(0) == cards[i - 2].charAt(0)
					&& cards[i].charAt(0) == cards[i - 3].charAt(0)) {

				result = getIntegerValue(cards[i].charAt(0));
				break;
			}
		}

		return result;

	}

	/**
	 * Counts distinct ranks that occur at least twice; equal ranks are adjacent after sorting, and
	 * lastCard stops a triple or four of a kind from counting twice. Example: 2 2 5 5 5 9 9 Z Z
	 * gives 4.
	 */
	private int checkFourPairs(String[] cards) {
		int pair = 0, lastCard = 0;

		for (int i = 0; i < cards.length - 1; i++) {

			if ((getIntegerValue(cards[i].charAt(0)) == getIntegerValue(cards[i + 1]
					.charAt(0))) && getIntegerValue(cards[i].charAt(0)) != lastCard) {
				lastCard = getIntegerValue(cards[i].charAt(0));
				pair++;
			}
		}

		return pair;
	}

	public boolean isCardSelected(int cardIndex) {
		return p1Cards[cardIndex].isSelected();
	}

	/**
	 * Swaps the first two characters, converting between rank-first and suit-first forms; the
	 * string needs at least two characters, and anything after the second is dropped.
	 */
	private String ChangeRankSuit(String stringVal) {
		return "" + stringVal.charAt(1) + stringVal.charAt(0);
	}

	/**
	 * Hand views are bound in reverse id order, p1c9 first, and the thrown slots in order card1 to
	 * card6.
	 */
	private void initGraphicComponents() {
		p1Name = findViewById(R.id.playerName4);

		p1Score = findViewById(R.id.scoreViewP1);

		p1c1Img = findViewById(R.id.p1c9);
		p1c2Img = findViewById(R.id.p1c8);
		p1c3Img = findViewById(R.id.p1c7);
		p1c4Img = findViewById(R.id.p1c6);
		p1c5Img = findViewById(R.id.p1c5);
		p1c6Img = findViewById(R.id.p1c4);
		p1c7Img = findViewById(R.id.p1c3);
		p1c8Img = findViewById(R.id.p1c2);
		p1c9Img = findViewById(R.id.p1c1);

		p1Cards = new ImageView[] { p1c1Img, p1c2Img, p1c3Img, p1c4Img,
				p1c5Img, p1c6Img, p1c7Img, p1c8Img, p1c9Img };

		c6Thrown = findViewById(R.id.card6);
		c5Thrown = findViewById(R.id.card5);
		c4Thrown = findViewById(R.id.card4);
		c3Thrown = findViewById(R.id.card3);
		c2Thrown = findViewById(R.id.card2);
		c1Thrown = findViewById(R.id.card1);

		thrownCardsImgs = new ImageView[] { c1Thrown, c2Thrown, c3Thrown,
				c4Thrown, c5Thrown, c6Thrown };

		p2Score = findViewById(R.id.scoreViewP2);

		thrownCardsContainer = findViewById(R.id.cardsThrown);
		tapText = findViewById(R.id.textAboutTap);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Logs the new orientation and locks the activity to portrait.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		System.out.println("new config, orientation: "
				+ newConfig.orientation);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	// Method to check the Value of the Three Cards
	public static String checkValue(String[] cards) {
		// Builds a label of rank characters, highest first, then an underscore and the type; a
		// triple keeps one rank and a pair keeps the pair rank then the kicker. The result is
		// uppercased, so "_DoubleRun" becomes "_DOUBLERUN" and checkSetForWin reads its first
		// letter. The argument must hold three rank-first strings and is sorted in place.
		String cardValue = "";

		// Sort by rank
		Arrays.sort(cards);

		// Three equal ranks are tested first, so a triple never reaches the suit checks.
		if (cards[0].charAt(0) == cards[1].charAt(0)
				&& cards[0].charAt(0) == cards[2].charAt(0)) {
			// Same rank: A || A || A
			cardValue = cards[0].charAt(0) + "_Triple";

		} else if (cards[0].charAt(1) == cards[1].charAt(1)
				&& cards[0].charAt(1) == cards[2].charAt(1)) {

			// Sorting leaves the Ace last, so Q K A reads 12, 13, 14 and A 2 3 reads 2, 3, 14 from
			// index 0; both are checked before the general consecutive test, which A 2 3 would
			// fail.
			if (getIntegerValue(cards[2].charAt(0)) == 14
					&& getIntegerValue(cards[1].charAt(0)) == 13
					&& getIntegerValue(cards[0].charAt(0)) == 12) {

				// Q K A of one suit
				cardValue = "" + cards[2].charAt(0) + cards[1].charAt(0)
						+ cards[0].charAt(0) + "_KQA";

			} else if (getIntegerValue(cards[2].charAt(0)) == 14
					&& getIntegerValue(cards[1].charAt(0)) == 3
					&& getIntegerValue(cards[0].charAt(0)) == 2) {

				// A 2 3 of one suit
				cardValue = "" + cards[2].charAt(0) + cards[1].charAt(0)
						+ cards[0].charAt(0) + "_A23";

			} else if (getIntegerValue(cards[2].charAt(0))
					- getIntegerValue(cards[1].charAt(0)) == 1
					&& getIntegerValue(cards[1].charAt(0))
							- getIntegerValue(cards[0].charAt(0)) == 1) {

				// Consecutive ranks of one suit
				cardValue = "" + cards[2].charAt(0) + cards[1].charAt(0)
						+ cards[0].charAt(0) + "_DoubleRun";

			} else {

				// Same suit, highest rank first
				cardValue = ""
						+ cards[2].charAt(0)
						+ cards[1].charAt(0)
						+ cards[0].charAt(0)
						+ "_Flush";

			}

		} else if (getIntegerValue(cards[2].charAt(0)) == 14
				&& getIntegerValue(cards[1].charAt(0)) == 13
				&& getIntegerValue(cards[0].charAt(0)) == 12) {

			// Q K A of mixed suits
			cardValue = "" + cards[2].charAt(0) + cards[1].charAt(0)
					+ cards[0].charAt(0) + "_QKA";

		} else if (getIntegerValue(cards[2].charAt(0)) == 14
				&& getIntegerValue(cards[1].charAt(0)) == 3
				&& getIntegerValue(cards[0].charAt(0)) == 2) {

			// A 2 3 of mixed suits
			cardValue = "" + cards[2].charAt(0) + cards[1].charAt(0)
					+ cards[0].charAt(0) + "_SA23";

		} else if (getIntegerValue(cards[2].charAt(0))
				- getIntegerValue(cards[1].charAt(0)) == 1
				&& getIntegerValue(cards[1].charAt(0))
						- getIntegerValue(cards[0].charAt(0)) == 1) {

			// Consecutive ranks of mixed suits
			cardValue = "" + cards[2].charAt(0) + cards[1].charAt(0)
					+ cards[0].charAt(0) + "_Run";

		} else if (cards[0].charAt(0) != cards[1].charAt(0)
				&& cards[1].charAt(0) != cards[2].charAt(0)) {

			// All ranks differ, highest rank first
			cardValue = "" + cards[2].charAt(0) + cards[1].charAt(0)
					+ cards[0].charAt(0) + "_Higher";

		}

		else {

			// Reached only when exactly two ranks match, and sorting puts the pair first or last.
			// Example: 5 5 Z gives "5Z" and 2 9 9 gives "92".
			if (cards[0].charAt(0) == cards[1].charAt(0)) {

				// X X Y Type
				cardValue = "" + cards[0].charAt(0) + cards[2].charAt(0)
						+ "_Pair";

			} else {

				// Y X X Type
				cardValue = "" + cards[1].charAt(0) + cards[0].charAt(0)
						+ "_Pair";

			}

		}

		return cardValue.toUpperCase();

	}

	/**
	 * Maps a rank value from 2 to 14 to the lowercase character used in drawable names, 'v' for 10
	 * up to 'z' for Ace; other values return the zero char.
	 */
	public char getCharValue(int IntValue) {

		char value = 0;

		switch (IntValue) {

		case 2:

			value = '2';
			break;

		case 3:

			value = '3';
			break;

		case 4:

			value = '4';
			break;

		case 5:

			value = '5';
			break;

		case 6:

			value = '6';
			break;

		case 7:

			value = '7';
			break;

		case 8:

			value = '8';
			break;

		case 9:

			value = '9';
			break;

		case 10:

			value = 'v';
			break;

		// Jack
		case 11:

			value = 'w';
			break;

		// Queen
		case 12:

			value = 'x';
			break;

		// King
		case 13:

			value = 'y';
			break;

		// Ace
		case 14:

			value = 'z';
			break;

		default:
			// Not used one
		}

		return value;

	}

	/**
	 * Maps an uppercase rank character to its value, digits as themselves and V, W, X, Y, Z as 10
	 * to 14; anything else, lowercase letters included, returns 0.
	 */
	public static int getIntegerValue(char StringValue) {

		int value = 0;

		switch (StringValue) {

		case '2':

			value = 2;
			break;

		case '3':

			value = 3;
			break;

		case '4':

			value = 4;
			break;

		case '5':

			value = 5;
			break;

		case '6':

			value = 6;
			break;

		case '7':

			value = 7;
			break;

		case '8':

			value = 8;
			break;

		case '9':

			value = 9;
			break;

		case 'V':

			value = 10;
			break;

		// Jack
		case 'W':

			value = 11;
			break;

		// Queen
		case 'X':

			value = 12;
			break;

		// King
		case 'Y':

			value = 13;
			break;

		// Ace
		case 'Z':

			value = 14;
			break;

		default:
			// Not used one
		}

		return value;

	}

	/**
	 * Asks whether to resume or quit; quitting finishes the game and opens FirstScreen.
	 */
	@Override
	public void onBackPressed() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom_alert);
		dialog.setTitle("What Do You Like To Do?");
		Button dialogResume = dialog.findViewById(R.id.resumeGame);
		Button dialogQuit = dialog.findViewById(R.id.quitGame);

		dialogResume.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialogQuit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				MainActivity.this.finish();

				Intent i = new Intent(MainActivity.this, FirstScreen.class);
				MainActivity.this.startActivity(i);
			}
		});

		dialog.show();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	}

	/**
	 * Reads from the private "MyPref" file; missing keys fall back to zero counts, sound on, and
	 * the default opponent and background.
	 */
	public void loadSavedPreferences() {
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref",
				MODE_PRIVATE);

		win = sharedPreferences.getInt("Win", 0);
		salami = sharedPreferences.getInt("Salami", 0);
		gameNumber = sharedPreferences.getInt("Game", 0);
		lost = sharedPreferences.getInt("Lost", 0);
		winStack = sharedPreferences.getInt("WinStack", 0);
		volumeTab = sharedPreferences.getBoolean("Volume", true);
		playerName = sharedPreferences.getString("Player", "Preeti");
		backgroundName = sharedPreferences.getString("Background", "wall3");

	}

	/**
	 * The banner is paused and resumed with the activity and destroyed with it.
	 */
	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		// Drops the pending result-screen post so it cannot start an activity after this one is
		// gone.
		handler.removeCallbacksAndMessages(null);

		super.onDestroy();
	}
	
	/**
	 * The player's label for the current round split at the underscore, set by
	 * ClickAndDisplayThreeCards and read by readyHandler.
	 */
	String[]Result1; 

	/**
	 * Leaves only the next set to drop active: slots 0 to 2 after locking, 3 to 5 after round one
	 * and 6 to 8 after round two. The rest are dimmed to 0.85 alpha and made unclickable; after
	 * round three nothing changes.
	 */
	private void mChangeImageTransparancy() {

		int ichild;
		int childCount = mCardsLayout.getChildCount();
		boolean mSetAlpha = true;
		// View.setAlpha exists only from Honeycomb on, so older devices keep the clickability
		// rules without the dimming.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			mSetAlpha = false;


		if (cardSet == 0) {
			for (ichild = 3; ichild < childCount; ichild++) {
				View cview = mCardsLayout.getChildAt(ichild);
				if (mSetAlpha)
					cview.setAlpha(.85f);
				cview.setClickable(false);
			}

		} else if (cardSet == 1) {

			for (ichild = 3; ichild < 6; ichild++) {
				View cview = mCardsLayout.getChildAt(ichild);
				if (mSetAlpha)
					cview.setAlpha(1);
				cview.setClickable(true);
			}
			for (int y = 6; y < childCount; y++) {
				View cview = mCardsLayout.getChildAt(y);
				if (mSetAlpha)
					cview.setAlpha(.85f);
				cview.setClickable(false);
			}

		} else if (cardSet == 2) {
			for (ichild = 6; ichild < childCount; ichild++) {
				View cview = mCardsLayout.getChildAt(ichild);
				if (mSetAlpha)
					cview.setAlpha(1);
				cview.setClickable(true);
			}
		}

	}

	/**
	 * Turns a rank-first card into display HTML: the rank letter becomes 10, J, Q, K or A, the
	 * suit letter a suit symbol, clubs and spades in black, diamonds and hearts in red, followed
	 * by a space. Example: "Vh" becomes "10h" and then a red "10♥".
	 */
	public String ChangeCharToSuits(String name) {

		switch (name.charAt(0)) {

		case 'V':

			name = name.replaceFirst("V", "10");
			break;

		// Jack
		case 'W':

			name = name.replace('W', 'J');
			break;

		// Queen
		case 'X':

			name = name.replace('X', 'Q');
			break;

		// King
		case 'Y':

			name = name.replace('Y', 'K');
			break;

		// Ace
		case 'Z':

			name = name.replace('Z', 'A');
			break;

		}

		char suit;

		// Once 10 is expanded, the suit moves to index 2.
		if (name.length() > 2) {
			suit = name.charAt(2);
		} else {
			suit = name.charAt(1);
		}

		switch (suit) {

		case 'c':

			name = name.replace('c', '\u2663');
			name = "<font color=#000000>" + name + "</font> ";
			break;

		case 's':

			name = name.replace('s', '\u2660');
			name = "<font color=#000000>" + name + "</font> ";
			break;

		case 'd':

			name = name.replace('d', '\u2666');
			name = "<font color=#ff0000>" + name + "</font> ";
			break;

		case 'h':

			name = name.replace('h', '\u2665');
			name = "<font color=#ff0000>" + name + "</font> ";
			break;

		}

		return name;
	}

	/**
	 * Checks that set 1 (slots 0 to 2) is not weaker than set 2 (slots 3 to 5), then hands over to
	 * mCheckSecondAndThirdCardSet for set 2 against set 3. On equal strength, Higher and Flush
	 * compare every rank, Pair, Run and Double Run only the leading rank, and the fixed sets go
	 * straight to the next check. Equal triples are rejected, and a strength of 0 passes.
	 */
	private boolean comparePlayer1ThreeSets() {
		boolean mresult = false;
		for(int i =0 ; i < 3; i++){
			Player1CardsToCompare[0][i] = ChangeRankSuit(Player1Card[i]);
			Player1CardsToCompare[1][i] = ChangeRankSuit(Player1Card[i+3]);
		}

		// checkValue sorts these rows as well, so row 1 is still set 2, sorted, when the next
		// check reads it.
		Arrays.sort(Player1CardsToCompare[0]);
		Arrays.sort(Player1CardsToCompare[1]);
		String firstSet = checkValue(Player1CardsToCompare[0]);
		String secondSet = checkValue(Player1CardsToCompare[1]);
	
		String [] firstSetResult = firstSet.split("_");
		String [] secondSetResult = secondSet.split("_");
		int f1 = checkSetForWin(firstSetResult);
		int f2 = checkSetForWin(secondSetResult);
		
		if(f1 < f2)
		{

			mresult = false;
		}
		else if(f1 > f2){
			
			mresult = mCheckSecondAndThirdCardSet();
			
		}else{
		

			int mSet1 = getIntegerValue(firstSetResult[0].charAt(0));
			int mSet2 = getIntegerValue(secondSetResult[0].charAt(0));
	
			// The Cards Compare Loop
			switch (f1) {

			// Higher
			case 1:

				if ((mSet1 > mSet2)) {

					 mresult = mCheckSecondAndThirdCardSet();
					
				} else if ((mSet1 < mSet2)) {

					 mresult = false;
			
				} else 
				{
					mresult = mThoroughCardsCheck(firstSetResult, secondSetResult);	

				}
				
				
				break;

			// Pair
			case 2:
				
				if ((mSet1 > mSet2)) {

					mresult = mCheckSecondAndThirdCardSet();
				} else if ((mSet1 < mSet2)) {

					 mresult = false;
				} else {

					mresult = mCheckSecondAndThirdCardSet();
				
				}

				break;

			// Flush
			case 3:

				
		
				if ((mSet1 > mSet2)) {

					mresult = mCheckSecondAndThirdCardSet();
				} else if ((mSet1 < mSet2)) {

					 mresult = false;
				} else {
					
					mresult = mThoroughCardsCheck(firstSetResult, secondSetResult);
				

				}

				break;

			// Run
			case 4:

				
				if ((mSet1 > mSet2)) {

					 mresult = mCheckSecondAndThirdCardSet();
				} else if ((mSet1 < mSet2)) {

					 mresult = false;
				} else {
					
					mresult = mCheckSecondAndThirdCardSet();
				

				}

				break;

			// SA23
			case 5:

				
				
				mresult = mCheckSecondAndThirdCardSet();
				
				break;

			// QKA
			case 6:
				
				mresult = mCheckSecondAndThirdCardSet();
				
				break;

			// Double Run
			case 7:

				if ((mSet1 > mSet2)) {

					 mresult = mCheckSecondAndThirdCardSet();
				} else if ((mSet1 < mSet2)) {

					 mresult = false;
				} else {
					
					mresult = mCheckSecondAndThirdCardSet();
					

				}

				break;

			// A23
			case 8:
				
				mresult = mCheckSecondAndThirdCardSet();
				
				break;

			// KQA
			case 9:


				mresult = mCheckSecondAndThirdCardSet();
				
				break;

			// Triple
			case 10:

				if ((mSet1 > mSet2)) {
					
					mresult = mCheckSecondAndThirdCardSet();

				} else if ((mSet1 < mSet2)) {

					mresult = false;

				}

				break;

			default:

				mresult = true;
				break;

			}// end if-else
		}
		
		
		
		return mresult;
	}

	/**
	 * Compares the second and then the third rank. Unless set 1 is the lower, set 2 must still be
	 * at least set 3.
	 */
	private boolean mThoroughCardsCheck(String firstSetResult[],
			String secondSetResult[]) {

		boolean mresult = false;

		int m2Set1 = getIntegerValue(firstSetResult[0].charAt(1));
		int m2Set2 = getIntegerValue(secondSetResult[0].charAt(1));

		if ((m2Set1 > m2Set2)) {

			return mCheckSecondAndThirdCardSet();

		} else if ((m2Set1 < m2Set2)) {

			return mresult;
		} else {
			// Only Higher and Flush reach this method, so all three rank characters exist.
			int m3Set1 = getIntegerValue(firstSetResult[0].charAt(2));
			int m3Set2 = getIntegerValue(secondSetResult[0].charAt(2));

			if ((m3Set1 > m3Set2)) {

				return mCheckSecondAndThirdCardSet();

			} else if ((m3Set1 < m3Set2)) {

				return mresult;
			} else {

				mresult = mCheckSecondAndThirdCardSet();
			}

		}

		return mresult;
	}

	/**
	 * Compares set 2, left in row 1 by comparePlayer1ThreeSets, with set 3, which overwrites row
	 * 0, so this method must only follow that one. It returns true when set 2 is at least as
	 * strong: Higher compares all three ranks, Pair, Flush, Run and Double Run only the leading
	 * rank, triples need a strictly higher rank, and equal fixed sets fall through to true.
	 */
	private boolean mCheckSecondAndThirdCardSet() {

		for(int i =0 ; i < 3; i++){
			
			Player1CardsToCompare[0][i] = ChangeRankSuit(Player1Card[i+6]);
			
		}

		Arrays.sort(Player1CardsToCompare[0]);
		
		String firstSet = checkValue(Player1CardsToCompare[1]);
		String secondSet = checkValue(Player1CardsToCompare[0]);
		
		String [] firstSetResult = firstSet.split("_");
		String [] secondSetResult = secondSet.split("_");
		int f1 = checkSetForWin(firstSetResult);
		int f2 = checkSetForWin(secondSetResult);
		
		if(f1 < f2)
		{
			//can't proceed further
			return false;
			
		}
		else if(f1 > f2){
			
			return true;
			
		}else
		{
			
			int mSet1 = getIntegerValue(firstSetResult[0].charAt(0));
			int mSet2 = getIntegerValue(secondSetResult[0].charAt(0));

			// The Cards Compare Loop
			switch (f1) {

			// Higher
			case 1:

				if ((mSet1 > mSet2)) {


					return true;

				} else if ((mSet1 < mSet2)) {

					return false;
				} else {

					int m2Set1 = getIntegerValue(firstSetResult[0].charAt(1));
					int m2Set2 = getIntegerValue(secondSetResult[0].charAt(1));

					if ((m2Set1 > m2Set2)) {

						return true;

					} else if ((m2Set1 < m2Set2)) {

						return false;
					} else {
						int m3Set1 = getIntegerValue(firstSetResult[0].charAt(2));
						int m3Set2 = getIntegerValue(secondSetResult[0].charAt(2));

						if ((m3Set1 > m3Set2)) {

							return true;

						} else if ((m3Set1 < m3Set2)) {


							return false;

						} else {
							// Identical ranks count as a valid order.
							return true;

						}

					}

				}

				// Pair
			case 2:

				if ((mSet1 > mSet2)) {

					return true;

				} else if ((mSet1 < mSet2)) {

					return false;

				} else {

					return true;

				}

			// Flush
			case 3:

				if ((mSet1 > mSet2)) {

					return true;

				} else if ((mSet1 < mSet2)) {
					
					return false;

				} else {

					return true;

				}

				// Run
			case 4:

				if ((mSet1 > mSet2)) {

					return true;
				} else if ((mSet1 < mSet2)) {

					return false;
				} else {

					return true;

				}

				// Double Run
			case 7:

				if ((mSet1 > mSet2)) {

					return true;
				} else if ((mSet1 < mSet2)) {
					
					
					return false;
				} else {

					return true;

				}

				// Triple
			case 10:

				if ((mSet1 > mSet2)) {

					return true;

				} else {

					return false;

				}

			}

		}
		return true;
	}

}
