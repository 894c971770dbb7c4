/*
 * Opens each screen under Robolectric with setup(), either from the intent another screen started
 * or from a plain one, and checks what it shows, what it stores in the MyPref preferences and
 * which screen it starts next. Settings and result screens are checked through the values they
 * write, which later screens opened in the same test then read. Tests commit the counts they need
 * before opening the screens that use them.
 */
package dalvavia.alankar.kittigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The menu, the settings, the statistics and the result screens, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The same file and mode FirstScreen reads its Background from, so the test sees what the
	 * screens store.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() runs the screen to resumed, so work done when it opens, such as counting a
		// result or playing a sound, is finished on return.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	private static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Returns the intent the click started, or null if none; reading it removes it, so each
		// click is checked on its own.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int backgroundOf(Activity screen, int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static boolean played(int sound) {
		// Asks the shadow of the app's SoundPool whether the raw resource was played at any point
		// so far.
		return shadowOf(KittiGame.getAppInstance().getSoundManager().getmSoundPool()).wasResourcePlayed(sound);
	}

	@Test
	public void theMainMenuOpensEachScreen() {
		FirstScreen menu = open(FirstScreen.class);
		// wall3 is FirstScreen's default when no Background is saved.
		assertEquals(R.drawable.wall3, backgroundOf(menu, R.id.firstscreen_activity));

		Intent rules = click(menu, R.id.openInstructions);
		assertEquals(R.drawable.wall3, backgroundOf(open(KittiInstructions.class, rules), R.id.instruction_activity));
		Intent stats = click(menu, R.id.openStats);
		assertEquals("0", text(open(StatsActivity.class, stats), R.id.gamesPlayed));
		// Rules and statistics leave the menu open; of the four buttons, settings and play close
		// it.
		assertFalse(menu.isFinishing());

		Intent settings = click(menu, R.id.openSettings);
		assertNotNull(open(KittiSettings.class, settings).findViewById(R.id.checkBox1));
		Intent play = click(menu, R.id.startGame);
		assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void theSoundBoxStoresTheFlagTheNextScreenReads() {
		KittiSettings settings = open(KittiSettings.class);
		CheckBox soundOff = settings.findViewById(R.id.checkBox1);
		// The box starts checked.
		assertTrue(soundOff.isChecked());

		soundOff.performClick();
		// The first click stores Volume true, which a game opened next reads into volumeTab.
		assertTrue(prefs().getBoolean("Volume", false));
		assertTrue(open(MainActivity.class).volumeTab);

		soundOff.performClick();
		// The second click stores false; with it the win screen opens without its sound.
		assertFalse(prefs().getBoolean("Volume", true));
		assertFalse(open(MainActivity.class).volumeTab);
		open(WinScreen.class);
		assertFalse(played(R.raw.win));
	}

	@Test
	public void settingsChooseTheOpponentAndBackgroundForTheNextScreens() {
		KittiSettings settings = open(KittiSettings.class);
		// With nothing saved, opponent 3 and background 2 are the ones marked Active.
		assertEquals("Active", text(settings, R.id.Player3Text));
		assertEquals("Active", text(settings, R.id.Background2Text));

		settings.findViewById(R.id.Player1).performClick();
		// Choosing Player1 and Background1 marks only them Active and repaints the settings screen
		// with wall7 at once.
		settings.findViewById(R.id.Background1Text).performClick();
		assertEquals("Active", text(settings, R.id.Player1Text));
		assertEquals("Inactive", text(settings, R.id.Player3Text));
		assertEquals("Inactive", text(settings, R.id.Background2Text));
		assertEquals(R.drawable.wall7, backgroundOf(settings, R.id.settings_activity));

		// Back finishes settings and starts the menu, which then reads the new background; a new
		// game shows Manisha and her picture.
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
		Intent menu = shadowOf(settings).getNextStartedActivity();
		assertEquals(R.drawable.wall7, backgroundOf(open(FirstScreen.class, menu), R.id.firstscreen_activity));
		MainActivity game = open(MainActivity.class);
		assertEquals("Manisha", text(game, R.id.opponentName));
		assertEquals(R.drawable.manisha,
				shadowOf(((ImageView) game.findViewById(R.id.opponentImg)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void statsShowTheStoredCounts() {
		prefs().edit().putInt("Win", 7).putInt("Lost", 3).putInt("Salami", 2).putInt("WinStack", 1)
				.putInt("Game", 11).commit();
		StatsActivity stats = open(StatsActivity.class);
		assertEquals("7", text(stats, R.id.winVal));
		assertEquals("3", text(stats, R.id.lostVal));
		assertEquals("2", text(stats, R.id.salamiVal));
		assertEquals("1", text(stats, R.id.stackVal));
		assertEquals("11", text(stats, R.id.gamesPlayed));
	}

	@Test
	public void resultScreensCountTheGamePlayTheirSoundAndLeadOn() {
		// Volume true so sounds play; counts start at Win 4, WinStack 2, Game 9.
		prefs().edit().putBoolean("Volume", true).putInt("Win", 4).putInt("WinStack", 2).putInt("Game", 9).commit();

		WinScreen win = open(WinScreen.class);
		assertEquals("Winner", text(win, R.id.textResult));
		assertTrue(played(R.raw.win));
		// WinScreen adds one to Win and to WinStack: 4 to 5 and 2 to 3.
		assertEquals(5, prefs().getInt("Win", 0));
		assertEquals(3, prefs().getInt("WinStack", 0));
		assertEquals(FirstScreen.class.getName(), click(win, R.id.quitNow).getComponent().getClassName());
		assertTrue(win.isFinishing());

		SalamiScreen salami = open(SalamiScreen.class);
		assertTrue(played(R.raw.cheer));
		// A salami also counts as a win, 5 to 6, and adds to its own count.
		assertEquals(6, prefs().getInt("Win", 0));
		assertEquals(1, prefs().getInt("Salami", 0));
		assertEquals(MainActivity.class.getName(), click(salami, R.id.playAgain).getComponent().getClassName());

		LoseScreen lose = open(LoseScreen.class);
		assertTrue(played(R.raw.lose));
		assertEquals(1, prefs().getInt("Lost", 0));
		// LoseScreen adds a loss and resets WinStack to 0; Game 12 is 9 plus one for each of the
		// three screens opened.
		assertEquals(0, prefs().getInt("WinStack", -1));
		assertEquals(12, prefs().getInt("Game", 0));
		assertEquals(FirstScreen.class.getName(), click(lose, R.id.quitNow).getComponent().getClassName());

		// The Result extra "z" names the rank; Win goes from 6 to 7, and the second image shows
		// the drawable hz.
		FourOfAKind four = open(FourOfAKind.class,
				new Intent(RuntimeEnvironment.getApplication(), FourOfAKind.class).putExtra("Result", "z"));
		assertEquals(7, prefs().getInt("Win", 0));
		ImageView hearts = four.findViewById(R.id.fourKind2);
		assertEquals(R.drawable.hz, shadowOf(hearts.getDrawable()).getCreatedFromResId());
		assertEquals(FirstScreen.class.getName(), click(four, R.id.quitNow).getComponent().getClassName());
	}

	@Test
	public void kittiAndFourPairsDealAgainAfterFiveSeconds() {
		prefs().edit().putInt("WinStack", 2).putInt("Game", 9).commit();

		KittiScreen kitti = open(KittiScreen.class);
		assertEquals("Kitti", text(kitti, R.id.textResult));
		// Kitti hides Play Again and leaves Game at 9.
		assertEquals(View.INVISIBLE, kitti.findViewById(R.id.playAgain).getVisibility());
		assertEquals(9, prefs().getInt("Game", 0));

		FourpairScreen pairs = open(FourpairScreen.class);
		assertEquals("Four Pairs", text(pairs, R.id.textResult));
		// Four Pairs resets WinStack and adds a game, 9 to 10.
		assertEquals(0, prefs().getInt("WinStack", -1));
		assertEquals(10, prefs().getInt("Game", 0));

		// Five seconds on the looper lets both screens' delayed steps run: each finishes and
		// starts MainActivity.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		for (Activity screen : new Activity[] { kitti, pairs }) {
			assertTrue(screen.isFinishing());
			assertEquals(MainActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
