/*
 * Sets up an AndEngine game activity with a fixed landscape 800 by 480 camera and loads the shared
 * textures, note sounds and fonts once in onCreateResources. Other scenes read these through
 * public fields and the static instance. Scenes are swapped through setCurrentScene, which also
 * records a scene number. onBackPressed and onMenuItemClicked use that number to decide whether
 * the back-key exit menu appears and what its confirm button does. Per-language voice clips are
 * loaded on demand by loadPianoLanguage, and the rating dialog and one store link are posted to
 * the UI thread.
 */
package com.sydaza.kidspianolearn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.Toast;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;

/**
 * Serves as its own menu click listener, so taps on the exit MenuScene built in cargarPantallaExit
 * come back to onMenuItemClicked.
 */
public class BaseActivity extends SimpleLayoutGameActivity implements MenuScene.IOnMenuItemClickListener {
	// ===========================================================
	// Fields
	// ===========================================================

	static final int CAMERA_WIDTH = 800;
	/**
	 * World size of the camera; FillResolutionPolicy scales these 800 by 480 units to fill the
	 * whole screen without letterboxing.
	 */
	static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Pixel sizes of the two stroke fonts created at the end of onCreateResources.
	 */
	private static final int FONT_SIZE = 64;
	private static final int FONT_SIZE_SMALL = 36;

	/**
	 * Assigned in onCreateEngineOptions, so it stays null until the framework asks for engine
	 * options.
	 */
	public static BaseActivity instance;

	/**
	 * The scene currently given to the engine; replaced through setCurrentScene, and onBackPressed
	 * attaches the exit menu to it.
	 */
	public Scene mCurrentScene;
	public Camera mCamera;

	/**
	 * Each region refers to whichever atlas was current when it was created in onCreateResources;
	 * the atlas field itself keeps only the last one.
	 */
	public TextureRegion mLogoSydaza, mLogoGameKids2, mPianoRojo, mPianoNaranja, mPianoAmarillo,
			mPianoVerde, mPianoAzul, mPianoGris, mPianoFondo,mPianoTouch,mPianoColors,
			mPianoTurquesa, mPianoRosa,mPiano1, mPiano2, mPiano3, mPiano4, mPiano5, mPiano6, mPiano7,mPiano8,
			mPianoNotaDo, mPianoNotaRe, mPianoNotaMi, mPianoNotaFa, mPianoNotaSol,mPianoNumeros,
			mPianoNotaLa, mPianoNotaSi, mMenuPlay, mMenuIdiomaEs, mMenuIdiomaUsa,
			mMenuIdiomaIt, mMenuIdiomaFr, mMenuIdiomaDe, mMenuIdiomaPt,mPianoMusica,
			mMenuIdiomaChino, mMenuIdiomaJapones,  mMenuMarket,
			mMenuSalir,mMenuFondo,mMenuMore, mMenuYes, mMenuNo,mMenuIdiomaSelected;
	/**
	 * Tiled regions: mWin is cut into 2 columns by 2 rows (four frames) and mTick into 2 columns
	 * by 1 row (two frames).
	 */
	public ITiledTextureRegion mTick,mWin;
	
	/**
	 * Item IDs passed to SpriteMenuItem in cargarPantallaExit and matched in onMenuItemClicked, so
	 * the three values must stay distinct.
	 */
	protected static final int MENU_NO = 0;
	protected static final int MENU_YES = 1;
	protected static final int MENU_MORE = 2;
	
	/**
	 * Built once by cargarPantallaExit from onCreateScene; onBackPressed checks it for null
	 * because back can be pressed before that runs.
	 */
	MenuScene mMenuScene;
	Sprite spriteMenuExit;
	
	/**
	 * The eight note sounds loaded in onCreateResources, the last one from the do_alto file.
	 */
	public Sound mPianoDo, mPianoRe,mPianoMi,mPianoFa, mPianoSol, mPianoLa, mPianoSi,mPianoDo2;
	/**
	 * Each per-language array has eight slots, indexed 0 to 7 and filled from files 1 to 8 by
	 * loadPianoLanguage; a null slot means that clip is not loaded yet.
	 */
	public Sound mPiano_chino[] = new Sound [8];
	public Sound mPiano_japo[] = new Sound [8];
	public Sound mPiano_es[] = new Sound [8];
	public Sound mPiano_usa[] = new Sound [8];
	public Sound mPiano_it[] = new Sound [8];
	public Sound mPiano_fr[] = new Sound [8];
	public Sound mPiano_pt[] = new Sound [8];
	public Sound mPiano_de[] = new Sound [8];
	
	/**
	 * Filled in the same loop step as the matching number array above, so slot i of both holds
	 * clips for the same key.
	 */
	public Sound mPiano_color_chino[] = new Sound [8];
	public Sound mPiano_color_japo[] = new Sound [8];
	public Sound mPiano_color_es[] = new Sound [8];
	public Sound mPiano_color_usa[] = new Sound [8];
	public Sound mPiano_color_it[] = new Sound [8];
	public Sound mPiano_color_fr[] = new Sound [8];
	public Sound mPiano_color_pt[] = new Sound [8];
	public Sound mPiano_color_de[] = new Sound [8];
	
	public Music mGameSound;

	/**
	 * Language index read from preferences in onCreateScene. dialogPuntuar shows Spanish text for
	 * 0 and English for any other value, while loadPianoLanguage accepts 0 to 7.
	 */
	int _IDIOMA = 0;
	/**
	 * Scene number stored by setCurrentScene. Only 0 and 1 let back open the exit menu. It starts
	 * at 0, so the splash scene counts as 0.
	 */
	public int CURRENT_SCENE = 0;
	
	/**
	 * Reassigned for every atlas in onCreateResources; after loading it points at the tick atlas.
	 */
	private BitmapTextureAtlas mBitmapTextureAtlas;
	/**
	 * Plain bold 32 px font on its own 256 by 256 texture.
	 */
	public Font mFont;
	StrokeFont mStrokeFont, mStrokeFontSmall;
	/**
	 * Minimum API level for the system UI visibility calls; SYSTEM_UI_FLAG_LOW_PROFILE exists from
	 * API 14.
	 */
	public int _SDK_VERSION = 14;
	/**
	 * Visibility flags read back right after low profile is applied in onCreate; hideActionBar
	 * compares against this value.
	 */
	protected int FLAG_PANTALLA;
	
	/**
	 * Set once the engine has been started in onResumeGame, so later resumes do not start it
	 * again.
	 */
	public boolean JUEGO_INICIADO = false;
	
	/**
	 * Returns the activity stored in onCreateEngineOptions, or null if that has not run yet.
	 */
	public static BaseActivity getSharedInstance() {
		return BaseActivity.instance;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// mRenderSurfaceView comes from the layout that super.onCreate sets up, so the visibility
		// call must follow this line.
		super.onCreate(pSavedInstanceState);

		// Skipped on devices below _SDK_VERSION, where FLAG_PANTALLA then stays 0.
		if (android.os.Build.VERSION.SDK_INT >= _SDK_VERSION) {
			mRenderSurfaceView
					.setSystemUiVisibility(SurfaceView.SYSTEM_UI_FLAG_LOW_PROFILE);
			FLAG_PANTALLA = mRenderSurfaceView.getSystemUiVisibility();
		}
	}

	/**
	 * Called by the framework during super.onCreate, which makes it the earliest point where the
	 * static instance gets set.
	 */
	public EngineOptions onCreateEngineOptions() {

		BaseActivity.instance = this;

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// The first argument requests fullscreen; orientation is locked to landscape to match the
		// wide camera.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.mCamera);

		// The engine's sound manager used by SoundFactory in onCreateResources and
		// loadPianoLanguage is only available when sound is enabled here.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		// When multitouch is unsupported the engine still runs with single touch; the user only
		// sees a long toast.
		if (MultiTouch.isSupported(this)) {
			if (MultiTouch.isSupportedDistinct(this)) {

			}
		} else {
			Toast.makeText(
					this,
					"Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)\n\nControls are placed at different vertical locations.",
					Toast.LENGTH_LONG).show();
		}

		return engineOptions;
	}
	
	/**
	 * Re-applies low profile on the UI thread whenever the view's visibility no longer equals the
	 * value captured in onCreate, for example after the system clears the flag on a touch. Nothing
	 * happens below _SDK_VERSION.
	 */
	public void hideActionBar(){
		runOnUiThread(new Runnable() {
			public void run() {
				  if (android.os.Build.VERSION.SDK_INT >= _SDK_VERSION)  {
		     		  if(mRenderSurfaceView.getSystemUiVisibility()!=FLAG_PANTALLA)
		     			 mRenderSurfaceView.setSystemUiVisibility(SurfaceView.SYSTEM_UI_FLAG_LOW_PROFILE);
					  }
			}
		});
	}
	
	/**
	 * Builds every atlas, cuts regions out of it at fixed pixel offsets, and then loads it.
	 * Regions sharing an atlas must fit their offsets, so each image has to be no wider than the
	 * gap to its neighbour.
	 */
	@Override
	protected void onCreateResources() {
		
		// Asset names below resolve under gfx/, so logo.png is read from gfx/logo.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		this.mLogoSydaza = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "logo.png",0, 0);
		this.mBitmapTextureAtlas.load();

		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 256,  TextureOptions.BILINEAR);
		this.mLogoGameKids2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "gamekids2.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		// The three exit-menu images share one 1024 by 512 atlas stacked vertically at y 0, 321
		// and 402. menu_no must therefore be at most 321 px tall, menu_yes at most 81 px and
		// menu_more at most 110 px.
		this.mMenuNo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/menu_no.png", 0, 0);
		this.mMenuYes = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/menu_yes.png", 0, 321);
		this.mMenuMore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/menu_more.png", 0, 402);
		this.mBitmapTextureAtlas.load();

		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		this.mMenuFondo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/principal.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		// The remaining menu images use premultiplied-alpha bilinear filtering; the full-screen
		// backgrounds use plain bilinear.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/play.png", 0, 0);
		this.mBitmapTextureAtlas.load();

		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuIdiomaEs = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/es.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuIdiomaUsa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/usa2.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuIdiomaIt = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/it.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuIdiomaFr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/fr.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuIdiomaDe = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/de.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuIdiomaPt = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/pt.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuIdiomaChino = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/chino.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuIdiomaJapones = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/japones.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuIdiomaSelected = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/selected.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuMarket = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/market.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.BILINEAR);
		this.mMenuSalir = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "menu/menu_salir.png", 0, 0);
		this.mBitmapTextureAtlas.load();

		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Key colours sit side by side every 45 px: eight keys end at 315 + 45 = 360, where the
		// touch image starts, all within the 512 px width.
		this.mPianoRojo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/roig.png", 0, 0);
		this.mPianoNaranja = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/taronja.png", 45, 0);
		this.mPianoAmarillo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/groc.png", 90, 0);
		this.mPianoVerde = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/verd.png", 135, 0);
		this.mPianoTurquesa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/turquesa.png", 180, 0);
		this.mPianoAzul = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/blau.png", 225, 0);
		this.mPianoRosa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/rosa.png", 270, 0);
		this.mPianoGris = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/gris.png", 315, 0);
		this.mPianoTouch = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/touch.png", 360, 0);
		this.mBitmapTextureAtlas.load();
		
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same 45 px spacing as the colour keys, so number images line up with the colour images
		// of the same key.
		this.mPiano1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/1.png", 0, 0);
		this.mPiano2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/2.png", 45, 0);
		this.mPiano3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/3.png", 90, 0);
		this.mPiano4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/4.png", 135, 0);
		this.mPiano5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/5.png", 180, 0);
		this.mPiano6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/6.png", 225, 0);
		this.mPiano7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/7.png", 270, 0);
		this.mPiano8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/8.png", 315, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Seven note-name images at the same 45 px spacing; there is no eighth note-name region.
		this.mPianoNotaDo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/do.png", 0, 0);
		this.mPianoNotaRe = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/re.png", 45, 0);
		this.mPianoNotaMi = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/mi.png", 90, 0);
		this.mPianoNotaFa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/fa.png", 135, 0);
		this.mPianoNotaSol = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/sol.png", 180, 0);
		this.mPianoNotaLa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/la.png", 225, 0);
		this.mPianoNotaSi = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/si.png", 270, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		this.mPianoFondo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/piano.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 512, 128,  TextureOptions.BILINEAR);
		// Three mode images at x 0, 128 and 256, so each must be at most 128 px wide and tall to
		// fit the 512 by 128 atlas.
		this.mPianoColors = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/colors.png", 0, 0);
		this.mPianoMusica = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/musica.png", 128, 0);
		this.mPianoNumeros = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "piano/numeros.png", 256, 0);
		this.mBitmapTextureAtlas.load();
				
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1042, 1042, TextureOptions.BILINEAR);
        // The win image is split into a 2 by 2 grid, so each frame is half its width and half its
        // height.
        this.mWin = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "win_tiled.png", 0, 0, 2, 2);
		this.mBitmapTextureAtlas.load();
		
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128,  TextureOptions.BILINEAR);
		// The tick image is split into two frames side by side.
		this.mTick = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this, "tick.png", 0, 0,2, 1);
		this.mBitmapTextureAtlas.load();
		
	
		
		// Sound paths resolve under mfx/, separately from the gfx/ texture path; loadPianoLanguage
		// relies on this being set first.
		SoundFactory.setAssetBasePath("mfx/");
		// All eight notes load in one try block, so an IOException on one leaves it and every
		// later note field null.
		try {
			 this.mPianoDo = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/do.wav");
		     this.mPianoRe = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/re.wav");
		     this.mPianoMi = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/mi.wav");
		     this.mPianoFa = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/fa.wav");
		     this.mPianoSol = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/sol.wav");
		     this.mPianoLa = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/la.wav");
		     this.mPianoSi = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/si.wav");
		     this.mPianoDo2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/do_alto.wav");
		} catch (final IOException e) {
			Debug.e(e);
		}

		// Each stroke font gets its own 512 by 512 texture because a font draws its glyphs into
		// the texture it is given.
		final ITexture strokeFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		final ITexture strokeFontTextureSmall = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);

		mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(),
		    256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32);
		mFont.load();
		
		// 64 px bold with antialiasing, black fill and a 2 px white stroke; the small font below
		// differs only in its 36 px size.
		mStrokeFont = new StrokeFont(this.getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE, true, Color.BLACK, 2, Color.WHITE);
		mStrokeFont.load();

		mStrokeFontSmall = new StrokeFont(this.getFontManager(), strokeFontTextureSmall, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE_SMALL, true, Color.BLACK, 2, Color.WHITE);
		mStrokeFontSmall.load();
		

	}

	/**
	 * Loads the number and colour clips for one language index, 0 to 7; any other value loads
	 * nothing. Each slot is loaded only if its number clip is still null, so repeat calls skip
	 * work already done. For example, LANGUAGE 3 with i 0 reads mfx/piano/numeros/fr/1.mp3 and
	 * mfx/piano/colores/fr/1.mp3. This must run after onCreateResources, which sets the mfx/ base
	 * path.
	 */
	public void loadPianoLanguage(int LANGUAGE){
		
		for (int i = 0; i < 8 ;i++) {
			try {
				if (LANGUAGE == 0 && mPiano_es[i] == null) {
					mPiano_es[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/numeros/es/" + (i+1) + ".mp3");
					mPiano_color_es[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/colores/es/" + (i+1) + ".mp3");
				} else if (LANGUAGE == 1 && mPiano_usa[i] == null) {
					mPiano_usa[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/numeros/usa/" + (i+1) + ".mp3");
					mPiano_color_usa[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/colores/usa/" + (i+1) + ".mp3");
				} else if (LANGUAGE == 2 && mPiano_it[i] == null) {
					mPiano_it[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/numeros/it/" + (i+1) + ".mp3");
					mPiano_color_it[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/colores/it/" + (i+1) + ".mp3");
				} else if (LANGUAGE == 3 && mPiano_fr[i] == null) {
					mPiano_fr[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/numeros/fr/" + (i+1) + ".mp3");
					mPiano_color_fr[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/colores/fr/" + (i+1) + ".mp3");
				} else if (LANGUAGE == 4 && mPiano_de[i] == null) {
					mPiano_de[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/numeros/de/" + (i+1) + ".mp3");
					mPiano_color_de[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/colores/de/" + (i+1) + ".mp3");
				} else if (LANGUAGE == 5 && mPiano_pt[i] == null) {
					mPiano_pt[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/numeros/pt/" + (i+1) + ".mp3");
					mPiano_color_pt[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/colores/pt/" + (i+1) + ".mp3");
				}  else if (LANGUAGE == 6 && mPiano_chino[i] == null) {
					mPiano_chino[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/numeros/chino/" + (i+1) + ".mp3");
					mPiano_color_chino[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/colores/chino/" + (i+1) + ".mp3");
				}  else if (LANGUAGE == 7 && mPiano_japo[i] == null) {
					mPiano_japo[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/numeros/japones/" + (i+1) + ".mp3");
					mPiano_color_japo[i] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "piano/colores/japones/" + (i+1) + ".mp3");
				}
	
			} catch (final IOException e) {
				Debug.e(e);
				// Stop loading the remaining sounds after the first failure
				break;
			}
		}
	}

	/**
	 * Registers an FPS logger, reads the saved language, starts on a Splash scene, and builds the
	 * exit menu so back works from the first scene onward.
	 */
	@Override
	protected Scene onCreateScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());
		// the exit menu can show on the splash, before MainMenu reads the language
		this._IDIOMA = getSharedPreferences(MainMenu.PREFS_NAME, 0).getInt("IDIOMA", 0);

		// Only mCurrentScene is set here; CURRENT_SCENE keeps its initial 0 until setCurrentScene
		// is called.
		this.mCurrentScene = new Splash();
		
		cargarPantallaExit();
		
		return this.mCurrentScene;
	}
	
	@Override
	public synchronized void onResumeGame() {
		Log.i("whereismyball", "onResumeGame");
		super.onResumeGame();

		if(mEngine!=null && !JUEGO_INICIADO){
			Log.i("whereismyball", "-----> START ");
			mEngine.start();
			JUEGO_INICIADO = true;
		}
		
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
	}
	
	/**
	 * Gives the new scene to the engine and records its number. The number, not the scene type, is
	 * what onBackPressed and onMenuItemClicked test, so callers must pass a number that matches.
	 */
	public void setCurrentScene(Scene scene, int num) {
          this.mCurrentScene = null;
		
          this.mCurrentScene = scene;
          
          this.getEngine().setScene(this.mCurrentScene);
          
          this.CURRENT_SCENE  =  num;
		
	}


	/**
	 * Never calls super, so the back key does not close the activity by itself. In scene numbers 0
	 * and 1 it shows the exit menu as a child scene; in any other scene back does nothing.
	 */
	@Override
	public void onBackPressed() {
		
		if (this.mCurrentScene!=null && (this.CURRENT_SCENE==0 || this.CURRENT_SCENE==1 ) && mMenuScene!=null){
			
			// The flags are modal draw false, modal update true and modal touch true, so the scene
			// behind stays visible while its updates and touches pause.
			this.mCurrentScene.setChildScene(mMenuScene, false, true, true);
		}
	}

	
	/**
	 * Adds the items in the order No, More, Yes, which is the top-to-bottom order buildAnimations
	 * lays them out in. Each item uses standard alpha blending so transparent pixels show the
	 * scene behind.
	 */
	protected void cargarPantallaExit() {
		
		mMenuScene = new MenuScene(mCamera);
		
		final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_NO, mMenuNo, this.getVertexBufferObjectManager()); 
		quitMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mMenuScene.addMenuItem(quitMenuItem);

		final SpriteMenuItem moreMenuItem = new SpriteMenuItem(MENU_MORE, mMenuMore, this.getVertexBufferObjectManager()); 
		moreMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mMenuScene.addMenuItem(moreMenuItem);
		
		
		final SpriteMenuItem resetMenuItem = new SpriteMenuItem(MENU_YES, mMenuYes, this.getVertexBufferObjectManager()); 
		resetMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mMenuScene.addMenuItem(resetMenuItem);
		
		// Must follow the last addMenuItem, since it positions only the items already added.
		mMenuScene.buildAnimations();
		// Without a background the current scene stays visible behind the menu buttons.
		mMenuScene.setBackgroundEnabled(false);
		mMenuScene.setOnMenuItemClickListener(this);
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		
		// No closes the menu. More opens the store search. Yes depends on the scene number: 0
		// shows the rating dialog, both of whose buttons finish the activity, and 1 returns to a
		// new MainMenu recorded as scene 0. Yes in any other scene does nothing but still reports
		// the click as handled.
		switch (pMenuItem.getID()) {
		case MENU_NO:
			// back() removes the menu from its parent scene and returns control to the scene
			// beneath.
			mMenuScene.back();
			return true;
		case MENU_YES:

			if(mCurrentScene!=null){
				if(CURRENT_SCENE==0){
					dialogPuntuar();
				} else if(CURRENT_SCENE==1){
					mCurrentScene = null;
					// Recording 0 means a later back press in the menu scene reaches the rating
					// dialog branch.
					setCurrentScene(new MainMenu(),0);
				}
			}
			
			return true;
		case MENU_MORE:
			obrirMarketKids();
			return true;
		default:
			return false;
		}
	
	}
	

	/**
	 * SimpleLayoutGameActivity inflates this layout and takes the render surface from the view ID
	 * returned below.
	 */
	@Override
    protected int getLayoutID() {
            return R.layout.activity_fullscreen;
    }
 
    @Override
    protected int getRenderSurfaceViewID() {
            return R.id.xmllayoutRenderSurfaceView;
    }
			
	/**
	 * Opens a store details page for another package on the UI thread through an ACTION_VIEW
	 * intent.
	 */
	public void linkGameKids2(){
		// Launch Market 
		runOnUiThread(new Runnable() {
			public void run() {

	     		Intent marketIntent = new Intent(Intent.ACTION_VIEW);
	     		marketIntent.setData(Uri.parse("market://details?id=com.sydaza.gamekids2free"));
	     		startActivity(marketIntent);
			}
		});
	}


	/**
	 * Builds the rating dialog on the UI thread, since it is reached from a menu click handled by
	 * the engine. Either button ends the activity.
	 */
	public void dialogPuntuar() {

		runOnUiThread(new Runnable() {
			public void run() {
				String title,message;
				String si,no;
				
				// Any language index other than 0 gets the English text.
				if(_IDIOMA==0){
					title = "Califica esta aplicación";
					message = "Su opinión es importante, le importaria puntuar esta aplicación?";
					
					si = "Si, puntuar";
					no = "No, gracias";
					
				} else {
					title = "Rate this APP";
					message = "Your opinion is important, do you mind rating this app?";
					
					si = "Yes, rate";
					no = "No, thanks";
				}
				
				new AlertDialog.Builder(BaseActivity.this)
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton(si, new DialogInterface.OnClickListener() {
							
							private String URL_MARKET_SYDAZA = "market://details?id=com.sydaza.kidspianolearn";

							public void onClick(DialogInterface dialog, int whichButton) {
								Intent marketIntent = new Intent(Intent.ACTION_VIEW,
										Uri.parse(URL_MARKET_SYDAZA));
								// NO_HISTORY keeps the store page out of the back stack, and
								// CLEAR_WHEN_TASK_RESET drops it when the task is reset from the
								// launcher.
								marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
								startActivity(marketIntent);

								// The activity finishes right after launching the store, so
								// returning from the store does not come back to this screen.
								BaseActivity.this.finish();
							}
						})
						.setNegativeButton(no, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.cancel();

								BaseActivity.this.finish();
							}
						}).show();
				


			}
		});
		
	}
	
	/**
	 * Chooses between two package IDs by API level: below 9 the second ID is used.
	 */
	public void obrirMarketGameKids(){
		
		String URL_MARKET_SYDAZA = "market://details?id=com.sydaza.gamekidsfree";
		
		if (android.os.Build.VERSION.SDK_INT < 9) {
			URL_MARKET_SYDAZA = "market://details?id=com.sydaza.gamekidslite";
		}
			
				Intent marketIntent = new Intent(Intent.ACTION_VIEW);
	     		marketIntent.setData(Uri.parse(URL_MARKET_SYDAZA));

	     		startActivity(marketIntent);

	}
	
	
	/**
	 * Opens a store search query in the apps category; reached from the More item of the exit
	 * menu.
	 */
	public void obrirMarketKids(){
		String URL_MARKET_SYDAZA = "market://search?q=sydaZa+kids&c=apps";
		Intent marketIntent = new Intent(Intent.ACTION_VIEW);
 		marketIntent.setData(Uri.parse(URL_MARKET_SYDAZA));
 		startActivity(marketIntent);
	}

}
