/*
 * Shows the settings screen where the user picks one of four players, one of four backgrounds and
 * a sound setting. Each choice is saved at once to the shared "MyPref" preferences, which the
 * result screens also read. onCreate first loads the stored values into the three fields. It then
 * uses them to set the background, the checkbox and which labels read "Active", and only after
 * that wires the click listeners. Every listener updates a field, redraws its group of four labels
 * and writes that one key back. Pressing back closes this screen and starts FirstScreen.
 */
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class KittiSettings extends Activity
{
	/**
	 * Selected player, stored under "Player". It stays null until loadSavedPreferences fills it,
	 * so onCreate must call that before reading the first character below.
	 */
	String playerName = null;
	/**
	 * Drawable name of the chosen background, stored under "Background". The character at index 4
	 * also decides which background label starts as Active.
	 */
	String backgroundName = null;
	/**
	 * Stored under "Volume". The checkbox always shows the opposite value, so true here means the
	 * box is unchecked.
	 */
	boolean volumeTab = false;

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.kitti_settings);
		
		//Load Saved Preferences
		loadSavedPreferences();
	    
		//Set Background Image
	    Resources resources = this.getResources();        
	    // getIdentifier finds the drawable by name at runtime. If no drawable matches, it returns
	    // 0, and setBackgroundResource(0) removes the background instead of throwing.
	    final int resourceID = resources.getIdentifier(this.backgroundName.toLowerCase(),"drawable", getPackageName());       
	    View mainLayout = findViewById(R.id.settings_activity);   	
	    mainLayout.setBackgroundResource(resourceID);
        
        
	    // With nothing saved, volumeTab defaults to false, so the box starts checked.
	    final CheckBox Volume = findViewById(R.id.checkBox1);
	    //Set Volume
	    if(volumeTab)
	    	{
	    		Volume.setChecked(false);
	    	}
	    else
	    	{
	    		Volume.setChecked(true);
	    	}
	    
		
	    //Lookup Player and BackGround Text Views
		final TextView pText1 = findViewById(R.id.Player1Text);
	    final TextView pText2 = findViewById(R.id.Player2Text);
	    final TextView pText3 = findViewById(R.id.Player3Text);
	    final TextView pText4 = findViewById(R.id.Player4Text);
	    // Only the first letter is compared. A saved name starting with M, A, P or H marks that
	    // slot; anything else leaves the labels as the layout defines them. The default player
	    // name starts with P, so a fresh install lights the third label. An empty name would throw
	    // here.
	    switch(playerName.charAt(0))
	    	{
		    	case 'M': pText1.setText("Active");
		    			  break;
		    	case 'A': pText2.setText("Active");
		    			  break;
		    	case 'P': pText3.setText("Active");
		    			  break;
		    	case 'H': pText4.setText("Active");
		    			  break;
		    	default : break;
	    	}
	    
	    final TextView bText1 = findViewById(R.id.Background1Text);
	    final TextView bText2 = findViewById(R.id.Background2Text);
	    final TextView bText3 = findViewById(R.id.Background3Text);
	    final TextView bText4 = findViewById(R.id.Background4Text);
	    // Index 4 is the digit after the four-letter prefix. For example, "wall3".charAt(4) is
	    // '3', which lights the second label. A name shorter than five characters would throw. The
	    // listeners below only ever store the four names this switch matches.
	    switch(backgroundName.charAt(4))
	    	{
		    
		    	case '7': bText1.setText("Active");
		    			  break;
		    	case '3': bText2.setText("Active");
		    			  break;
		    	case '4': bText3.setText("Active");
		    			  break;
		    	case '5': bText4.setText("Active");
		    			  break;
		    	default : break;
	    	}
	    
	    
	    
	    //Lookup Player and Background Images
	    final ImageView pImage1 = findViewById(R.id.Player1);
	    final ImageView pImage2 = findViewById(R.id.Player2);
	    final ImageView pImage3 = findViewById(R.id.Player3);
	    final ImageView pImage4 = findViewById(R.id.Player4);
	    final ImageView bImage1 = findViewById(R.id.Background1);
	    final ImageView bImage2 = findViewById(R.id.Background2);
	    final ImageView bImage3 = findViewById(R.id.Background3);
	    final ImageView bImage4 = findViewById(R.id.Background4);
    
	    
	    //Change Stance On Clicking CheckBox
	    Volume.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		// The stored value is the inverse of the box: checking it saves false and
	    		// unchecking it saves true. Either way it is written to "Volume" immediately.
	    		if(((CheckBox)v).isChecked())
	    		{
	    			volumeTab = false;
	    			savePreferences("Volume", volumeTab);
	    		}
	    		else
	    		{
	    			volumeTab = true;
	    			savePreferences("Volume", volumeTab);
	    		}
	    	}
	    });	    
	    
	    //Change Stance On Clicking Player Name
	    pText1.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		// Sets all four labels so exactly one reads Active, then updates and saves the
	    		// name. Every player listener follows this pattern, with the same name for the
	    		// text and image of each slot.
	    		pText1.setText("Active");
	    		pText2.setText("Inactive");
	    		pText3.setText("Inactive");
	    		pText4.setText("Inactive");
	    		playerName = "Manisha";
	    		savePreferences("Player", playerName);
	    	}
	    });
	    
	    pText2.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		pText2.setText("Active");
	    		pText1.setText("Inactive");
	    		pText3.setText("Inactive");
	    		pText4.setText("Inactive");
	    		playerName = "Akash";
	    		savePreferences("Player", playerName);
	    	}
	    });
	    
	    pText3.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		pText3.setText("Active");
	    		pText2.setText("Inactive");
	    		pText1.setText("Inactive");
	    		pText4.setText("Inactive");
	    		playerName = "Preeti";
	    		savePreferences("Player", playerName);
	    	}
	    });
	    
	    pText4.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		pText4.setText("Active");
	    		pText2.setText("Inactive");
	    		pText1.setText("Inactive");
	    		pText3.setText("Inactive");
	    		playerName = "Hari";
	    		savePreferences("Player", playerName);
	    	}
	    });
	    
	    
	    
	    //Change Stance On Clicking Background Image
	    bImage1.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		// Background listeners also look up and apply the drawable, so the screen shows
	    		// the new background before it is saved. The image and the text of each slot store
	    		// the same name.
	    		backgroundName = "wall7";
	    		bText1.setText("Active");
	    		bText2.setText("Inactive");
	    		bText3.setText("Inactive");
	    		bText4.setText("Inactive");
	    		Resources resources = getResources();        
	    	    int resourceID = resources.getIdentifier(backgroundName.toLowerCase(),"drawable", getPackageName());       
	    	    View mainLayout = findViewById(R.id.settings_activity);   	
	    	    mainLayout.setBackgroundResource(resourceID);
	    	    savePreferences("Background", backgroundName);
	    	}
	    });
	    
	    bImage2.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		backgroundName = "wall3";
	    		bText2.setText("Active");
	    		bText1.setText("Inactive");
	    		bText3.setText("Inactive");
	    		bText4.setText("Inactive");
	    		Resources resources = getResources();        
	    	    int resourceID = resources.getIdentifier(backgroundName.toLowerCase(),"drawable", getPackageName());       
	    	    View mainLayout = findViewById(R.id.settings_activity);   	
	    	    mainLayout.setBackgroundResource(resourceID);
	    	    savePreferences("Background", backgroundName);
	    	}
	    });
	    
	    bImage3.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		backgroundName = "wall4";
	    		bText3.setText("Active");
	    		bText2.setText("Inactive");
	    		bText1.setText("Inactive");
	    		bText4.setText("Inactive");
	    		Resources resources = getResources();        
	    	    int resourceID = resources.getIdentifier(backgroundName.toLowerCase(),"drawable", getPackageName());       
	    	    View mainLayout = findViewById(R.id.settings_activity);   	
	    	    mainLayout.setBackgroundResource(resourceID);
	    	    savePreferences("Background", backgroundName);
	    	}
	    });
	    
	    bImage4.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		backgroundName = "wall5";
	    		bText4.setText("Active");
	    		bText2.setText("Inactive");
	    		bText3.setText("Inactive");
	    		bText1.setText("Inactive");
	    		Resources resources = getResources();        
	    	    int resourceID = resources.getIdentifier(backgroundName.toLowerCase(),"drawable", getPackageName());       
	    	    View mainLayout = findViewById(R.id.settings_activity);   	
	    	    mainLayout.setBackgroundResource(resourceID);
	    	    savePreferences("Background", backgroundName);
	    	}
	    });
	    
	    
	    
	    //Change Stance On Clicking Player Image
	    pImage1.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		// Image clicks do the same as the matching text clicks. They set the name before
	    		// the labels, which makes no difference because nothing reads the labels before
	    		// the save.
	    		playerName = "Manisha";
	    		pText1.setText("Active");
	    		pText2.setText("Inactive");
	    		pText3.setText("Inactive");
	    		pText4.setText("Inactive");
	    		savePreferences("Player", playerName);
	    	}
	    });
	    
	    pImage2.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		playerName = "Akash";
	    		pText2.setText("Active");
	    		pText1.setText("Inactive");
	    		pText3.setText("Inactive");
	    		pText4.setText("Inactive");
	    		savePreferences("Player", playerName);
	    	}
	    });
	    
	    pImage3.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		playerName = "Preeti";
	    		pText3.setText("Active");
	    		pText2.setText("Inactive");
	    		pText1.setText("Inactive");
	    		pText4.setText("Inactive");
	    		savePreferences("Player", playerName);
	    	}
	    });
	    
	    pImage4.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		playerName = "Hari";
	    		pText4.setText("Active");
	    		pText2.setText("Inactive");
	    		pText3.setText("Inactive");
	    		pText1.setText("Inactive");
	    		savePreferences("Player", playerName);
	    	}
	    });
	    
	    
	    
	    //Change Stance On Clicking Background Name
	    bText1.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		backgroundName = "wall7";
	    		bText1.setText("Active");
	    		bText2.setText("Inactive");
	    		bText3.setText("Inactive");
	    		bText4.setText("Inactive");
	    		Resources resources = getResources();        
	    	    int resourceID = resources.getIdentifier(backgroundName.toLowerCase(),"drawable", getPackageName());       
	    	    View mainLayout = findViewById(R.id.settings_activity);   	
	    	    mainLayout.setBackgroundResource(resourceID);
	    	    savePreferences("Background", backgroundName);
	    	}
	    });
	    
	    bText2.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		backgroundName = "wall3";
	    		bText2.setText("Active");
	    		bText4.setText("Inactive");
	    		bText3.setText("Inactive");
	    		bText1.setText("Inactive");
	    		Resources resources = getResources();        
	    	    int resourceID = resources.getIdentifier(backgroundName.toLowerCase(),"drawable", getPackageName());       
	    	    View mainLayout = findViewById(R.id.settings_activity);   	
	    	    mainLayout.setBackgroundResource(resourceID);
	    	    savePreferences("Background", backgroundName);
	    	}
	    });
	    
	    bText3.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		backgroundName = "wall4";
	    		bText3.setText("Active");
	    		bText4.setText("Inactive");
	    		bText2.setText("Inactive");
	    		bText1.setText("Inactive");
	    		Resources resources = getResources();        
	    	    int resourceID = resources.getIdentifier(backgroundName.toLowerCase(),"drawable", getPackageName());       
	    	    View mainLayout = findViewById(R.id.settings_activity);   	
	    	    mainLayout.setBackgroundResource(resourceID);
	    	    savePreferences("Background", backgroundName);
	    	}
	    });
	    
	    bText4.setOnClickListener(new OnClickListener() 
	    {
	    	public void onClick(View v)
	    	{
	    		backgroundName = "wall5";
	    		bText4.setText("Active");
	    		bText2.setText("Inactive");
	    		bText3.setText("Inactive");
	    		bText1.setText("Inactive");
	    		Resources resources = getResources();        
	    	    int resourceID = resources.getIdentifier(backgroundName.toLowerCase(),"drawable", getPackageName());       
	    	    View mainLayout = findViewById(R.id.settings_activity);   	
	    	    mainLayout.setBackgroundResource(resourceID);
	    	    savePreferences("Background", backgroundName);
	    	}
	    });
	    
	}
	
	public void onBackPressed()
	{
		// Back does more than close this screen: it finishes it and then explicitly starts
		// FirstScreen. finish only schedules the close, so the startActivity call below still
		// runs.
		this.finish();
		Intent intent = new Intent(this, FirstScreen.class);
		startActivity(intent);
	}
	
	//Store Preferences
	private void savePreferences(String key, String value)
	{
		// Every screen uses the same private "MyPref" file, so keys written here reach the result
		// screens. commit writes synchronously on the calling thread, and its success flag is
		// ignored.
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * Boolean overload, used only for the "Volume" key.
	 */
	private void savePreferences(String key, boolean value)
	{
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	//Load Preferences
	public void loadSavedPreferences()
	{
		// Defaults apply when a key is missing: a player whose name starts with P, the "wall3"
		// background, and Volume false (box checked).
		SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
		this.playerName = sharedPreferences.getString("Player", "Preeti");
		this.backgroundName = sharedPreferences.getString("Background", "wall3");
		this.volumeTab = sharedPreferences.getBoolean("Volume", false);
	}
	
}
