/*
 * Shows the four-of-a-kind result screen. It reads the stored tallies and settings, adds one win
 * and one game and writes them back, then draws one card of each suit for the rank given in the
 * "Result" extra. Two buttons leave the screen: one opens a new deal in MainActivity and the other
 * opens FirstScreen, and each finishes this activity. The back key does nothing.
 */
package dalvavia.alankar.kittigame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class FourOfAKind extends Activity {
	
	
	/**
	 * Win count; loadSavedPreferences overwrites this start value with the stored "Win" before
	 * onCreate adds to it.
	 */
	int win = 0;
	int gameNumber = 0;
	int winStack = 0;
	TextView resultDisplay;
	String backgroundName = "wall3";
	boolean volumeTab = false;
	Button mainMenu, playAgain;
	Bundle extras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.four_of_a_kind);
		
		// Must run before the counters are raised, so the increments build on the stored totals
		// rather than on zero.
		loadSavedPreferences();
		
		// Get Background Name from saved preferences and display correct image
		Resources res1 = this.getResources();
		int resourceID = res1.getIdentifier(backgroundName.toLowerCase(),
				"drawable", this.getPackageName());
		View mainLayout = findViewById(R.id.winlose);
		mainLayout.setBackgroundResource(resourceID);
		// Sound Manager - play sound effect
		if (volumeTab == true) {
			KittiGame.getAppInstance().getSoundManager()
			.playSound(2);
		}
		
		// With a stored Win of 3 and Game of 7, the screen writes 4 and 8; WinStack is read but
		// left unchanged here.
		win = win + 1;
		gameNumber = gameNumber + 1;
		// Save preferences
		savePreferences("Win", win);
		savePreferences("Game", gameNumber);
		
		mainMenu = findViewById(R.id.quitNow);
		playAgain = findViewById(R.id.playAgain);
		resultDisplay = findViewById(R.id.textResult);
		resultDisplay.setText("Four of a kind");
		
		// Display the four of a kind cards
		// This needs a "Result" extra. A missing extra or an empty string throws before any card
		// is shown.
		String newString = getIntent().getExtras().getString("Result");
		ImageView four1 = findViewById(R.id.fourKind1);
		ImageView four2 = findViewById(R.id.fourKind2);
		ImageView four3 = findViewById(R.id.fourKind3);
		ImageView four4 = findViewById(R.id.fourKind4);
		// Only the first character is used as the rank, so a Result of "9x" gives the drawables
		// c9, h9, d9 and s9.
		char cardRank = newString.charAt(0);
		int resID = res1.getIdentifier("c" + cardRank, "drawable", this.getPackageName());
		four1.setImageResource(resID);
		resID = res1.getIdentifier("h" + cardRank, "drawable", this.getPackageName());
		four2.setImageResource(resID);
		resID = res1.getIdentifier("d" + cardRank, "drawable", this.getPackageName());
		four3.setImageResource(resID);
		resID = res1.getIdentifier("s" + cardRank, "drawable", this.getPackageName());
		four4.setImageResource(resID);
		
		playAgain.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent playNow = new Intent(FourOfAKind.this,
									MainActivity.class);
							startActivity(playNow);
							finish();
						}
					});

		
		mainMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent welcomeScreen = new Intent(FourOfAKind.this,
						FirstScreen.class);
				startActivity(welcomeScreen);
				finish();
				
			}
		});
	}
	
	/**
	 * Writes one int into the shared "MyPref" file; commit stores it synchronously before
	 * returning, once per key.
	 */
	private void savePreferences(String key, int value) {
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	@Override
	public void onBackPressed() {
		// Returning without calling super keeps the back key from leaving the result screen.
		return;
	}

	public void loadSavedPreferences() {
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref",
				MODE_PRIVATE);
		win = sharedPreferences.getInt("Win", 0);
		gameNumber = sharedPreferences.getInt("Game", 0);
		winStack = sharedPreferences.getInt("WinStack", 0);
		backgroundName = sharedPreferences.getString("Background", "wall3");
		volumeTab = sharedPreferences.getBoolean("Volume", false);
	}

}
