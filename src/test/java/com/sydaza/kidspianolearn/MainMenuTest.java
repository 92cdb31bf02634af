/*
 * Main menu tests. Tapping any of the eight flags at y 440 stores its index under "IDIOMA" and
 * moves the private marker sprite to posX of that flag. A new launch reads the stored value back.
 * Play opens the piano with the chosen language's voices, and only those voices are loaded.
 * loadPianoLanguage stops at the first voice file it cannot open. A touch down on either side logo
 * opens that game's market page.
 */
package com.sydaza.kidspianolearn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends GameTestSupport {

	private SharedPreferences prefs() {
		return activity.getSharedPreferences("KidsPianoLear", Context.MODE_PRIVATE);
	}

	/**
	 * Reads the x of the private idiomaSelected sprite by reflection from the current scene.
	 */
	private float markerX() throws Exception {
		java.lang.reflect.Field marker = MainMenu.class.getDeclaredField("idiomaSelected");
		marker.setAccessible(true);
		return ((Sprite) marker.get(activity.mCurrentScene)).getX();
	}

	@Test
	public void tapOnEachFlagStoresItsLanguageAndMovesTheMarkerOntoIt() throws Exception {
		launchToMainMenu();
		MainMenu menu = (MainMenu) activity.mCurrentScene;
		// With nothing stored, the marker starts on flag 0.
		assertEquals(menu.posX[0], markerX(), 0.01f);

		// A down alone stores nothing, so a language is saved only when a full tap of down and up
		// is sent.
		touch(MotionEvent.ACTION_DOWN, flagX(2), 440);
		assertFalse(prefs().contains("IDIOMA"));
		for (int language = 0; language < 8; language++) {
			tap(flagX(language), 440);
			assertEquals(language, prefs().getInt("IDIOMA", -1));
			assertEquals(language, activity._IDIOMA);
			assertEquals(menu.posX[language], markerX(), 0.01f);
		}

		// x 100 lies left of flag 0, whose centre is at 176 with flags 64 apart. A tap there
		// changes nothing, so language 7 stays.
		tap(100, 440);
		assertEquals(7, prefs().getInt("IDIOMA", -1));
		assertEquals(menu.posX[7], markerX(), 0.01f);
	}

	@Test
	public void aNewLaunchReadsTheStoredLanguageBack() throws Exception {
		launch();
		// Writes the value from the first launch's context. The second launch then builds a new
		// activity that must read language 5.
		prefs().edit().putInt("IDIOMA", 5).commit();
		launchToMainMenu();
		assertEquals(5, activity._IDIOMA);
		assertEquals(((MainMenu) activity.mCurrentScene).posX[5], markerX(), 0.01f);
	}

	@Test
	public void playOpensThePianoWithTheChosenLanguagesVoices() {
		launchToMainMenu();
		tap(flagX(3), 440);
		tap(400, 200);

		assertTrue(activity.mCurrentScene instanceof GamePiano);
		assertEquals(1, activity.CURRENT_SCENE);
		GamePiano piano = (GamePiano) activity.mCurrentScene;
		// The piano receives the very arrays for French, the language of flag 3.
		assertSame(activity.mPiano_fr, piano.soundsNumeros);
		assertSame(activity.mPiano_color_fr, piano.soundsColors);
		for (int i = 0; i < 8; i++) {
			assertNotNull(activity.mPiano_fr[i]);
			assertNotNull(activity.mPiano_color_fr[i]);
			// The Spanish voices stay unloaded, so picking a language loads only that language.
			assertNull(activity.mPiano_es[i]);
		}
	}

	@Test
	public void loadPianoLanguageLogsTheFirstMissingVoiceAndStops() {
		launch();
		ShadowLog.clear();
		// Points the SoundFactory stub at a folder that does not exist, so opening the first asset
		// throws. The finally block puts back "mfx/" even if the call throws.
		SoundFactory.setAssetBasePath("missing/");
		try {
			activity.loadPianoLanguage(6);
		} finally {
			SoundFactory.setAssetBasePath("mfx/");
		}
		List<ShadowLog.LogItem> errors = new ArrayList<ShadowLog.LogItem>(ShadowLog.getLogsForTag("AndEngine"));
		// Keeps only the ERROR entries of the AndEngine tag.
		errors.removeIf(item -> item.type != Log.ERROR);
		assertEquals(1, errors.size());
		// Exactly one error, naming the first number voice in the chino folder used by language 6.
		// The first colour voice is still null, which shows loading stopped after that failure.
		assertTrue(errors.get(0).throwable.getMessage().contains("missing/piano/numeros/chino/1.mp3"));
		assertNull(activity.mPiano_color_chino[0]);
	}

	@Test
	public void touchDownOnTheMarketAndGameKids2LogosOpensTheirMarketPages() {
		launchToMainMenu();
		// Shows the system UI first, so the assert proves the logo touch hid it again.
		surface().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		// A touch down alone, with no up, is enough to open the page.
		touch(MotionEvent.ACTION_DOWN, 70, 240);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.sydaza.gamekidsfree", market.getDataString());
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, surface().getSystemUiVisibility());

		touch(MotionEvent.ACTION_DOWN, 714, 240);
		Intent gameKids2 = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, gameKids2.getAction());
		assertEquals("market://details?id=com.sydaza.gamekids2free", gameKids2.getDataString());
	}
}
