// Stand-in for AndEngine's Music: the game only declares a field of this type and never plays music.
package org.andengine.audio.music;

public class Music {
}
