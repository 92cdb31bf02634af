/*
 * Launch tests check what BaseActivity sets up before the main menu appears. They cover the
 * landscape orientation, the low-profile system UI, loaded textures, sounds and font, and a menu
 * scene that already exists. The splash stays on screen until about 3.5 seconds. A toast appears
 * only when the device lacks multitouch, and a touch on the splash hides the system UI again.
 */
package com.sydaza.kidspianolearn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.Sound;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends GameTestSupport {

	@Test
	public void showsSplashWithEverythingLoadedThenMainMenuAfterThreeAndAHalfSeconds() throws Exception {
		launch();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, surface().getSystemUiVisibility());
		// getFields returns only public fields, so only public TextureRegion fields are checked.
		// The field name serves as the failure message.
		for (Field field : BaseActivity.class.getFields()) {
			if (field.getType() == TextureRegion.class) {
				assertTrue(field.getName(), ((TextureRegion) field.get(activity)).getWidth() > 0);
			}
		}
		assertEquals(800, activity.mLogoSydaza.getWidth(), 0);
		assertNotNull(activity.mWin);
		assertNotNull(activity.mTick);
		assertNotNull(activity.mFont);
		for (Sound sound : new Sound[] { activity.mPianoDo, activity.mPianoRe, activity.mPianoMi, activity.mPianoFa,
				activity.mPianoSol, activity.mPianoLa, activity.mPianoSi, activity.mPianoDo2 }) {
			assertNotNull(sound);
		}
		assertNotNull(activity.mMenuScene);

		assertTrue(activity.mCurrentScene instanceof Splash);
		// Still the splash at 3400 ms and the main menu at 3600 ms, so the switch falls between
		// the two. The 5000 ms in launchToMainMenu covers it.
		advance(3400);
		assertTrue(activity.mCurrentScene instanceof Splash);
		advance(200);
		assertTrue(activity.mCurrentScene instanceof MainMenu);
		assertEquals(0, activity.CURRENT_SCENE);
	}

	@Test
	public void warnsWithAToastOnlyWhenTheDeviceLacksMultiTouch() {
		launch();
		// With the multitouch feature unset, the launch shows the toast.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("does NOT support MultiTouch"));

		ShadowToast.reset();
		// The feature is set before a second launch, which builds a new activity, and that launch
		// must show no toast.
		shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		launch();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void touchDownOnTheSplashHidesTheSystemUiAgain() {
		launch();
		// Shows the system UI first, so the assert proves the touch itself brought back low
		// profile.
		surface().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, surface().getSystemUiVisibility());
	}
}
