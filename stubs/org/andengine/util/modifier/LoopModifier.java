// Stand-in for AndEngine's LoopModifier: runs its modifier pLoopCount times, telling both listeners.
package org.andengine.util.modifier;

public class LoopModifier<T> implements IModifier<T> {
	private final IModifierListener<T> mModifierListener;
	private final int mLoopCount;
	private final ILoopModifierListener<T> mLoopModifierListener;
	private final IModifier<T> mModifier;
	private int mLoop;
	private boolean mLoopStarted;

	public LoopModifier(final IModifierListener<T> pModifierListener, final int pLoopCount, final ILoopModifierListener<T> pLoopModifierListener, final IModifier<T> pModifier) {
		this.mModifierListener = pModifierListener;
		this.mLoopCount = pLoopCount;
		this.mLoopModifierListener = pLoopModifierListener;
		this.mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final T pItem) {
		float secondsUsed = 0;
		while(!this.isFinished() && secondsUsed < pSecondsElapsed) {
			if(!this.mLoopStarted) {
				this.mLoopStarted = true;
				if(this.mLoop == 0 && this.mModifierListener != null) {
					this.mModifierListener.onModifierStarted(this, pItem);
				}
				if(this.mLoopModifierListener != null) {
					this.mLoopModifierListener.onLoopStarted(this, this.mLoop, this.mLoopCount);
				}
			}
			secondsUsed += this.mModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if(this.mModifier.isFinished()) {
				if(this.mLoopModifierListener != null) {
					this.mLoopModifierListener.onLoopFinished(this, this.mLoop, this.mLoopCount);
				}
				this.mLoop++;
				this.mLoopStarted = false;
				this.mModifier.reset();
				if(this.isFinished() && this.mModifierListener != null) {
					this.mModifierListener.onModifierFinished(this, pItem);
				}
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		// A negative pLoopCount counts as finished at once here; AndEngine treats LOOP_CONTINUOUS
		// (-1) as looping forever.
		return this.mLoop >= this.mLoopCount;
	}

	@Override
	public void reset() {
		this.mLoop = 0;
		this.mLoopStarted = false;
		this.mModifier.reset();
	}

	public interface ILoopModifierListener<T> {
		public void onLoopStarted(final LoopModifier<T> pLoopModifier, final int pLoop, final int pLoopCount);

		public void onLoopFinished(final LoopModifier<T> pLoopModifier, final int pLoop, final int pLoopCount);
	}
}
