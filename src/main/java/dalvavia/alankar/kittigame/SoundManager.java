package dalvavia.alankar.kittigame;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/*SoundManager holds the list of sounds for the entire application.
It is retrieved by getAppInstance().getSoundManager() from other activities.

SoundPool is initialized with following parameters:
No. of Playbacks = 1
Application requirement as media = AudioManager.STREAM_MUSIC
Default Quality = 0(Standard)
*/
public class SoundManager
{
	//Private Object Declarations
	private SoundPool mSoundPool = null;
	private HashMap<Integer, Integer> mSoundPoolMap = null;
	private AudioManager mAudioManager = null;
	private Context mContext = null;
	int playingNumber = 0;
	boolean soundLoading;
	
	//Constructor
	public SoundManager(Context context)
	{
		mContext = context;
		// At most one stream plays at a time. Starting another when that limit is reached stops
		// one that is already playing.
		mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		soundLoading = false;
		mSoundPool.setOnLoadCompleteListener(new mySoundPoolListener());
	}
	
	//Listener that clears the loading flag once Sound Pool has finished loading a sound
	class mySoundPoolListener implements SoundPool.OnLoadCompleteListener 
    {
	    @Override
	    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) 
	    {
	    	// Any completion clears the flag, even while other loads started by addSound are still
	    	// pending.
	    	SoundManager.this.soundLoading = false;
	    }
    }//End Of MySoundPool Listener
	
	//Add Sound Into the Pool by Calling This Function and passing Index and Sound Resource ID
	public void addSound(int index, int soundID)
	{
		this.soundLoading = true;
		// The map stores the sample ID from load under the caller's index. A repeated index
		// replaces the earlier entry.
		mSoundPoolMap.put(index, mSoundPool.load(mContext, soundID, 1));
	}
	
	public boolean isSoundLoading()
	{
		return this.soundLoading;
	}
	
	public SoundPool getmSoundPool()
	{
		return mSoundPool;
	}
	
	public void pauseSound()
	{
		mSoundPool.autoPause();
	}
	
	public void stopSound()
	{
		mSoundPool.stop(playingNumber);
	}
	//Play Sound By Calling This Function and Specifying Index
	public int playSound(int index)
	{
		
		/* Get Received Index Position In Pool and Start Sound
		 * With Left and Right Set To The Current Music Stream Volume
		 */
		
		int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// An index never passed to addSound gives null from the map, and unboxing that null throws
		// NullPointerException.
		mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
		playingNumber = mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
		return playingNumber;
		
	}//End Of Play Sound

}//End Of Sound Manager
