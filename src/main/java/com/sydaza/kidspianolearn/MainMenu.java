/*
 * Builds the main menu scene. It has a play image that fades in while spinning once and opens the
 * piano game when a touch is released, two images that call activity actions when pressed, and a
 * bottom row of eight language images. Each language image's x position is stored in posX, so the
 * idiomaSelected highlight can be moved over the one whose index is held in activity._IDIOMA. The
 * chosen index is saved in shared preferences under "IDIOMA" and restored by the constructor.
 */
package com.sydaza.kidspianolearn;

import javax.microedition.khronos.opengles.GL10;

import android.content.SharedPreferences;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;

public class MainMenu extends Scene implements IOnSceneTouchListener {
	final int MENU_START = 0;
	/**
	 * Copied from BaseActivity when the scene is built; both are ints, so CAMERA_WIDTH/3 and
	 * CAMERA_HEIGHT/3 truncate (800/3 gives 266) before dividing by a float size.
	 */
	int CAMERA_WIDTH=BaseActivity.CAMERA_WIDTH;
	int CAMERA_HEIGHT=BaseActivity.CAMERA_HEIGHT;
	BaseActivity activity;
	static final String PREFS_NAME = "KidsPianoLear";
	/**
	 * One left x per language index 0–7 in row order, with posY as the row's shared y;
	 * seleccionadoIdioma indexes this with activity._IDIOMA, so a value outside 0–7 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	float[] posX = new float[8];
	float posY=0;
	/**
	 * idiomaUsaSprite is reassigned for each image after the US one, so afterwards it refers only
	 * to the last (JA) image; the others are reachable only as scene children.
	 */
	private Sprite idiomaEsSprite,idiomaUsaSprite,idiomaSelected;

	public MainMenu() {
		activity = BaseActivity.getSharedInstance();
		this.setOnSceneTouchListener(this);
		Sprite fondo = new Sprite(0, 0, activity.mMenuFondo, activity.getVertexBufferObjectManager());
		this.attachChild(fondo);

		// Must run first: ajustesIdioma moves idiomaSelected and reads posX, which crearMenu
		// creates and fills.
		crearMenu();
		ajustesIdioma();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Any press on the scene hides the action bar, including presses on the buttons, because
		// their handlers return false and leave the event to this listener.
		if(pSceneTouchEvent.isActionDown()){
			activity.hideActionBar();
		}
		return true;
	}

	public void crearMenu() {
		
		//Play FONDO
		Sprite sprite = new Sprite(0, 0, activity.mMenuPlay, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on release, unlike the market and link images, which act on press.
				if(pSceneTouchEvent.isActionUp()){
					abrirJuego(1);
				}
				return false;
			};
		};

		// Sizes the play image to a third of the camera width and two thirds of its height, e.g.
		// camera 800x480 with a 200x160 image gives scales 266/200 = 1.33 and 320/160 = 2.
		final float SPRITE_X_SCALE = CAMERA_WIDTH/3/ sprite.getWidth();
		final float SPRITE_Y_SCALE = CAMERA_HEIGHT/1.5f / sprite.getHeight();
		// Scaling from the top-left corner keeps setPosition and getWidthScaled/getHeightScaled
		// describing the same on-screen box.
		sprite.setScaleCenter(0, 0);
		sprite.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);

		final float spriteX = CAMERA_WIDTH/2 - sprite.getWidthScaled()/2;
		// Dividing by 1.5 instead of 2 lifts the image above true centre: a scaled height of 320
		// on a 480 camera gives 240 - 213.3 = 26.7.
		final float spriteY = CAMERA_HEIGHT/2 - sprite.getHeightScaled()/1.5f;
		sprite.setPosition(spriteX, spriteY);

		float alphaVel = 1.5f;
		// Standard alpha blending, so the AlphaModifier fade below is visible.
		sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		//aparece girando una vez
		LoopEntityModifier entityModifier = new LoopEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
					}
				}, 1,
				new LoopEntityModifier.ILoopEntityModifierListener() {
					@Override
					public void onLoopStarted(
							LoopModifier<IEntity> pLoopModifier, int pLoop,
							int pLoopCount) {
					}

					@Override
					public void onLoopFinished(
							LoopModifier<IEntity> pLoopModifier, int pLoop,
							int pLoopCount) {
					}
				}, new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(alphaVel, 0.0f, 1.0f),
								new RotationModifier(alphaVel,0,360)
								)
								));
		sprite.registerEntityModifier(entityModifier);
		this.attachChild(sprite);
		// Without registering it as a touch area, onAreaTouched is never called.
		this.registerTouchArea(sprite);
		
		
		//Market FONDO
		Sprite spriteMarket = new Sprite(0, 0, activity.mMenuMarket, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					activity.obrirMarketGameKids(); 
				}
				return false;
			};
		};
		spriteMarket.setScaleCenter(0, 0);
		// Fixed 0.6 scale, 10 units from the left edge and vertically centred.
		spriteMarket.setScale(0.6f);
		final float pos1X = 10;
		final float pos1Y = CAMERA_HEIGHT/2 - spriteMarket.getHeightScaled()/2;
		spriteMarket.setPosition(pos1X,pos1Y);
		this.attachChild(spriteMarket);
		this.registerTouchArea(spriteMarket);
		
		
		//Enlace GameKids2
		Sprite spriteKids2 = new Sprite(0, 0, activity.mLogoGameKids2, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					activity.linkGameKids2(); 
				}
				return false;
			};
		};
		// Sizes the link image to a fifth of the width and a third of the height.
		final float SPRITE_X_SCALE2 = CAMERA_WIDTH/5/ spriteKids2.getWidth();
		final float SPRITE_Y_SCALE2 = CAMERA_HEIGHT/3 / spriteKids2.getHeight();
		spriteKids2.setScaleCenter(0, 0);
		spriteKids2.setScale(SPRITE_X_SCALE2, SPRITE_Y_SCALE2);
		// Right-aligned with a gap of 1/30 of its own width: a scaled width of 160 on an 800
		// camera gives 800 - 160 - 5.33 = 634.67.
		final float spriteX2 = CAMERA_WIDTH - spriteKids2.getWidthScaled() - spriteKids2.getWidthScaled()/30;
		final float spriteY2 = CAMERA_HEIGHT/2 - spriteKids2.getHeightScaled()/2;
		spriteKids2.setPosition(spriteX2, spriteY2);
		this.attachChild(spriteKids2);
		this.registerTouchArea(spriteKids2);

		//Ajustes Idioma
		int pos = 0;
		idiomaEsSprite = new Sprite(0, 0, activity.mMenuIdiomaEs, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					changeLanguage(0);
				}
				return false;
			};
		};
		idiomaEsSprite.setScaleCenter(0, 0);
		idiomaEsSprite.setScale(0.8f);
		// The row's x positions are centre minus the Es image's scaled width times k, with k
		// running from 4 down to -3. This puts indices 0–7 side by side from left to right. For
		// example, width 60 on an 800 camera gives 160, 220, …, 580.
		final float posiX = CAMERA_WIDTH/2 - idiomaEsSprite.getWidthScaled()*4;
		// Bottom-aligned, with a gap of one eighth of the image height.
		final float posiY = CAMERA_HEIGHT - idiomaEsSprite.getHeightScaled() - idiomaEsSprite.getHeightScaled()/8;
		idiomaEsSprite.setPosition(posiX,posiY);
		this.attachChild(idiomaEsSprite);
		this.registerTouchArea(idiomaEsSprite);
		posX[pos]=posiX;
		posY=posiY;
		
		//US
		idiomaUsaSprite = new Sprite(0, 0, activity.mMenuIdiomaUsa, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					changeLanguage(1);
				}
				return false;
			};
		};
		pos = 1;
		idiomaUsaSprite.setScaleCenter(0, 0);
		idiomaUsaSprite.setScale(0.8f);
		// Spacing uses idiomaEsSprite's scaled width for every image, not the width of the image
		// being placed.
		final float posiX2 = CAMERA_WIDTH/2 - idiomaEsSprite.getWidthScaled()*3;
		idiomaUsaSprite.setPosition(posiX2,posiY);
		this.attachChild(idiomaUsaSprite);
		this.registerTouchArea(idiomaUsaSprite);
		posX[pos]=posiX2;
		
		//IT
		idiomaUsaSprite = new Sprite(0, 0, activity.mMenuIdiomaIt, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					changeLanguage(2);
				}
				return false;
			};
		};
		pos = 2;
		idiomaUsaSprite.setScaleCenter(0, 0);
		idiomaUsaSprite.setScale(0.8f);
		final float posiX3 = CAMERA_WIDTH/2 - idiomaEsSprite.getWidthScaled()*2;
		idiomaUsaSprite.setPosition(posiX3,posiY);
		this.attachChild(idiomaUsaSprite);
		this.registerTouchArea(idiomaUsaSprite);
		posX[pos]=posiX3;
		
		//FR
		idiomaUsaSprite = new Sprite(0, 0, activity.mMenuIdiomaFr, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					changeLanguage(3);
				}
				return false;
			};
		};
		pos = 3;
		idiomaUsaSprite.setScaleCenter(0, 0);
		idiomaUsaSprite.setScale(0.8f);
		final float posiX4 = CAMERA_WIDTH/2 - idiomaEsSprite.getWidthScaled()*1;
		idiomaUsaSprite.setPosition(posiX4,posiY);
		this.attachChild(idiomaUsaSprite);
		this.registerTouchArea(idiomaUsaSprite);
		posX[pos]=posiX4;
		
		//DE
		idiomaUsaSprite = new Sprite(0, 0, activity.mMenuIdiomaDe, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					changeLanguage(4);
				}
				return false;
			};
		};
		pos = 4;
		idiomaUsaSprite.setScaleCenter(0, 0);
		idiomaUsaSprite.setScale(0.8f);
		final float posiX5 = CAMERA_WIDTH/2 - idiomaEsSprite.getWidthScaled()*0;
		idiomaUsaSprite.setPosition(posiX5,posiY);
		this.attachChild(idiomaUsaSprite);
		this.registerTouchArea(idiomaUsaSprite);
		posX[pos]=posiX5;
		
		//PT
		idiomaUsaSprite = new Sprite(0, 0, activity.mMenuIdiomaPt, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					changeLanguage(5);
				}
				return false;
			};
		};
		pos = 5;
		idiomaUsaSprite.setScaleCenter(0, 0);
		idiomaUsaSprite.setScale(0.8f);
		final float posiX6 = CAMERA_WIDTH/2 - idiomaEsSprite.getWidthScaled()*-1;
		idiomaUsaSprite.setPosition(posiX6,posiY);
		this.attachChild(idiomaUsaSprite);
		this.registerTouchArea(idiomaUsaSprite);
		posX[pos]=posiX6;
		
		//ZH-Chino
		idiomaUsaSprite = new Sprite(0, 0, activity.mMenuIdiomaChino, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					changeLanguage(6);
				}
				return false;
			};
		};
		pos = 6;
		idiomaUsaSprite.setScaleCenter(0, 0);
		idiomaUsaSprite.setScale(0.8f);
		final float posiX7 = CAMERA_WIDTH/2 - idiomaEsSprite.getWidthScaled()*-2;
		idiomaUsaSprite.setPosition(posiX7,posiY);
		this.attachChild(idiomaUsaSprite);
		this.registerTouchArea(idiomaUsaSprite);
		posX[pos]=posiX7;
		
		//JA-Japan
		idiomaUsaSprite = new Sprite(0, 0, activity.mMenuIdiomaJapones, activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					changeLanguage(7);
				}
				return false;
			};
		};
		pos = 7;
		idiomaUsaSprite.setScaleCenter(0, 0);
		idiomaUsaSprite.setScale(0.8f);
		final float posiX8 = CAMERA_WIDTH/2 - idiomaEsSprite.getWidthScaled()*-3;
		idiomaUsaSprite.setPosition(posiX8,posiY);
		this.attachChild(idiomaUsaSprite);
		this.registerTouchArea(idiomaUsaSprite);
		posX[pos]=posiX8;
		
		//IDIOMA SELECCIONADO
		idiomaSelected = new Sprite(0, 0, activity.mMenuIdiomaSelected, activity.getVertexBufferObjectManager());
		idiomaSelected.setScaleCenter(0, 0);
		idiomaSelected.setScale(0.8f);
		final float posiX9 = CAMERA_WIDTH/2 - idiomaEsSprite.getWidthScaled()*4;
		idiomaSelected.setPosition(posiX9,posiY);
		this.attachChild(idiomaSelected);

	}

	private void ajustesIdioma() {
		// Mode 0 is private. A missing key yields 0, so the first run highlights index 0.
		SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, 0);
		int idioma = settings.getInt("IDIOMA",0);
		activity._IDIOMA=idioma;	
		seleccionadoIdioma();
	}

	private void seleccionadoIdioma() {
		idiomaSelected.setPosition(posX[activity._IDIOMA],posY);
	}

	private void abrirJuego(int game) {
		// game is ignored; this always opens a new GamePiano.
		activity.setCurrentScene(new GamePiano(),1);
		
	}
	
/**
 * Not range-checked; the eight callers in crearMenu pass 0–7. The in-memory index and the
 * highlight are updated first, then commit() writes synchronously, and its boolean result is
 * discarded.
 */
protected void changeLanguage(int num) {
	SharedPreferences settings = activity.getSharedPreferences(PREFS_NAME, 0);
	SharedPreferences.Editor editor = settings.edit();
	editor.putInt("IDIOMA", num);
	activity._IDIOMA=num;
	seleccionadoIdioma();
	editor.commit();
}

}
