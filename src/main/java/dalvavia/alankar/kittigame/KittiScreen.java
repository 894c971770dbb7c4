/*
 * Shows the Kitti outcome and then deals again on its own after a five-second countdown. onCreate
 * reads the stored tallies and settings, paints the stored background, shows the kitti image and
 * starts the timer. Unlike the other result screens here, it changes and saves no counters. The
 * menu and replay buttons are hidden and the back key is ignored; the timer's onFinish opens
 * MainActivity and finishes this activity.
 */
package dalvavia.alankar.kittigame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class KittiScreen extends Activity {

	/**
	 * Static tallies are shared by all instances of this class and are only read here, never
	 * written back.
	 */
	public static int win = 0;
	public static int lost = 0;
	public static int salami = 0;
	public static int gameNumber = 0;
	public static int winStack = 0;
	TextView resultDisplay, timerVal, dealStart;
	String newString;
	String backgroundName = "wall3";
	ImageView reactionResult;
	Button mainMenu, playAgain;
	Bundle extras;
	/**
	 * Sound setting; here a missing "Volume" key reads as true, while FourOfAKind and
	 * FourpairScreen read it as false.
	 */
	boolean volumeTab = true;
	long timeValue = 0;
	final Context context = null;

	private CountDownTimer countDownTimer;
	private boolean timerHasStarted = false;
	private final long startTime = 5 * 1000;
	private final long interval = 1 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.kittiscreen_layout);

		loadSavedPreferences();

		// Get Background Name from saved preferences and display correct image
		Resources res1 = this.getResources();
		int resourceID = res1.getIdentifier(backgroundName.toLowerCase(),
				"drawable", this.getPackageName());
		View mainLayout = findViewById(R.id.winlose);
		mainLayout.setBackgroundResource(resourceID);

		// Main Menu and Play Again Buttons
		mainMenu = findViewById(R.id.quitNow);
		playAgain = findViewById(R.id.playAgain);

		
		
			newString = "Kitti";
			String heading = "Kitti";

			resultDisplay = findViewById(R.id.textResult);
			resultDisplay.setText(heading);
			timerVal = findViewById(R.id.timerValue);
			dealStart = findViewById(R.id.dealStart);

			// newString is lower-cased to "kitti" before the lookup, since resource names are
			// lower case; getIdentifier gives 0 when no such drawable exists.
			int resID = res1.getIdentifier(newString.toLowerCase(), "drawable",
					this.getPackageName());
			reactionResult = findViewById(R.id.reactionPlayer);
			reactionResult.setImageResource(resID);

			// Start the counter
			countDownTimer = new MyCountDownTimer(startTime, interval);
			countDownTimer.start();
			timerHasStarted = true;
			// Adds "5" (5000 / 1000) to the layout's text until the first onTick replaces it.
			timerVal.setText(timerVal.getText() + String.valueOf(startTime / 1000));
			mainMenu.setVisibility(View.INVISIBLE);
			playAgain.setVisibility(View.INVISIBLE);
		}

	public void loadSavedPreferences() {
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref",
				MODE_PRIVATE);
		win = sharedPreferences.getInt("Win", 0);
		salami = sharedPreferences.getInt("Salami", 0);
		gameNumber = sharedPreferences.getInt("Game", 0);
		lost = sharedPreferences.getInt("Lost", 0);
		winStack = sharedPreferences.getInt("WinStack", 0);
		backgroundName = sharedPreferences.getString("Background", "wall3");
		volumeTab = sharedPreferences.getBoolean("Volume", true);
	}

	@Override
	public void onBackPressed() {
		// Nothing Happens
	}

	@Override
	protected void onDestroy() {
		// Stops pending ticks and the onFinish launch once the activity is being destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}

	// Counts down, then starts a new game
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {

			// Timer finished, start a new game
			timerHasStarted = false;
			Intent newPlay = new Intent(KittiScreen.this,
					MainActivity.class);
			startActivity(newPlay);
			finish();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left, rounded down: 2900 ms shows 2.
			timerVal.setText("" + millisUntilFinished / 1000);
		}
	}
}
