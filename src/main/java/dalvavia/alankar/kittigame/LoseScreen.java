/*
 * Shows the result screen after a lost game and updates the running tallies kept in "MyPref".
 * onCreate loads all counters and display settings and applies the saved background. It plays
 * sound 4 when the Volume flag is true. It then increments the loss and game counts, clears the
 * win streak and writes those three keys. Finally it wires the two buttons: play again opens
 * MainActivity and the menu button opens FirstScreen, and each finishes this screen.
 */
package dalvavia.alankar.kittigame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class LoseScreen extends Activity
{
	TextView resultDisplay;
	TextView timerVal;
	TextView dealStart;
	Button mainMenu;
	Button playAgain;
	String newString;
	ImageView reactionResult;
	/**
	 * These static counters are overwritten from preferences on every onCreate. Their values
	 * between screens therefore come from the stored keys, not from what this class last held.
	 */
	public static int win = 0;
	public static int lost = 0;
	public static int salami = 0;
	public static int gameNumber = 0;
	public static int winStack = 0;
	String backgroundName = "wall3";
	boolean volumeTab = false;
	long timeValue = 0;
	
	final Context context = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.losescreen_layout);
		
		//Load Saved Preferences
		loadSavedPreferences();
	       
		//Set Background Image
	    Resources resources = this.getResources();        
	    final int resourceID = resources.getIdentifier(this.backgroundName.toLowerCase(),"drawable", getPackageName());       
	    View mainLayout = findViewById(R.id.winlose);   	
	    mainLayout.setBackgroundResource(resourceID);
		
	    
		mainMenu = findViewById(R.id.quitNow);
		playAgain = findViewById(R.id.playAgain);
		newString = "Lost";
		
		//Has Sound To Be Played?
		if(this.volumeTab)
		{
			// Index 4 must already be registered with the sound manager's addSound. playSound
			// looks the index up in its map and unboxes the result, so an unregistered index would
			// throw.
			KittiGame.getAppInstance().getSoundManager().playSound(4);
		}
		final String heading = "Lost";
		lost++;
		// A loss resets the consecutive-win count to zero. Win and Salami are loaded but left
		// unchanged.
		winStack = 0;
		gameNumber ++;
		// Each increment builds on the freshly loaded value. For example, stored Lost 2 and Game 5
		// become 3 and 6.
		savePreferences("Lost", lost);
		savePreferences("WinStack", winStack);
		savePreferences("Game", gameNumber);
		resultDisplay = findViewById(R.id.textResult);
		resultDisplay.setText(heading);

		timerVal = findViewById(R.id.timerValue);
		dealStart = findViewById(R.id.dealStart);
		
        // The reaction image is the drawable named "lost", which is newString in lower case.
        int reactionResourceID = resources.getIdentifier(newString.toLowerCase(),"drawable", getPackageName());       
        reactionResult = findViewById(R.id.reactionPlayer);
        reactionResult.setImageResource(reactionResourceID);
        
        playAgain.setOnClickListener(new OnClickListener() 
        {
        	public void onClick(View v)
    		{
    			Intent playNow = new Intent(LoseScreen.this, MainActivity.class);
    			startActivity(playNow);
    			finish();
    		}
        });

		mainMenu.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent welcomeScreen = new Intent(LoseScreen.this, FirstScreen.class);
				startActivity(welcomeScreen);
				finish();
			}
		});
	}
	
	/**
	 * The empty body swallows the back key, so the two buttons are the only ways to leave.
	 */
	public void onBackPressed()
    {

    }
	
	//Store Preferences
	private void savePreferences(String key, int value)
	{
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	//Load Previous Preferences
	public void loadSavedPreferences()
	{
		// Missing keys read as zero for the counters, "wall3" for the background and false for
		// Volume.
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
		win = sharedPreferences.getInt("Win", 0);
		salami = sharedPreferences.getInt("Salami", 0);
		gameNumber = sharedPreferences.getInt("Game", 0);
		lost = sharedPreferences.getInt("Lost", 0);
		winStack = sharedPreferences.getInt("WinStack", 0);
		this.backgroundName = sharedPreferences.getString("Background", "wall3");
		this.volumeTab = sharedPreferences.getBoolean("Volume", false);
	}
}
