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

	public void createSoundManager(Context context) {
		soundManager = new SoundManager(context);
	}

}
