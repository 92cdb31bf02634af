// Stand-in for AndEngine's Engine: while started it ticks on the main Looper, updating its update handlers and the
// scene; the RenderSurfaceView's MotionEvents reach the scene as TouchEvents in camera coordinates. Nothing is drawn.
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine implements View.OnTouchListener {
	private static final long TICK_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final SoundManager mSoundManager;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	/**
	 * AndEngine's own Engine runs updates on a separate update thread. Here each tick is a
	 * main-looper post 16 ms apart, with the elapsed time taken from uptime, so idleFor drives the
	 * whole clock.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTickMillis) / 1000f);
			Engine.this.mLastTickMillis = now;
			Engine.this.mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	public SoundManager getSoundManager() {
		if(this.mSoundManager == null) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	private void onUpdate(final float pSecondsElapsed) {
		for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final boolean multiTouch = this.mEngineOptions.getTouchOptions().needsMultiTouch();
		int action = pMotionEvent.getActionMasked();
		if(action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			if(!multiTouch) {
				return true;
			}
			action = (action == MotionEvent.ACTION_POINTER_DOWN) ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
		}
		final boolean allPointers = action == MotionEvent.ACTION_MOVE && multiTouch;
		final int first = (action == MotionEvent.ACTION_MOVE) ? 0 : pMotionEvent.getActionIndex();
		final int last = allPointers ? pMotionEvent.getPointerCount() - 1 : first;
		final Camera camera = this.mEngineOptions.getCamera();
		for(int i = first; i <= last && this.mScene != null; i++) {
			final float x = pMotionEvent.getX(i) * camera.getWidth() / pView.getWidth();
			final float y = pMotionEvent.getY(i) * camera.getHeight() / pView.getHeight();
			this.mScene.onSceneTouchEvent(new TouchEvent(x, y, action));
		}
		return true;
	}
}
