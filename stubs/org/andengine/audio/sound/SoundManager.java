// Stand-in for AndEngine's SoundManager: the engine hands it to SoundFactory; the speaker is not rebuilt.
package org.andengine.audio.sound;

public class SoundManager {
}
