/*
 * Builds an eight-key toy piano scene whose keys play a note, a spoken color or a spoken number,
 * depending on a mode picked with three buttons. The constructor reads the saved language index,
 * binds the matching sound arrays from the shared activity, then creates the mode buttons, the
 * keys, their overlay labels and one hidden highlight sprite per key. Each key's touch handler
 * reads `_PIANO_MODE` to choose the sound array and flips its own pressed flag. Dragging across
 * keys plays each key once as the finger enters it, by clearing the neighbours' flags. Every press
 * or mode change also spawns a short particle burst, which a one-shot timer detaches again after
 * two seconds.
 */
package com.sydaza.kidspianolearn;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.color.Color;

import android.content.SharedPreferences;

public class GamePiano extends Scene implements IOnSceneTouchListener{
	/**
	 * Copied once when the scene is built, so later changes to the activity's static camera size
	 * do not resize or move anything already placed.
	 */
	int CAMERA_WIDTH = BaseActivity.CAMERA_WIDTH;
	int CAMERA_HEIGHT = BaseActivity.CAMERA_HEIGHT;
	
	/**
	 * Language index read from shared preferences in the constructor; `addSounds` maps 0 to 7 onto
	 * one pair of per-language sound arrays.
	 */
	int _IDIOMA=0;
	/**
	 * Current key mode: 1 plays `soundsColors`, 2 plays `soundsNumeros`, and any other value (0 by
	 * default, set by the first button) plays `soundsMusica`.
	 */
	int _PIANO_MODE=0;
	
	int _NUM_SCENE_TOUCH=0;
	
	
	
	/**
	 * One pressed flag per key, left to right. A flag is set on touch down or when a drag first
	 * enters the key, and cleared on touch up or when a drag enters a neighbouring key. A move
	 * event plays a key only while its flag is false, so holding a finger still on a key does not
	 * replay it.
	 */
	boolean doTouch=false;
	boolean reTouch=false;
	boolean miTouch=false;
	boolean faTouch=false;
	boolean solTouch=false;
	boolean laTouch=false;
	boolean siTouch=false;
	boolean do2Touch=false;
	
	
/**
 * Note samples for the eight keys, index 0 being the leftmost key; filled from the activity in
 * `addSounds`.
 */
public Sound[] soundsMusica = new Sound[8];
/**
 * Both arrays are replaced in `addSounds` by references to the activity's per-language arrays, so
 * they must hold at least eight entries to match the key indices used by the handlers.
 */
public Sound[] soundsColors = new Sound[8];
public Sound[] soundsNumeros = new Sound[8];


/**
 * Number labels and note labels drawn over each key at the same position and scale as the key;
 * only one set, or neither in color mode, is visible at a time.
 */
public Sprite[] spriteNumbers = new Sprite[8];
public Sprite[] spriteNotas = new Sprite[8];


	
	

	/**
	 * Highlight sprites shown over a key while it is pressed. They are filled only at the end of
	 * `afegirTecles`, which is safe because the key handlers that read them run on later touch
	 * events.
	 */
	private Sprite[] teclasTouch = new Sprite[8];
	
	
	/**
	 * Shared activity supplying textures, sounds, preferences and the vertex buffer manager for
	 * every sprite in this scene.
	 */
	BaseActivity activity;
	
	
	
	/**
	 * The order of steps matters. The background is attached first so it draws behind everything.
	 * The language must be read before `addSounds` picks arrays by it. Buttons and keys are
	 * attached after the background, and the highlights are attached last inside `afegirTecles`,
	 * so they draw on top.
	 */
	public GamePiano() {
		
		this.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		
		activity = BaseActivity.getSharedInstance();
		
		// Registers the scene itself for touches that no touch area claims, handled in
		// `onSceneTouchEvent`.
		setOnSceneTouchListener(this);
		resetValues();
		
		
		// Placed at the origin without scaling, so the texture is drawn at its own pixel size from
		// the top-left corner.
		Sprite fondo = new Sprite(0, 0, activity.mPianoFondo, activity.getVertexBufferObjectManager() );
		this.attachChild(fondo);
		
		
		// Reads preference mode 0; if no language was ever stored, `getInt` returns the default 0,
		// and the first branch in `addSounds` applies.
		SharedPreferences setting = activity.getSharedPreferences(MainMenu.PREFS_NAME, 0);
		_IDIOMA = setting.getInt("IDIOMA", 0);
		// The language index is passed to the activity before `addSounds` reads the activity's
		// per-language sound arrays.
		activity.loadPianoLanguage(_IDIOMA);
		
		addSounds();
		afegirBotons();
		afegirTecles();
	}
	
	 /**
	  * Scene-wide touch listener: on every touch down anywhere it asks the activity to hide the
	  * action bar. It returns true in all cases, reporting each event that reaches it as handled.
	  */
	 @Override
	    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	
		 if (pSceneTouchEvent.isActionDown()){
			 activity.hideActionBar();
        }
        return true;                            //note that we handled this event
    }

	/**
	 * Fills `soundsMusica` entry by entry with the activity's eight note sounds. It then points
	 * `soundsColors` and `soundsNumeros` at the activity's arrays for the current language, so
	 * those fields share the activity's arrays rather than copying them.
	 */
	private void addSounds() {
		soundsMusica[0]=activity.mPianoDo;
		soundsMusica[1]=activity.mPianoRe;
		soundsMusica[2]=activity.mPianoMi;
		soundsMusica[3]=activity.mPianoFa;
		soundsMusica[4]=activity.mPianoSol;
		soundsMusica[5]=activity.mPianoLa;
		soundsMusica[6]=activity.mPianoSi;
		soundsMusica[7]=activity.mPianoDo2;
		
		// Each branch tests one language index; for a value outside 0 to 7, none of the branches
		// runs.
		if(_IDIOMA==0){
			soundsColors = activity.mPiano_color_es;
			soundsNumeros = activity.mPiano_es;
		}
		else if(_IDIOMA==1){
			soundsColors = activity.mPiano_color_usa;
			soundsNumeros = activity.mPiano_usa;
		}
		else if(_IDIOMA==2){
			soundsColors = activity.mPiano_color_it;
			soundsNumeros = activity.mPiano_it;
		}
		
		else if(_IDIOMA==3){
			soundsColors = activity.mPiano_color_fr;
			soundsNumeros = activity.mPiano_fr;
		}

		else if(_IDIOMA==4){
			soundsColors = activity.mPiano_color_de;
			soundsNumeros = activity.mPiano_de;
		}
		
		else if(_IDIOMA==5){
			soundsColors = activity.mPiano_color_pt;
			soundsNumeros = activity.mPiano_pt;
		}
		else if(_IDIOMA==6){
			soundsColors = activity.mPiano_color_chino;
			soundsNumeros = activity.mPiano_chino;
		}
		else if(_IDIOMA==7){
			soundsColors = activity.mPiano_color_japo;
			soundsNumeros = activity.mPiano_japo;
		}
		
	}


	/**
	 * Creates the three mode buttons in a row near the top. All three use the scale factors
	 * computed from the first button's texture size, so they only come out the same size if the
	 * three textures share that size.
	 */
	private void afegirBotons() {
		
		
		//MUSICA
		Sprite boton = new Sprite(0, 0, activity.mPianoMusica, activity.getVertexBufferObjectManager() )
        {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
				// Only touch down changes mode. This button sets mode 0, shows the note labels and
				// hides the numbers, and it bursts green particles (color 1) at the touch point.
				if(pSceneTouchEvent.isActionDown()){
					_PIANO_MODE=0;
					createParticles(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(), BaseActivity.getSharedInstance(), 1);
					setNumbersVisible(false);
					setNotesVisible(true);
				}
				// Returning false reports the touch as not handled by this area.
				return false;
			}
        };
        // `CAMERA_WIDTH/8` and `CAMERA_HEIGHT/5` are integer divisions done before dividing by the
        // float texture size. For example, a width of 800 gives a target of 100 units, and a
        // 200-unit-wide texture gets a scale of 0.5.
        float SPRITE_X_SCALE = (CAMERA_WIDTH/8)/boton.getWidth();
        float SPRITE_Y_SCALE = (CAMERA_HEIGHT/5)/boton.getHeight();
		// Scaling around the top-left corner keeps the set position as the sprite's top-left
		// corner, which the layout arithmetic below relies on.
		boton.setScaleCenter(0, 0);
		boton.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
		// Left button: its left edge sits a quarter of the screen in, plus a fifth of its own
		// width. With width 800 and a button width of 100, x = 200 + 20 = 220. The top edge sits
		// at two thirds of the button height.
		boton.setPosition((CAMERA_WIDTH/4)+(boton.getWidthScaled()/5), boton.getHeightScaled()/1.5f);
		
        this.attachChild(boton);
        this.registerTouchArea(boton);
        
        
      //COLORS
      		boton = new Sprite(0, 0, activity.mPianoColors, activity.getVertexBufferObjectManager() )
              {
      			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
      			
      				if(pSceneTouchEvent.isActionDown()){
      					// Color mode hides both label sets, so only the colored keys themselves
      					// are shown.
      					_PIANO_MODE=1;
      					createParticles(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(), BaseActivity.getSharedInstance(), 1);
      					
      					setNumbersVisible(false);
      					setNotesVisible(false);
      					
      				}
      				return false;
      			}
              };
      		boton.setScaleCenter(0, 0);
      		boton.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
      		// Centred horizontally: with width 800 and a button width of 100, x = 400 - 50 = 350.
      		boton.setPosition((CAMERA_WIDTH/2)-(boton.getWidthScaled()/2), boton.getHeightScaled()/1.5f);
      		
              this.attachChild(boton);
              this.registerTouchArea(boton);
              
              
            //NUMEROS
          		boton = new Sprite(0, 0, activity.mPianoNumeros, activity.getVertexBufferObjectManager() )
	              {
	      			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	      			
	      				if(pSceneTouchEvent.isActionDown()){
	      					// Number mode shows the number labels and hides the note labels.
	      					_PIANO_MODE=2;
	      					
	      					createParticles(pSceneTouchEvent.getX(), pSceneTouchEvent.getY(), BaseActivity.getSharedInstance(), 1);
	      					
	      					setNumbersVisible(true);
	      					setNotesVisible(false);
	      				}
	      				return false;
	      			}
	              };
	          		boton.setScaleCenter(0, 0);
	          		boton.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
	          		// Mirror image of the first button: with width 800 and a button width of 100,
	          		// x = 800 - 200 - 100 - 20 = 480, so its right edge at 580 is 220 from the
	          		// right side, matching the left button's 220 margin.
	          		boton.setPosition(CAMERA_WIDTH-(CAMERA_WIDTH/4)-boton.getWidthScaled()-(boton.getWidthScaled()/5), boton.getHeightScaled()/1.5f);
	          		
	          		
	        this.attachChild(boton);
	        this.registerTouchArea(boton);
           
           
           
           
           
	}


	/**
	 * Builds the eight keys from left to right, each with its own anonymous touch handler, plus
	 * its number and note labels, then the highlight sprites. Every key is scaled and spaced using
	 * the first key's scaled width, so equal spacing assumes the eight key textures share one
	 * size.
	 */
	private void afegirTecles() {
		
		
		//TECLES
		
		
		Sprite tecla = new Sprite(0, 0, activity.mPianoRojo, activity.getVertexBufferObjectManager() )
        {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
				// Key 0 handler. The up, down and move cases are tested in that order. Up hides
				// the highlight and clears the flag. Down always plays, even if the flag is
				// already set. Move plays only when the finger has slid in from elsewhere.
				if(pSceneTouchEvent.isActionUp()){
				
					teclasTouch[0].setVisible(false);
					doTouch=false;
					
				}
				else if(pSceneTouchEvent.isActionDown()){
					
					// The mode is read at touch time, so switching mode affects the very next key
					// press without rebuilding anything.
					if(_PIANO_MODE==1)
						soundsColors[0].play();
					else if(_PIANO_MODE==2)
						soundsNumeros[0].play();
					else
						soundsMusica[0].play();
					
					teclasTouch[0].setVisible(true);
					doTouch=true;
					
					// Key presses emit two cyan bursts (color 2) at fixed points, a sixth and five
					// sixths of the way across, a quarter of the way down, regardless of which key
					// was hit.
					createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
				}else if(pSceneTouchEvent.isActionMove()){
					// Entering this key during a drag plays it once. Because the flag is then set,
					// further move events inside the key stay silent until a neighbour or touch up
					// clears it.
					if(!doTouch){
						if(_PIANO_MODE==1)
							soundsColors[0].play();
						else if(_PIANO_MODE==2)
							soundsNumeros[0].play();
						else
							soundsMusica[0].play();
						
						teclasTouch[0].setVisible(true);
						doTouch=true;
						createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
	    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
	    				
	    				// Being the leftmost key, it only has a right-hand neighbour to reset.
	    				// Clearing that neighbour's flag and highlight means sliding back onto the
	    				// neighbour will play it again.
	    				reTouch=false;
	    				teclasTouch[1].setVisible(false);
					}
				
				}
        		return false;
        	}
        };
		
       // The key width is an integer ninth of the camera width; eight keys plus two half-key
       // margins fill nine ninths. For example, with a width of 900 each key is 100 wide.
       float SPRITE_X_SCALE = (CAMERA_WIDTH/9)/tecla.getWidth();
        // Unlike the width, `CAMERA_HEIGHT/1.7f` is a float division, so the key height is not
        // truncated.
        float SPRITE_Y_SCALE = (CAMERA_HEIGHT/1.7f)/tecla.getHeight();
		tecla.setScaleCenter(0, 0);
		tecla.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
        	// Horizontal spacing between key origins equals one scaled key width, so the keys
        	// touch edge to edge.
        	float padingTeclas = tecla.getWidthScaled();
        	// Half a key width of left margin: key i starts at i*width + width/2. With 100-wide
        	// keys, key 0 is at 50 and key 7 at 750, ending at 850 of 900.
        	float mitadTecla =tecla.getWidthScaled()/2;
        	
        	
		// The vertical position uses the same two-thirds-of-height rule as the buttons, so the
		// key's top edge depends on its own scaled height.
		tecla.setPosition((0*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
		this.attachChild(tecla);
		// Only the key itself is a touch area; the labels and highlight drawn over it are not
		// registered, so touches on them reach the key underneath.
		this.registerTouchArea(tecla);//TECLA_DO/
		
		
	    // The label uses the same scale factors as the key and the same position, so it only lines
	    // up exactly when its texture matches the key texture's size.
	    spriteNumbers[0] = new Sprite(0, 0, activity.mPiano1, activity.getVertexBufferObjectManager() );
	    spriteNumbers[0].setScaleCenter(0, 0);
	    spriteNumbers[0].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
	    spriteNumbers[0].setPosition((0*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
	    this.attachChild(spriteNumbers[0]);
	    
	    spriteNotas[0] = new Sprite(0, 0, activity.mPianoNotaDo, activity.getVertexBufferObjectManager() );
	    spriteNotas[0].setScaleCenter(0, 0);
	    spriteNotas[0].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
	    spriteNotas[0].setPosition((0*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
	    this.attachChild(spriteNotas[0]);
	    
		
		
	    
	    
	    
	    
	  //RE
      		tecla = new Sprite(0, 0, activity.mPianoNaranja, activity.getVertexBufferObjectManager() )
	        {
      			
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
				if(pSceneTouchEvent.isActionUp()){
					
					teclasTouch[1].setVisible(false);
					reTouch=false;
					
				}else if(pSceneTouchEvent.isActionDown()){
					
					if(_PIANO_MODE==1)
						soundsColors[1].play();
					else if(_PIANO_MODE==2)
						soundsNumeros[1].play();
					else
						soundsMusica[1].play();
					
					teclasTouch[1].setVisible(true);
					reTouch=true;
					
					createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
					
					
				}else if(pSceneTouchEvent.isActionMove()){
					// Key 1 follows the same pattern as key 0 with index 1. A drag entering it
					// clears both neighbours, keys 0 and 2.
					if(!reTouch){
						if(_PIANO_MODE==1)
							soundsColors[1].play();
						else if(_PIANO_MODE==2)
							soundsNumeros[1].play();
						else
							soundsMusica[1].play();
						
						teclasTouch[1].setVisible(true);
						reTouch=true;
						
						createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
	    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
						
						// Resetting both neighbours, not only the key just left, also covers a
						// drag in either direction, since the code does not track which side the
						// finger came from.
						doTouch=false;
						miTouch=false;
						
						teclasTouch[0].setVisible(false);
						teclasTouch[2].setVisible(false);
						
						
					}
				
				}
        		return false;
        	}
        };
        
        	tecla.setScaleCenter(0, 0);
    		tecla.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
            	
            	
    		tecla.setPosition((1*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    		this.attachChild(tecla);
    		this.registerTouchArea(tecla);//TECLA_RE/
	  
    		
    		spriteNumbers[1] = new Sprite(0, 0, activity.mPiano2, activity.getVertexBufferObjectManager() );
    	    spriteNumbers[1].setScaleCenter(0, 0);
    	    spriteNumbers[1].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
    	    spriteNumbers[1].setPosition((1*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    	    this.attachChild(spriteNumbers[1]);
    	    
    	    spriteNotas[1] = new Sprite(0, 0, activity.mPianoNotaRe, activity.getVertexBufferObjectManager() );
    	    spriteNotas[1].setScaleCenter(0, 0);
    	    spriteNotas[1].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
    	    spriteNotas[1].setPosition((1*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    	    this.attachChild(spriteNotas[1]);
    	   
	    
	    
	    //MI
	    
	    tecla = new Sprite(0, 0, activity.mPianoAmarillo, activity.getVertexBufferObjectManager() )
        {
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
			if(pSceneTouchEvent.isActionUp()){
				
				teclasTouch[2].setVisible(false);
				miTouch=false;
				
			}
			
			else if(pSceneTouchEvent.isActionDown()){
				
				if(_PIANO_MODE==1)
					soundsColors[2].play();
				else if(_PIANO_MODE==2)
					soundsNumeros[2].play();
				else
					soundsMusica[2].play();
				
				teclasTouch[2].setVisible(true);
				miTouch=true;
				
				createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
				
			}else if(pSceneTouchEvent.isActionMove()){
				// Key 2: a drag entering it clears keys 1 and 3.
				if(!miTouch){
					if(_PIANO_MODE==1)
						soundsColors[2].play();
					else if(_PIANO_MODE==2)
						soundsNumeros[2].play();
					else
						soundsMusica[2].play();
					
					teclasTouch[2].setVisible(true);
					miTouch=true;
					createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
    				
    				
    				reTouch=false;
    				faTouch=false;
	    			
	    			teclasTouch[1].setVisible(false);
					teclasTouch[3].setVisible(false);
					
				}
			
			}
    		return false;
    	}
            };
            
         	tecla.setScaleCenter(0, 0);
        		tecla.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
                	
                	
        		tecla.setPosition((2*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
        		this.attachChild(tecla);
        		this.registerTouchArea(tecla);//TECLA_MI/
    	    
        		spriteNumbers[2] = new Sprite(0, 0, activity.mPiano3, activity.getVertexBufferObjectManager() );
        	    spriteNumbers[2].setScaleCenter(0, 0);
        	    spriteNumbers[2].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
        	    spriteNumbers[2].setPosition((2*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
        	    this.attachChild(spriteNumbers[2]);
        	    
        	    spriteNotas[2] = new Sprite(0, 0, activity.mPianoNotaMi, activity.getVertexBufferObjectManager() );
        	    spriteNotas[2].setScaleCenter(0, 0);
        	    spriteNotas[2].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
        	    spriteNotas[2].setPosition((2*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
        	    this.attachChild(spriteNotas[2]);
        	    
	    
	    
	    
	    
	  //FA
        	tecla = new Sprite(0, 0, activity.mPianoVerde, activity.getVertexBufferObjectManager() )
	        {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
				if(pSceneTouchEvent.isActionUp()){
					
					teclasTouch[3].setVisible(false);
					faTouch=false;
					
				}
				else if(pSceneTouchEvent.isActionDown()){
					if(_PIANO_MODE==1)
						soundsColors[3].play();
					else if(_PIANO_MODE==2)
						soundsNumeros[3].play();
					else
						soundsMusica[3].play();
					
					teclasTouch[3].setVisible(true);
					faTouch=true;
					
					createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
					
				}else if(pSceneTouchEvent.isActionMove()){
					// Key 3: a drag entering it clears keys 2 and 4.
					if(!faTouch){
						
						if(_PIANO_MODE==1)
							soundsColors[3].play();
						else if(_PIANO_MODE==2)
							soundsNumeros[3].play();
						else
							soundsMusica[3].play();
						
						teclasTouch[3].setVisible(true);
						faTouch=true;
						
						createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
	    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
						
						
						miTouch=false;
						solTouch=false;
						
						teclasTouch[2].setVisible(false);
						teclasTouch[4].setVisible(false);
						
						
					}
				
				}
        		return false;
        	}
        };
        
        	tecla.setScaleCenter(0, 0);
    		tecla.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
            	
            	
    		tecla.setPosition((3*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    		this.attachChild(tecla);
    		this.registerTouchArea(tecla);//TECLA_FA/
    	    
    		spriteNumbers[3] = new Sprite(0, 0, activity.mPiano4, activity.getVertexBufferObjectManager() );
    	    spriteNumbers[3].setScaleCenter(0, 0);
    	    spriteNumbers[3].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
    	    spriteNumbers[3].setPosition((3*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    	    this.attachChild(spriteNumbers[3]);
    	    
    	    spriteNotas[3] = new Sprite(0, 0, activity.mPianoNotaFa, activity.getVertexBufferObjectManager() );
    	    spriteNotas[3].setScaleCenter(0, 0);
    	    spriteNotas[3].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
    	    spriteNotas[3].setPosition((3*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    	    this.attachChild(spriteNotas[3]);
    	    
	    
	    
	    
	    
	    //SOL
	    
	    tecla = new Sprite(0, 0, activity.mPianoTurquesa, activity.getVertexBufferObjectManager() )
        {
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
			
			
			if(pSceneTouchEvent.isActionUp()){
				
				teclasTouch[4].setVisible(false);
				solTouch=false;
				
			}
			
		
			else if(pSceneTouchEvent.isActionDown()){
				
				if(_PIANO_MODE==1)
					soundsColors[4].play();
				else if(_PIANO_MODE==2)
					soundsNumeros[4].play();
				else
					soundsMusica[4].play();
				
				teclasTouch[4].setVisible(true);
				solTouch=true;
				
				createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
				
			
			}else if(pSceneTouchEvent.isActionMove()){
				// Key 4: a drag entering it clears keys 3 and 5.
				if(!solTouch){
					
					if(_PIANO_MODE==1)
						soundsColors[4].play();
					else if(_PIANO_MODE==2)
						soundsNumeros[4].play();
					else
						soundsMusica[4].play();
					
					teclasTouch[4].setVisible(true);
					solTouch=true;
					createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
					
					
					faTouch=false;
					laTouch=false;
					
					teclasTouch[3].setVisible(false);
					teclasTouch[5].setVisible(false);
					
				}
			
			}
    		return false;
    	}
            };
            
         	tecla.setScaleCenter(0, 0);
        		tecla.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
                	
                	
        		tecla.setPosition((4*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
        		this.attachChild(tecla);
        		this.registerTouchArea(tecla);//TECLA_SOL/
    	    
        		spriteNumbers[4] = new Sprite(0, 0, activity.mPiano5, activity.getVertexBufferObjectManager() );
        	    spriteNumbers[4].setScaleCenter(0, 0);
        	    spriteNumbers[4].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
        	    spriteNumbers[4].setPosition((4*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
        	    this.attachChild(spriteNumbers[4]);
        	    
        	    spriteNotas[4] = new Sprite(0, 0, activity.mPianoNotaSol, activity.getVertexBufferObjectManager() );
        	    spriteNotas[4].setScaleCenter(0, 0);
        	    spriteNotas[4].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
        	    spriteNotas[4].setPosition((4*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
        	    this.attachChild(spriteNotas[4]);
        	    
	    
	    
	    
	  //LA
        	tecla = new Sprite(0, 0, activity.mPianoAzul, activity.getVertexBufferObjectManager() )
	        {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				
				if(pSceneTouchEvent.isActionUp()){
					
					teclasTouch[5].setVisible(false);
					laTouch=false;
					
				}

				else if(pSceneTouchEvent.isActionDown()){
					
					if(_PIANO_MODE==1)
						soundsColors[5].play();
					else if(_PIANO_MODE==2)
						soundsNumeros[5].play();
					else
						soundsMusica[5].play();
					
					teclasTouch[5].setVisible(true);
					laTouch=true;
					
					createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
					
					
				}else if(pSceneTouchEvent.isActionMove()){
					// Key 5: a drag entering it clears keys 4 and 6.
					if(!laTouch){
						
						if(_PIANO_MODE==1)
							soundsColors[5].play();
						else if(_PIANO_MODE==2)
							soundsNumeros[5].play();
						else
							soundsMusica[5].play();
						
						teclasTouch[5].setVisible(true);
						laTouch=true;
						
						createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
	    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
					
						
						solTouch=false;
						siTouch=false;
						
						teclasTouch[4].setVisible(false);
						teclasTouch[6].setVisible(false);
						
						
					}
				
				}
        		return false;
        	}
        };
        
        	tecla.setScaleCenter(0, 0);
    		tecla.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
            	
            	
    		tecla.setPosition((5*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    		this.attachChild(tecla);
    		this.registerTouchArea(tecla);//TECLA_LA/
    	    
    		spriteNumbers[5] = new Sprite(0, 0, activity.mPiano6, activity.getVertexBufferObjectManager() );
    	    spriteNumbers[5].setScaleCenter(0, 0);
    	    spriteNumbers[5].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
    	    spriteNumbers[5].setPosition((5*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    	    this.attachChild(spriteNumbers[5]);
    	    
    	    spriteNotas[5] = new Sprite(0, 0, activity.mPianoNotaLa, activity.getVertexBufferObjectManager() );
    	    spriteNotas[5].setScaleCenter(0, 0);
    	    spriteNotas[5].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
    	    spriteNotas[5].setPosition((5*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    	    this.attachChild(spriteNotas[5]);
    	    
	    
	    
	    
	    
	    
	    //SI
	    
	    
	    tecla = new Sprite(0, 0, activity.mPianoRosa, activity.getVertexBufferObjectManager() )
        {
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
			
			if(pSceneTouchEvent.isActionUp()){
				
				teclasTouch[6].setVisible(false);
				siTouch=false;
				
			}
			else if(pSceneTouchEvent.isActionDown()){
				
				if(_PIANO_MODE==1)
					soundsColors[6].play();
				else if(_PIANO_MODE==2)
					soundsNumeros[6].play();
				else
					soundsMusica[6].play();
				
				teclasTouch[6].setVisible(true);
				siTouch=true;
				
				createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
				
			}else if(pSceneTouchEvent.isActionMove()){
				// Key 6: a drag entering it clears keys 5 and 7.
				if(!siTouch){
					
					if(_PIANO_MODE==1)
						soundsColors[6].play();
					else if(_PIANO_MODE==2)
						soundsNumeros[6].play();
					else
						soundsMusica[6].play();
					
					teclasTouch[6].setVisible(true);
					siTouch=true;
					createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
					
					
					laTouch=false;
					do2Touch=false;
					
					teclasTouch[5].setVisible(false);
					teclasTouch[7].setVisible(false);
					
					
				}
			
			}
    		return false;
    	}
            };
            
         	tecla.setScaleCenter(0, 0);
        		tecla.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
                	
                	
        		tecla.setPosition((6*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
        		this.attachChild(tecla);
        		this.registerTouchArea(tecla);//TECLA_SI/
    	    
        		
        		spriteNumbers[6] = new Sprite(0, 0, activity.mPiano7, activity.getVertexBufferObjectManager() );
        	    spriteNumbers[6].setScaleCenter(0, 0);
        	    spriteNumbers[6].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
        	    spriteNumbers[6].setPosition((6*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
        	    this.attachChild(spriteNumbers[6]);
        	    
        	    spriteNotas[6] = new Sprite(0, 0, activity.mPianoNotaSi, activity.getVertexBufferObjectManager() );
        	    spriteNotas[6].setScaleCenter(0, 0);
        	    spriteNotas[6].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
        	    spriteNotas[6].setPosition((6*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
        	    this.attachChild(spriteNotas[6]);
        	    
	    
	    
	    
	    
	    
	  //DO
        	tecla = new Sprite(0, 0, activity.mPianoGris, activity.getVertexBufferObjectManager() )
	        {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				
				if(pSceneTouchEvent.isActionUp()){
					
					teclasTouch[7].setVisible(false);
					do2Touch=false;
					
				}
				
				else if(pSceneTouchEvent.isActionDown()){
					
					if(_PIANO_MODE==1)
						soundsColors[7].play();
					else if(_PIANO_MODE==2)
						soundsNumeros[7].play();
					else
						soundsMusica[7].play();
					
					teclasTouch[7].setVisible(true);
					do2Touch=true;
					
					createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
					createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
					
				}else if(pSceneTouchEvent.isActionMove()){
					// Key 7, the rightmost key, has only key 6 to its left to reset when a drag
					// enters it.
					if(!do2Touch){
						
						if(_PIANO_MODE==1)
							soundsColors[7].play();
						else if(_PIANO_MODE==2)
							soundsNumeros[7].play();
						else
							soundsMusica[7].play();
						
						teclasTouch[7].setVisible(true);
						do2Touch=true;
						createParticles(CAMERA_WIDTH/6, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
	    				createParticles((CAMERA_WIDTH/6)*5, CAMERA_HEIGHT/4, BaseActivity.getSharedInstance(), 2);
					
						
						siTouch=false;
						
						teclasTouch[6].setVisible(false);
						
						
						
					}
				
				}
        		return false;
        	}
        };
        
        	tecla.setScaleCenter(0, 0);
    		tecla.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
            	
            	
    		tecla.setPosition((7*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    		this.attachChild(tecla);
    		this.registerTouchArea(tecla);//TECLA_DO2/
    	    
    		
    		spriteNumbers[7] = new Sprite(0, 0, activity.mPiano8, activity.getVertexBufferObjectManager() );
    	    spriteNumbers[7].setScaleCenter(0, 0);
    	    spriteNumbers[7].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
    	    spriteNumbers[7].setPosition((7*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    	    this.attachChild(spriteNumbers[7]);
    	    
    	    // The top key reuses the first key's note texture, since both are labelled with the
    	    // same note name one octave apart.
    	    spriteNotas[7] = new Sprite(0, 0, activity.mPianoNotaDo, activity.getVertexBufferObjectManager() );
    	    spriteNotas[7].setScaleCenter(0, 0);
    	    spriteNotas[7].setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
    	    spriteNotas[7].setPosition((7*padingTeclas)+mitadTecla, tecla.getHeightScaled()/1.5f);
    	    this.attachChild(spriteNotas[7]);
    	    
	    
	    
	    // Creates one hidden highlight per key index. Because they are attached after every key
	    // and label, they draw above them when made visible.
	    for(int i=0; i<8; i++){
	    	
	    	Sprite tecla_touch = new Sprite(0, 0, activity.mPianoTouch, activity.getVertexBufferObjectManager() );
	    	tecla_touch.setScaleCenter(0, 0);
	 	   tecla_touch.setScale(SPRITE_X_SCALE, SPRITE_Y_SCALE);
	 	  // Offset by half of the highlight's own scaled width rather than `mitadTecla`, then
	 	  // stepped by the key spacing.
	 	  tecla_touch.setPosition((tecla_touch.getWidthScaled()/2)+i*padingTeclas, tecla_touch.getHeightScaled()/1.5f);
	 	   tecla_touch.setVisible(false);
	 	   this.attachChild(tecla_touch);
	 	   
	 	   // Stores each highlight at the same index as its key, which is the index every handler
	 	   // uses for `setVisible`.
	 	   teclasTouch[i]=tecla_touch;
	    }
	   
		  // The scene starts in mode 0 with the note labels visible, so only the number labels are
		  // hidden here.
		  setNumbersVisible(false);
	    
	}
	
	
	/**
	 * Sets the visibility of all eight number labels at once; the labels must already exist, so
	 * this may only be called after `afegirTecles` has run.
	 */
	private void setNumbersVisible(boolean b){
		
		spriteNumbers[0].setVisible(b);
		spriteNumbers[1].setVisible(b);
		spriteNumbers[2].setVisible(b);
		spriteNumbers[3].setVisible(b);
		spriteNumbers[4].setVisible(b);
		spriteNumbers[5].setVisible(b);
		spriteNumbers[6].setVisible(b);
		spriteNumbers[7].setVisible(b);
			
	}private void setNotesVisible(boolean b){
		
		// Same as `setNumbersVisible`, but for the eight note labels.
		spriteNotas[0].setVisible(b);
		spriteNotas[1].setVisible(b);
		spriteNotas[2].setVisible(b);
		spriteNotas[3].setVisible(b);
		spriteNotas[4].setVisible(b);
		spriteNotas[5].setVisible(b);
		spriteNotas[6].setVisible(b);
		spriteNotas[7].setVisible(b);
			
	}
	
	
	/**
	 * Called from the constructor to detach any child scene before the piano content is built.
	 */
	public void resetValues(){
		// remove any child scene
		this.clearChildScene();

	}


	
	/**
	 * Spawns a burst of small squares at (posX, posY) and schedules its removal. Color 1 gives 25
	 * green squares and is used by the mode buttons. Any other value gives cyan squares, with 15
	 * of them when color is 2 as the keys use it. The activity parameter shadows the field of the
	 * same name and supplies the vertex buffer manager for the squares.
	 */
	private void createParticles(final float posX, final float posY, final SimpleLayoutGameActivity activity, final int color) {
		
		int mNumPart=25;
		// Lifetime in seconds, shared by the alpha fade, the rotation and the removal timer.
		int mTimePart=2;
		
		if(color==2)mNumPart=15;
		
		
		PointParticleEmitter particleEmitter = new PointParticleEmitter(posX, posY);
		
		// The factory ignores the spawn coordinates it is passed and places each square at the
		// captured posX and posY, which are the same point the emitter uses.
		IEntityFactory<Rectangle> recFact = new IEntityFactory<Rectangle>() {
            public Rectangle create(final float pX, final float pY) {
            	
                    Rectangle rect = new Rectangle(posX, posY, 10, 10, activity.getVertexBufferObjectManager());
                    
                    if(color==1)
                    	rect.setColor(0.34f, 0.86f, 0.12f);
                    else rect.setColor(Color.CYAN);
                    
                    return rect;
            }
		};
		
		// The minimum and maximum rate are both 500 per second, capped at `mNumPart` particles.
		// For example, 25 squares at 500 per second are all emitted within about 0.05 s.
		final ParticleSystem<Rectangle> particleSystem = new ParticleSystem<Rectangle>(recFact, particleEmitter, 500f, 500f, mNumPart);
		
		// Each square gets a random velocity of up to 50 units per second on each axis, in either
		// direction, spreading the burst outward.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Rectangle>(-50.0f, 50.0f, -50.0f, 50.0f));
		// Opacity falls from 1 to 0 between 0 s and 0.6 × 2 = 1.2 s, so the squares are already
		// invisible for the remaining 0.8 s before the timer removes them.
		particleSystem.addParticleModifier(new AlphaParticleModifier<Rectangle>(0.0f, (0.60f * mTimePart), 1.0f, 0.0f));
		// Each square turns a full 360 degrees over the whole two-second lifetime.
		particleSystem.addParticleModifier(new RotationParticleModifier<Rectangle>(0.0f, mTimePart, 0, 360));
		// Attaching directly to the scene places the burst above all sprites attached earlier.
		GamePiano.this.attachChild(particleSystem);
		
		// remove the particles once their lifetime has passed
		final TimerHandler timerParticules = new TimerHandler(mTimePart, new ITimerCallback() {
		    // Runs once after `mTimePart` seconds, on the engine's update thread.
		    @Override
		    public void onTimePassed(final TimerHandler pTimerHandler) {
		    	
		    	// Detaching the system removes all its squares at once, so bursts do not pile up
		    	// as children while keys are pressed repeatedly.
		    	particleSystem.detachSelf();
		    	GamePiano.this.sortChildren();
		    	// Removes this timer from the scene's update handlers so it is not kept after the
		    	// burst is gone.
		    	GamePiano.this.unregisterUpdateHandler(pTimerHandler);
		    	
		    }
		});
		
		// The timer is registered on the scene, so it only advances while this scene is being
		// updated.
		GamePiano.this.registerUpdateHandler(timerParticules);
		
	}
	
}
