/*
 * Shows a logo on a black background. A 3.5 s DelayModifier registered on the scene then replaces
 * it with a new MainMenu via activity.setCurrentScene(…, 0). MainMenu is constructed only when the
 * delay ends. A touch press meanwhile just hides the action bar.
 */
package com.sydaza.kidspianolearn;

import android.util.Log;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class Splash extends Scene implements IOnSceneTouchListener{

	BaseActivity activity;

	public Splash(){

		Log.i("GameKids", " Splash()");

		setBackground(new Background(0,0,0));
		activity = BaseActivity.getSharedInstance();
		this.setOnSceneTouchListener(this);
		
		// Placed at 0,0 unscaled.
		Sprite logo = new Sprite(0, 0,activity.mLogoSydaza,activity.getVertexBufferObjectManager());
		this.attachChild(logo);
		
		loadResources();

		// Registered on the scene itself, so it advances with scene updates and fires
		// onModifierFinished once.
		DelayModifier dMod = new DelayModifier(3.5f, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				activity.setCurrentScene(new MainMenu(), 0);
			}

		});
		registerEntityModifier(dMod);
	}

	private void loadResources() {

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent){
		if(pSceneTouchEvent.isActionDown()){			
			activity.hideActionBar();
		}
		// Returning true marks every touch as handled.
		return true;
	}

}
