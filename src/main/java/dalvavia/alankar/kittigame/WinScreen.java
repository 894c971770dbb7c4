/*
 * Records a win and shows the result screen. onCreate loads the saved counters, background name
 * and volume flag from "MyPref", sets the background, and plays a sound when the flag is on. It
 * then raises the win, streak and game counts, commits them back, and shows the heading and a
 * matching image. The two buttons start the game or the first screen and finish this activity, and
 * the back key does nothing, so the buttons are the only way out.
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

public class WinScreen extends Activity {
	ImageView reactionResult;
    TextView resultDisplay;
    Button playAgain;
    Button mainMenu;
    TextView timerVal;
    TextView dealStart;
    Bundle extras;
    String newString;
    /**
     * Every onCreate overwrites these static counters from preferences, so the stored values
     * decide the count; for example, a saved Win of 4 is loaded, raised to 5 and saved.
     */
    public static int win = 0;
	public static int lost =0;
	public static int salami = 0;
	public static int gameNumber = 0;
	public static int winStack=0;
	String backgroundName="wall3";
	boolean volumeTab=false;
	
	long timeValue= 0;
	
	final Context context = null; 
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	                			WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    	
			
			setContentView(R.layout.winscreen_layout);
			// Must run before the background lookup and the increments, because both use the
			// fields it loads.
			loadSavedPreferences();
			Resources res = getResources();
		    int resourceID=res.getIdentifier(backgroundName.toLowerCase(), "drawable", getPackageName());	
	        View mainLayout = findViewById(R.id.winlose);
	        mainLayout.setBackgroundResource(resourceID);
			mainMenu=findViewById(R.id.quitNow);
			playAgain=findViewById(R.id.playAgain);
			
			final String result="Winner";
			newString=result;
			 if(volumeTab)
			    {
			    	KittiGame.getAppInstance().getSoundManager().playSound(3);
			    
			    }
			 
		        String heading="";
		        // result is always "Winner", so this branch always runs and every visit counts as
		        // a win.
		        if(result.equals("Winner"))
		        {
		        	heading="Winner";
		        	win=win+1;
		        	winStack=winStack+1;
		        }
					 
		        // Counted on every visit, outside the winner branch.
		        gameNumber=gameNumber+1;
		        // Each call opens its own editor and commits synchronously, so the three keys are
		        // written one after another.
		        savePreferences("Win",win);
		        savePreferences("WinStack", winStack);
		        savePreferences("Game", gameNumber);
		        
		       
		        resultDisplay=findViewById(R.id.textResult);
		                resultDisplay.setText(heading);
		                
				 // The image is named by the lowercased result, so "Winner" selects the drawable
				 // "winner".
				 int resourceID2=res.getIdentifier(newString.toLowerCase(), "drawable", getPackageName());	
				 reactionResult=findViewById(R.id.reactionPlayer);
				 reactionResult.setImageResource(resourceID2);
				 
				 
		                
		                playAgain.setOnClickListener(new OnClickListener() {

		  					@Override
		  					public void onClick(View v) {
		  						Intent playNow=  new Intent(WinScreen.this, MainActivity.class);  
		  						startActivity(playNow);
		  						// Finishing removes this screen from the back stack, so it does
		  						// not reappear when the user goes back.
		  						WinScreen.this.finish();
		  					}
		  				});
		                
		                mainMenu.setOnClickListener(new OnClickListener() {
		                	
		  					@Override
		  					public void onClick(View v) {
		  						Intent welcomeScreen=  new Intent(WinScreen.this, FirstScreen.class);  
		  						startActivity(welcomeScreen);
		  						WinScreen.this.finish();
		  						
		  					}
		  				});
	 }
		      
		     	                   
		/**
		 * Left empty so the back key cannot leave this screen or return past it.
		 */
		public void onBackPressed(){
		    
		}


		private void savePreferences(String key, int value) {
			SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE); 
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt(key, value);
			editor.commit();
			
		}
		
		
		public void loadSavedPreferences()
		{
			 SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);  
	         win= sharedPreferences.getInt("Win", 0);
	         salami= sharedPreferences.getInt("Salami", 0);
	         gameNumber=sharedPreferences.getInt("Game", 0);
	         lost=sharedPreferences.getInt("Lost", 0);
	         winStack=sharedPreferences.getInt("WinStack", 0);
	         backgroundName=sharedPreferences.getString("Background", "wall3");
	         // lost and salami are loaded, but this screen never changes them; "Volume" defaults
	         // to false, so no sound plays until it is stored as true.
	         volumeTab=sharedPreferences.getBoolean("Volume", false);
	         
	         
		}
}
