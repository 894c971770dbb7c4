/*
 * Shows the four-pairs outcome and then deals again on its own. onCreate reads the stored tallies
 * and settings, clears the win streak, counts one more game and saves both, then shows the
 * matching image and starts a five-second countdown. The menu and replay buttons are hidden while
 * it runs and the back key is ignored. The timer's onFinish opens MainActivity and finishes this
 * activity.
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

public class FourpairScreen extends Activity {

	/**
	 * Tallies are static, so they are shared by every instance of this class and refreshed from
	 * "MyPref" by loadSavedPreferences in each onCreate.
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
	boolean volumeTab = false;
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
		setContentView(R.layout.fourpairs_layout);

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

		
			newString = "four_pairs";
			String heading = "Four Pairs";
			
			// The stored WinStack is reset to 0 while Game rises by one, for example from 7 to 8;
			// Win, Lost and Salami are left as stored.
			winStack = 0;
			gameNumber = gameNumber + 1;
			// Save preferences
			savePreferences("WinStack", winStack);
			savePreferences("Game", gameNumber);

			resultDisplay = findViewById(R.id.textResult);
			resultDisplay.setText(heading);
			timerVal = findViewById(R.id.timerValue);
			dealStart = findViewById(R.id.dealStart);

			// The drawable is looked up by name at run time; getIdentifier returns 0 if no
			// drawable named four_pairs exists.
			int resID = res1.getIdentifier(newString.toLowerCase(), "drawable",
					this.getPackageName());
			reactionResult = findViewById(R.id.reactionPlayer);
			reactionResult.setImageResource(resID);

			// Start the counter
			countDownTimer = new MyCountDownTimer(startTime, interval);
			countDownTimer.start();
			timerHasStarted = true;
			// Appends the start value in seconds, 5000 / 1000 = 5, to whatever text the layout
			// gave the view; the first onTick then replaces the whole text.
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
		volumeTab = sharedPreferences.getBoolean("Volume", false);
	}

	private void savePreferences(String key, int value) {
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit(); // commit changes
	}

	@Override
	public void onBackPressed() {
		// Nothing Happens
	}

	@Override
	protected void onDestroy() {
		// Cancelling before super.onDestroy stops pending ticks and onFinish from touching views
		// or starting MainActivity after the activity is destroyed.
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
			Intent newPlay = new Intent(FourpairScreen.this,
					MainActivity.class);
			startActivity(newPlay);
			finish();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 4300 ms left is shown as 4.
			timerVal.setText("" + millisUntilFinished / 1000);
		}
	}
}
