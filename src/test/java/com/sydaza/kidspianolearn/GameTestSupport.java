package com.sydaza.kidspianolearn;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts BaseActivity as Android does, runs the engine's clock and touches its RenderSurfaceView in camera coordinates. */
abstract class GameTestSupport {
	BaseActivity activity;

	/**
	 * Each call builds a new activity; setup() takes it through create, start and resume.
	 */
	BaseActivity launch() {
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		return activity;
	}

	BaseActivity launchToMainMenu() {
		launch();
		// 5000 ms is past the splash, which gives way between 3.4 and 3.6 s.
		advance(5000);
		return activity;
	}

	void advance(long millis) {
		// Moves the paused looper's clock forward, running every engine tick posted within that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	View surface() {
		return activity.findViewById(R.id.xmllayoutRenderSurfaceView);
	}

	void touch(int action, float x, float y) {
		View view = surface();
		// The camera is 800x480. For example, on a 1600-wide view, x 400 becomes 800 pixels.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The camera x of the middle of the language flag 0..7 on the main menu (its y is 440). */
	static float flagX(int language) {
		// Flag 0 is at 176 and flag 7 at 624.
		return 176 + 64 * language;
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The assets that Sound.play() has logged, in order; the log is emptied. */
	List<String> played() {
		List<String> played = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
			// Strips the "play " prefix that the Sound stub writes.
			played.add(item.msg.substring("play ".length()));
		}
		ShadowLog.clear();
		return played;
	}
}
