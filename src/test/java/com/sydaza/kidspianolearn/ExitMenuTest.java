/*
 * Robolectric tests for the exit menu that the back key opens. The menu scene shows three items,
 * and taps at camera x 400 hit No, More and Yes. No closes the menu, and only then does the scene
 * below get touches again. More opens a market search. What Yes does depends on the scene under
 * the menu. On the piano it builds a new main menu and reuses the loaded voices. On the main menu
 * or the splash it shows a rating dialog, in Spanish for language 0 and in English otherwise, and
 * either of its buttons finishes the activity.
 */
package com.sydaza.kidspianolearn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitMenuTest extends GameTestSupport {
	/**
	 * Camera y points for the taps on No, More and Yes. Each is 40 below the y of its menu item
	 * (120, 200, 280), so every tap lands inside an item and not on its edge.
	 */
	private static final float NO_Y = 160, MORE_Y = 240, YES_Y = 320;

	/**
	 * Sends a down and then an up for KEYCODE_BACK, the same pair a real key press gives.
	 */
	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Picks the language flag first, because the rating dialog's text follows the stored language.
	 * It then presses back and taps Yes on the main menu, and returns the dialog Robolectric last
	 * recorded.
	 */
	private AlertDialog rateDialogAfterYes(int language) {
		launchToMainMenu();
		tap(flagX(language), 440);
		pressBack();
		tap(400, YES_Y);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backShowsTheExitMenuOverTheSceneWhichGetsNoTouchesUntilNoClosesIt() {
		launchToMainMenu();
		pressBack();
		float[] rows = { 120, 200, 280 };
		for (int i = 0; i < 3; i++) {
			Entity item = activity.mMenuScene.getChildByIndex(i);
			assertEquals(250, item.getX(), 0.01f);
			assertEquals(rows[i], item.getY(), 0.01f);
		}
		// On the main menu, (70, 240) is the market logo, and its touch down alone starts an
		// activity. While the menu is up, that touch must start nothing.
		touch(MotionEvent.ACTION_DOWN, 70, 240);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// After No, the same touch reaches the main menu again and opens the market page, and the
		// activity keeps running.
		tap(400, NO_Y);
		touch(MotionEvent.ACTION_DOWN, 70, 240);
		assertEquals("market://details?id=com.sydaza.gamekidsfree", shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreOpensTheMarketSearch() {
		launchToMainMenu();
		pressBack();
		tap(400, MORE_Y);
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertEquals("market://search?q=sydaZa+kids&c=apps", search.getDataString());
	}

	@Test
	public void yesOnThePianoReturnsToAFreshMainMenu() {
		launchToMainMenu();
		MainMenu before = (MainMenu) activity.mCurrentScene;
		// (400, 200) is the play button, so the piano opens with the default language 0.
		tap(400, 200);
		// Keeps the first Spanish voice so the test can later check that the same object is reused
		// and not reloaded.
		Sound voice = activity.mPiano_es[0];
		pressBack();
		tap(400, YES_Y);
		assertTrue(activity.mCurrentScene instanceof MainMenu);
		// Yes builds a new MainMenu rather than going back to the old instance, and on the piano
		// it asks for no rating.
		assertNotSame(before, activity.mCurrentScene);
		assertEquals(0, activity.CURRENT_SCENE);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		tap(400, 200);
		assertSame(voice, ((GamePiano) activity.mCurrentScene).soundsNumeros[0]);
	}

	@Test
	public void yesOnTheMainMenuAsksInSpanishToRateAndRatingOpensTheAppsPageAndCloses() {
		AlertDialog dialog = rateDialogAfterYes(0);
		assertEquals("Califica esta aplicación", shadowOf(dialog).getTitle().toString());
		assertEquals("Si, puntuar", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted to the main looper, so that the activity has started and
		// is finishing before the asserts.
		advance(0);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.sydaza.kidspianolearn", rate.getDataString());
		// The flags must match exactly, so any extra flag on the rating intent fails this test.
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, rate.getFlags());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theRateDialogIsInEnglishForOtherLanguagesAndNoThanksCloses() {
		AlertDialog dialog = rateDialogAfterYes(1);
		assertEquals("Rate this APP", shadowOf(dialog).getTitle().toString());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		advance(0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void yesOnTheSplashAsksInTheStoredLanguage() {
		launch();
		// The first launch only gives access to the preferences. The second launch builds a new
		// activity, which reads language 1 back.
		activity.getSharedPreferences(MainMenu.PREFS_NAME, 0).edit().putInt("IDIOMA", 1).commit();
		launch();
		pressBack();
		// Without advance the splash is still showing, so this Yes comes from the splash.
		tap(400, YES_Y);
		assertEquals("Rate this APP", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
