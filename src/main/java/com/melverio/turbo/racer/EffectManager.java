/*
 * Keeps a pool of effects for one runner, treating any entry of type 0 as a free slot and growing
 * the list when none is free. update spawns trail effects on a cooldown chosen from the owner's
 * boost flag and state, then advances every pooled effect and the separate aura. The two draw
 * methods split the pool by type, so types 3 and 5 go in one pass and all other types in the
 * other.
 */
package com.melverio.turbo.racer;

import com.melverio.turbo.GameClock;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class EffectManager {
	private ArrayList<Effect> effects;
	private int cooldown = 0;
	private Effect aura;
	private Runner owner;

	public EffectManager(Runner owner){
		this.owner = owner;
		effects = new ArrayList<Effect>();
		for(int i = 0; i < 7; i ++){
			effects.add(new Effect(owner));
		}
		aura = new Effect(owner).setType(6);
	}

	public void resetEffects(){
		for( int i = 0; i < effects.size(); i ++){
			effects.get(i).setType(0);
		}
	}

	public void spawn(int type) {
		for( int i = 0; i < effects.size(); i ++){
			if( effects.get(i).getType() == 0 ){
				 effects.get(i).setType(type);
				 return;
			}
		}
		// With every slot busy, the pool grows; nothing shown ever removes entries, and
		// resetEffects only marks them free.
		effects.add(new Effect(owner).setType(type));
	}

	public void drawBack(GL10 gl){
		for( int i = 0; i < effects.size(); i ++){
			if( effects.get(i).getType() != 3 
				&& effects.get(i).getType() != 5){
				 effects.get(i).draw(gl);
			}
		}
	}

	public void update() {
		cooldown -= GameClock.getDelta();
		if( cooldown < 0 ){
			if(owner.isHud()){
				cooldown += 80; 
			}else{
				cooldown += 120;
			}
			if(owner.isBoosting()){
				spawn(5);
			}else if (owner.getState() == 1 || owner.getState() == 4){
				spawn(3);
			}
		}
		for( int i = 0; i < effects.size(); i ++){
			 effects.get(i).update();
		}
		aura.update();
	}

	public void drawFront(GL10 gl) {
		for( int i = 0; i < effects.size(); i ++){
			if( effects.get(i).getType() == 3 
					|| effects.get(i).getType() == 5){
				 effects.get(i).draw(gl);
			}
		}
	}

	public void drawAura(GL10 gl) {
		aura.draw(gl);
	}
}
