/*
 * Shows the player's saved totals on a full-screen page. onCreate reads the counters and a
 * background name from the "MyPref" preferences, looks up that background as a drawable, then
 * writes each count into its text view. loadSavedPreferences must run before the lookup and the
 * setText calls, since both use the fields it fills.
 */
package dalvavia.alankar.kittigame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class StatsActivity extends Activity{
	
	//Text value declarations
	TextView win;
	TextView lost;
	TextView Salami;
	TextView streak;
	TextView Game;
	
	//My Preferences values
	int winVal=0;
	int lostVal=0;
	int salamiVal=0;
	int gameNumber=0;
	int winStack=0;
	String backgroundName="wall3";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                		WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
		setContentView(R.layout.stats_layout);
		loadSavedPreferences();
		
	    Resources res = getResources();
	    // getIdentifier turns the stored name, lowercased, into a drawable ID; the default name
	    // "wall3" is used when no background was saved.
	    int resourceID=res.getIdentifier(backgroundName.toLowerCase(), "drawable", getPackageName());	
        View mainLayout = findViewById(R.id.stats_activity);
        mainLayout.setBackgroundResource(resourceID);
		
        TextView streak = findViewById(R.id.stackVal);
        TextView lost = findViewById(R.id.lostVal);
        TextView win = findViewById(R.id.winVal);
        TextView Salami = findViewById(R.id.salamiVal);
        TextView Game = findViewById(R.id.gamesPlayed);
        
        // Appending "" turns each int into text; passing the int alone would call the setText
        // overload that expects a string resource ID.
        win.setText(winVal+"");
        lost.setText(lostVal+"");
        Salami.setText(salamiVal+"");
        streak.setText(winStack+"");
        Game.setText(gameNumber+"");
        
	}
	
	public void loadSavedPreferences()
	{
		// WinScreen writes to the same file and keys, so the totals it records appear here; any
		// key that is absent falls back to 0.
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);  
        winVal= sharedPreferences.getInt("Win", 0);
        salamiVal= sharedPreferences.getInt("Salami", 0);
        gameNumber=sharedPreferences.getInt("Game", 0);
        lostVal=sharedPreferences.getInt("Lost", 0);
        winStack=sharedPreferences.getInt("WinStack", 0);
        backgroundName=sharedPreferences.getString("Background", "wall3");
	}

}
