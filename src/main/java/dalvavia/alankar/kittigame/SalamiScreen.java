/*
 * Shows the result screen after a salami round and records it in the shared "MyPref" tallies.
 * onCreate loads every counter and the display settings and applies the saved background. It plays
 * sound 2 when the Volume flag is true. It then increments the win, salami and game counts and
 * writes them back before wiring the buttons. Play again opens MainActivity and the menu button
 * opens FirstScreen, each finishing this screen. The back key does nothing.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class SalamiScreen extends Activity
{
	TextView resultDisplay;
	TextView timerVal;
	TextView dealStart;
	Button mainMenu;
	Button playAgain;
	String newString;
	ImageView reactionResult;
	/**
	 * The static counters are reloaded from preferences on each onCreate, so the stored keys, not
	 * these fields, carry the totals between screens.
	 */
	public static int win = 0;
	public static int lost = 0;
	public static int salami = 0;
	public static int gameNumber = 0;
	public static int winStack = 0;
	long timeValue = 0;
	final Context context = null;
	private CountDownTimer countDownTimer;
	String backgroundName = "wall3";
	boolean volumeTab = false;
	Bundle  extras;
	private boolean timerHasStarted = false;
	private final long startTime = 5 * 1000;
	private final long interval = 1 * 1000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.salamiscreen_layout);
		
		//Load Saved Preferences
		loadSavedPreferences();
		
		//Set Background Image
		Resources resources = this.getResources();        
		final int resourceID = resources.getIdentifier(this.backgroundName.toLowerCase(),"drawable", getPackageName());       
		View mainLayout = findViewById(R.id.winlose);   	
		mainLayout.setBackgroundResource(resourceID);
		
		mainMenu = findViewById(R.id.quitNow);
		playAgain = findViewById(R.id.playAgain);
		newString = "Salami";
		
		//Has Sound To Be Played?
		if(this.volumeTab)
		{
			// Index 2 must have been registered with addSound, since playSound unboxes the value
			// it finds in its map for that index.
			KittiGame.getAppInstance().getSoundManager().playSound(2);
		}
		
		final String heading = "Salami";	
		// A salami counts as a win too, so Win and Salami both rise along with Game. For example,
		// stored 4, 1 and 7 become 5, 2 and 8. WinStack is loaded but not changed here.
		win++;
		salami++;
		gameNumber ++;
		savePreferences("Win", win);
		savePreferences("Salami", salami);
		savePreferences("Game", gameNumber);
		resultDisplay = findViewById(R.id.textResult);
		resultDisplay.setText(heading);

		
		timerVal = findViewById(R.id.timerValue);
		dealStart = findViewById(R.id.dealStart);
		
		// The reaction image is the drawable named "salami", which is newString in lower case.
		int reactionResourceID = resources.getIdentifier(newString.toLowerCase(),"drawable", getPackageName());       
		reactionResult = findViewById(R.id.reactionPlayer);
		reactionResult.setImageResource(reactionResourceID);
		
		playAgain.setOnClickListener(new OnClickListener() 
        {
        	public void onClick(View v)
    		{
    			Intent playNow = new Intent(SalamiScreen.this, MainActivity.class);
    			startActivity(playNow);
    			finish();
    		}
        });

		mainMenu.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent welcomeScreen = new Intent(SalamiScreen.this, FirstScreen.class);
				startActivity(welcomeScreen);
				finish();
			}
		});
		
	}
	
	/**
	 * The empty body ignores the back key, leaving the two buttons as the only exits.
	 */
	public void onBackPressed()
    {

    }
	
	//Store Preferences
	private void savePreferences(String key, int value)
	{
		// Writes to the same "MyPref" file the other screens read. commit blocks until the write
		// finishes, and its result is ignored.
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	//Load Previous Preferences
	public void loadSavedPreferences()
	{
		// Missing keys give zero counters, the "wall3" background and Volume false. The counters
		// must be loaded before onCreate increments them, or the stored totals would be replaced
		// by counts starting from zero.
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
