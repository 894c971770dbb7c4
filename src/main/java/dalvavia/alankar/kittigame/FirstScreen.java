package dalvavia.alankar.kittigame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

/**
 * Main menu and the app's start: a button each for a new game, the settings, the rules and the
 * statistics.
 */
public class FirstScreen extends Activity {

	String backgroundName = "wall3";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.firstscreen_layout);

		loadSavedPreferences();

		// Get Background Name from saved preferences and display correct image
		Resources res1 = this.getResources();
		int resourceID = res1.getIdentifier(backgroundName.toLowerCase(),
				"drawable", this.getPackageName());
		View mainLayout = findViewById(R.id.firstscreen_activity);
		mainLayout.setBackgroundResource(resourceID);

		// The game and the settings come back by starting a new menu, so this one closes for
		// them; the rules and the statistics come back to it with Back.
		openOnClick(R.id.startGame, MainActivity.class, true);
		openOnClick(R.id.openSettings, KittiSettings.class, true);
		openOnClick(R.id.openInstructions, KittiInstructions.class, false);
		openOnClick(R.id.openStats, StatsActivity.class, false);
	}

	private void openOnClick(int buttonId, final Class<? extends Activity> screen,
			final boolean closeMenu) {
		findViewById(buttonId).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(FirstScreen.this, screen));
				if (closeMenu) {
					finish();
				}
			}
		});
	}

	public void loadSavedPreferences() {
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref",
				MODE_PRIVATE);
		backgroundName = sharedPreferences.getString("Background", "wall3");
	}
}
