// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentModifierIndex;

	/**
	 * An empty pModifiers is accepted and counts as finished at once; AndEngine's constructor
	 * throws IllegalArgumentException instead.
	 */
	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		while(!this.isFinished() && secondsUsed < pSecondsElapsed) {
			final IEntityModifier modifier = this.mModifiers[this.mCurrentModifierIndex];
			secondsUsed += modifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if(modifier.isFinished()) {
				this.mCurrentModifierIndex++;
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentModifierIndex >= this.mModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrentModifierIndex = 0;
		for(final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
