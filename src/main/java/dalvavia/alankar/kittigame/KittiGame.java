package dalvavia.alankar.kittigame;

import android.app.Application;
import android.content.Context;

public class KittiGame extends Application {

	private static KittiGame app = null;
	private SoundManager soundManager = null;

	/**
	 * If no instance is set, this builds one with new, and its sound manager is null until
	 * createSoundManager runs.
	 */
	public static KittiGame getAppInstance() {
		if (app == null) {
			app = new KittiGame();
		}
		return app;
	}

	/**
	 * Returns null until createSoundManager has been called.
	 */
	public SoundManager getSoundManager() {
		return soundManager;
	}

	/**
	 * Android creates the application once at the start: it becomes the instance getAppInstance
	 * returns, with sounds 1 to 4 loaded.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
		createSoundManager(this);
		soundManager.addSound(1, R.raw.card_play);
		soundManager.addSound(2, R.raw.cheer);
		soundManager.addSound(3, R.raw.win);
		soundManager.addSound(4, R.raw.lose);
	}

	public void createSoundManager(Context context) {
		soundManager = new SoundManager(context);
	}

}
