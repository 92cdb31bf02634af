package org.andengine.audio.sound;

// Stand-in for AndEngine's SoundManager: the engine hands it to SoundFactory; the speaker is not rebuilt.
public class SoundManager {
}
