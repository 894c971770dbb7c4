/*
 * Shows the how-to-play layout with the background chosen in the shared "MyPref" settings, falling
 * back to the drawable name wall3 when none is stored.
 */
package dalvavia.alankar.kittigame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class KittiInstructions extends Activity {
	
	String backgroundName = "wall3";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.howtoplay_layout);

		// Must run before the lookup below, or the field's default "wall3" is shown instead of the
		// stored choice.
		loadSavedPreferences();
		
		// Get Background Name from saved preferences and display correct image
		Resources res1 = this.getResources();
		// The name is lower-cased because Android drawable resource names are lower case.
		int resourceID = res1.getIdentifier(backgroundName.toLowerCase(),
				"drawable", this.getPackageName());
		View mainLayout = findViewById(R.id.instruction_activity);
		mainLayout.setBackgroundResource(resourceID);
		
	}

	public void loadSavedPreferences() {
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref",
				MODE_PRIVATE);
		backgroundName = sharedPreferences.getString("Background", "wall3");
	}
}
