/*
 * Tests for the piano scene, which opens from the main menu after a language flag is tapped. Eight
 * keys lie along camera y 330 at x 88 + 88·k. Each key plays its sound once when pressed or slid
 * onto, and its highlight shows only while it is held. Three mode buttons at y 112 switch both the
 * key labels and the sounds. Note mode plays mfx/piano/<note>.wav, while the colour and number
 * modes play numbered mp3 files from a folder for the chosen language. Sounds are checked through
 * played(), which reads what the Sound stub logged and then empties that log.
 */
package com.sydaza.kidspianolearn;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePianoTest extends GameTestSupport {
	/**
	 * Note names in key order, used to build each key's expected .wav path.
	 */
	private static final String[] NOTES = { "do", "re", "mi", "fa", "sol", "la", "si", "do_alto" };

	private GamePiano piano;

	/**
	 * Taps a flag and then play. The final played() drains any sound logged on the way, so later
	 * asserts see only the keys' sounds.
	 */
	private GamePiano openPiano(int language) {
		launchToMainMenu();
		tap(flagX(language), 440);
		tap(400, 200);
		piano = (GamePiano) activity.mCurrentScene;
		played();
		return piano;
	}

	/**
	 * Centre x of each key, from 88 for key 0 to 704 for key 7.
	 */
	private static float keyX(int key) {
		return 88 + 88 * key;
	}

	/**
	 * Reads the private teclasTouch sprites by reflection, because the visibility of a key's entry
	 * is its highlight.
	 */
	private boolean highlighted(int key) throws Exception {
		Field highlights = GamePiano.class.getDeclaredField("teclasTouch");
		highlights.setAccessible(true);
		return ((Sprite[]) highlights.get(piano))[key].isVisible();
	}

	/**
	 * Collects the direct children of the scene that are particle systems, in the order they were
	 * attached.
	 */
	private List<ParticleSystem<?>> particleSystems() {
		List<ParticleSystem<?>> systems = new ArrayList<ParticleSystem<?>>();
		for (int i = 0; i < piano.getChildCount(); i++) {
			if (piano.getChildByIndex(i) instanceof ParticleSystem) {
				systems.add((ParticleSystem<?>) piano.getChildByIndex(i));
			}
		}
		return systems;
	}

	/** Presses every key in turn and returns what they played. */
	private List<String> playAllKeys() {
		List<String> played = new ArrayList<String>();
		for (int key = 0; key < 8; key++) {
			tap(keyX(key), 330);
			played.addAll(played());
		}
		return played;
	}

	/**
	 * Expected voice paths 1 to 8. For example, ("numeros", "it") gives mfx/piano/numeros/it/1.mp3
	 * through 8.mp3.
	 */
	private static List<String> voices(String kind, String language) {
		List<String> voices = new ArrayList<String>();
		for (int n = 1; n <= 8; n++) {
			voices.add("mfx/piano/" + kind + "/" + language + "/" + n + ".mp3");
		}
		return voices;
	}

	@Test
	public void eachKeyPlaysItsNoteAndShowsItsHighlightWhileHeld() throws Exception {
		openPiano(0);
		// Shows the system UI first, so the final assert proves that touching the keys hid it
		// again.
		surface().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		for (int key = 0; key < 8; key++) {
			touch(MotionEvent.ACTION_DOWN, keyX(key), 330);
			assertEquals(Arrays.asList("mfx/piano/" + NOTES[key] + ".wav"), played());
			assertTrue(highlighted(key));
			touch(MotionEvent.ACTION_UP, keyX(key), 330);
			assertFalse(highlighted(key));
		}
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, surface().getSystemUiVisibility());
	}

	@Test
	public void aSecondFingerPlaysAnotherKeyWhileTheFirstIsHeld() throws Exception {
		openPiano(0);
		View view = surface();
		// Builds a two-pointer event by hand because touch() sends only one pointer. Pointer 0
		// sits on key 0 and pointer 1 on key 3, at x 352, both scaled from the 800×480 camera to
		// view pixels.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = keyX(3 * i) * view.getWidth() / 800f;
			coords[i].y = 330 * view.getHeight() / 480f;
		}
		touch(MotionEvent.ACTION_DOWN, keyX(0), 330);
		// POINTER_DOWN carries action index 1 in its shifted bits, so only the second finger is
		// new. That is why the log holds do from the first down and then fa.
		int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), pointerDown, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		assertEquals(Arrays.asList("mfx/piano/do.wav", "mfx/piano/fa.wav"), played());
		assertTrue(highlighted(0));
		assertTrue(highlighted(3));
	}

	@Test
	public void slidingOntoAKeyPlaysItAndReleasesItsNeighboursButMovingInsideAHeldKeyDoesNot() throws Exception {
		openPiano(0);
		touch(MotionEvent.ACTION_DOWN, keyX(0), 330);
		// A move that stays inside the held key, 20 right and 30 up, plays nothing more.
		touch(MotionEvent.ACTION_MOVE, keyX(0) + 20, 300);
		assertEquals(Arrays.asList("mfx/piano/do.wav"), played());

		for (int key = 1; key < 8; key++) {
			// Each slide onto the next key plays it once, and the move inside that key does not
			// replay it. The key that was left loses its highlight.
			touch(MotionEvent.ACTION_MOVE, keyX(key), 330);
			touch(MotionEvent.ACTION_MOVE, keyX(key) + 20, 300);
			assertEquals(Arrays.asList("mfx/piano/" + NOTES[key] + ".wav"), played());
			assertTrue(highlighted(key));
			assertFalse(highlighted(key - 1));
		}
		// Sliding back down the keys gives the same result in the other direction.
		for (int key = 6; key >= 0; key--) {
			touch(MotionEvent.ACTION_MOVE, keyX(key), 330);
			assertEquals(Arrays.asList("mfx/piano/" + NOTES[key] + ".wav"), played());
			assertTrue(highlighted(key));
			assertFalse(highlighted(key + 1));
		}
		touch(MotionEvent.ACTION_UP, keyX(0), 330);
		assertFalse(highlighted(0));
	}

	@Test
	public void modeButtonsSwitchTheLabelsAndTheSoundsOfTheKeys() {
		// Language 2 selects the "it" voice folders.
		openPiano(2);
		assertTrue(piano.spriteNotas[0].isVisible());
		assertFalse(piano.spriteNumbers[0].isVisible());

		// (400, 112) is the colour mode: it hides both the note labels and the number labels.
		tap(400, 112);
		for (int i = 0; i < 8; i++) {
			assertFalse(piano.spriteNotas[i].isVisible());
			assertFalse(piano.spriteNumbers[i].isVisible());
		}
		assertEquals(voices("colores", "it"), playAllKeys());

		// (530, 112) is the number mode, which shows the number labels.
		tap(530, 112);
		for (int i = 0; i < 8; i++) {
			assertFalse(piano.spriteNotas[i].isVisible());
			assertTrue(piano.spriteNumbers[i].isVisible());
		}
		assertEquals(voices("numeros", "it"), playAllKeys());

		// (270, 112) brings back note mode, and with it the .wav notes.
		tap(270, 112);
		for (int i = 0; i < 8; i++) {
			assertTrue(piano.spriteNotas[i].isVisible());
			assertFalse(piano.spriteNumbers[i].isVisible());
		}
		tap(keyX(7), 330);
		assertEquals(Arrays.asList("mfx/piano/do_alto.wav"), played());
	}

	@Test
	public void keysAndModeButtonsSendParticlesThatAreGoneAfterTwoSeconds() {
		openPiano(0);
		assertEquals(0, particleSystems().size());

		// Key 4 is pressed and held, with no up, and the colour button is tapped. After 100 ms
		// there are three systems, holding 15, 15 and 25 particles in the order they were
		// attached.
		touch(MotionEvent.ACTION_DOWN, keyX(4), 330);
		tap(400, 112);
		advance(100);
		List<ParticleSystem<?>> systems = particleSystems();
		assertEquals(3, systems.size());
		assertEquals(15, systems.get(0).getChildCount());
		assertEquals(15, systems.get(1).getChildCount());
		assertEquals(25, systems.get(2).getChildCount());
		assertTrue(systems.get(0).getChildByIndex(0) instanceof Rectangle);

		// At 1950 ms the systems are still there, and at 2050 ms they are gone, so they are
		// removed at about two seconds.
		advance(1850);
		assertEquals(3, particleSystems().size());
		advance(100);
		assertEquals(0, particleSystems().size());
	}
}
