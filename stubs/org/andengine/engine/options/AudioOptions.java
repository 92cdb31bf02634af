// Stand-in for AndEngine's AudioOptions: the engine makes its SoundManager only when sound is asked for.
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsSound;

	/** The game plays no Music, so no MusicManager is made for it. */
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
		return this;
	}

	public boolean needsSound() {
		return this.mNeedsSound;
	}
}
