/*
 * Simulates one racer on a track level. spawn must run first: it loads attribute values, sizes the
 * hitbox and resets all motion state. Each update then drains timers, applies queued jump, shot
 * and boost requests, eases speed toward its target, applies gravity, resolves landing against
 * segments and hits against obstacles, and respawns the runner after it falls below the track.
 * Input methods mostly set flags or counters that the next update consumes, and applyTrigger lets
 * another runner's shot stun this one or swap places with it. Most statistics and sounds depend on
 * hasHud.
 */
package com.melverio.turbo.racer;

import android.graphics.Rect;

import com.melverio.app.gl.AlignedSprite;
import com.melverio.app.gl.Drawable;
import com.melverio.app.gl.util.MathUtil;
import com.melverio.turbo.GameClock;
import com.melverio.turbo.GameStats;
import com.melverio.turbo.SoundIds;
import com.melverio.turbo.game.Stage;
import com.melverio.turbo.game.Statistics;
import com.melverio.turbo.game.TrackLevel;
import com.melverio.turbo.game.ViewBounds;
import com.melverio.turbo.game.event.Counter;
import com.melverio.turbo.game.event.EventListener;
import com.melverio.turbo.game.event.EventSink;
import com.melverio.turbo.game.track.Obstacle;
import com.melverio.turbo.game.track.Segment;
import com.melverio.turbo.graphics.texture.TextureFactory;
import com.melverio.turbo.level.Achievements;
import com.melverio.turbo.level.AttributeTable;
import com.melverio.turbo.level.SkillFormulas;
import com.melverio.turbo.ui.Hud;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Runner {
	
	public float posX;
    public float posY;
    /**
     * Records pickups from obstacle types 1, 3 and 4, and its nextShot picks the shot type when a
     * shot fires.
     */
    private ComboState combo;
    private boolean boosting;
    /**
     * Time left before a non-turbo boost may be queued again. Each boost sets it to
     * stats.cooldown, and getProgress maps it onto 0 to 1000.
     */
    private int cooldown;
    private boolean boostPending;
    private boolean hasHud;
    private boolean shotPending;
    /**
     * When set, boost skips every check, and the boost lasts 1000000 time units at five times
     * boostAmount.
     */
    public boolean turbo = false;
    private Attributes stats = new Attributes();
    /**
     * updateEnergy never raises this past 100. useItem spends all of it, and a respawn lifts it to
     * at least 15.
     */
    public int energy;
    private EventListener listener;
    private int startDelay;
    protected int speed;
    private boolean done;
    protected int curSpeed;
    protected int targetSpeed;
    /**
     * Vertical velocity with up as positive: a jump sets 550, gravity lowers it, and a fall below
     * -100 on bounds.bottom ends the run.
     */
    protected int vy;
    /**
     * 0 after landing, 1 for a jump queued by jump(), 2 while airborne, and 3 while waiting for a
     * respawn.
     */
    protected int mode;
    protected Stage stage;
    protected int segment;
    protected int index;
    protected float drawX;
    protected float drawY;
    /**
     * 0 is normal, 1 follows obstacle type 0, 2 and 3 follow shot types 1 and 3, and 4 follows
     * obstacle type 2.
     */
    protected int state;
    /**
     * Time left in state 1, 2 or 3. When it runs out, tickTimers calls resetState. It also drives
     * the overlay alpha.
     */
    private int stunTicks;
    private int freezeTicks;
    private int boostTicks;
    /**
     * 100 means the current dash bonus has not yet been scaled. The first jump in state 4 replaces
     * it with maxCombo.
     */
    private int multiplier;
    protected int extraBonus;
    protected int bonus;
    private EventSink sink;
    private Counter counter;
    private float scale;
    private int comboCount;
    private int streak;
    private float alpha;
    private int jumpCount;
    long timeAccum;
    protected TrackLevel level;
    protected ArrayList<Segment> segments;
    protected ArrayList<Obstacle> obstacles;
    private boolean finished;
    private Drawable texture;
    private AlignedSprite frameSprite;
    private int frame;
    private int animTime;
    protected int offsetX;
    protected int rectWidth;
    protected int rectHeight;
    protected Rect bounds;
    private int maxJumps;
    private int baseSpeed;
    protected int boostSpeed;
    private int hitRange;
    private int boostAmount;
    private int comboBonus;
    private int rushDuration;
    private int bonusPerCombo;
    private int dashDist;
    private int pushDist;
    private int maxCombo;
    protected int gravity;
    private EffectManager effects;
    private int idleTicks;

    public Runner(TrackLevel level, Stage stage){
    	this(level, stage, false);
    }
    
    public Runner(TrackLevel level, Stage stage, boolean hasHud){
        
        this.stage = stage;
        this.level = level;
        segments = level.getSegments();
    	obstacles = level.getObstacles();
    	texture = TextureFactory.getTexture(3);
    	frameSprite = TextureFactory.getSprite(3);
    	bounds = new Rect();
    	combo = new ComboState();
    	effects = new EffectManager(this);
    	this.hasHud = hasHud;
    }
    
    /**
     * Counts time spent with mode 1 or 2 and keeps the longest run in Statistics.values[14], in
     * units of 100 time units. For example, 250 units in the air records 2.
     */
    private void updateIdleStat(){
    	if( mode == 0 || mode == 3 ){
    		idleTicks = 0;
    	} else {
    		idleTicks += GameClock.getDelta();
    		if( Statistics.values[14] < idleTicks / 100 ){
    			Statistics.values[14] = idleTicks / 100;
    		}
    	}
    }
    
    /**
     * alpha tracks stunTicks / 200. It drops at once when above that value but climbs at most
     * delta / 200 per call. For example, stunTicks 100 gives a target of 0.5, reached over about
     * 100 time units.
     */
    private void tickTimers(){
        if (stunTicks > 0) {
            if(alpha < (float)stunTicks / 200){
            	if(alpha < 1.0f){
            		alpha += GameClock.getDelta() / 200f;
            	}
            }else{
            	alpha = (float)stunTicks / 200;
            }
            stunTicks -= GameClock.getDelta();
            if (stunTicks <= 0) {
                resetState();
            }
        }
        if (boostTicks > 0) {
            boostTicks -= GameClock.getDelta();
            if (boostTicks <= 0) {
                endBoost();
            }
        }
        if (freezeTicks > 0) {
            freezeTicks -= GameClock.getDelta();
            if (freezeTicks <= 0) {
                clearFreeze();
            }
        }
    }
    
    private void endBoost(){
        boostTicks = 0;
        boosting = false;
        boostSpeed = 0;
    }

    /**
     * Ending state 4 or 1 is reported to the counter first, so callers read the old state before
     * overwriting it. Multiplier, boost and freeze are left alone.
     */
    private void resetState() {
    	if(hasHud){
            if (state == 4) {
            	counter.increment(2);
                fireEvent(3, 0);
            }
            else if (state == 1) {
            	counter.increment(0);
            } 
    	}
        stunTicks = 0;
        speed = this.baseSpeed;
        bonus = 0;
        state = 0;
    }
    
    private void clearFreeze(){
        extraBonus = 0;
        energy = 0;
        freezeTicks = 0;
        finished = false;
        GameClock.sounds.stop(SoundIds.COMBO_LOOP);
    }

    /**
     * One energy point per interval. For example, bpm 120 gives 60000 / 120 = 500 time units.
     * timeAccum is reset to 0 rather than reduced, so any overshoot past the interval is dropped.
     */
    private void updateEnergy() {
        long interval = 60000 / stats.bpm;
        timeAccum = timeAccum + GameClock.getDelta();
        if (timeAccum > interval){
        	timeAccum = 0;
        	if(energy < 100){
        		energy++;
        	}
        }
    }

    /**
     * Tests only the obstacle at index. index advances on a hit or once the runner's left edge
     * passes the obstacle's right edge, so each obstacle is handled at most once, in list order.
     */
    private void checkHits() {
        if (this.index < obstacles.size()) {
            Obstacle obstacle = obstacles.get(this.index);
            Rect rect = obstacle.getBounds();
            if (Rect.intersects(rect, bounds)) {
            	if(hasHud){
            		Statistics.values[4] ++;
            	}
                switch (obstacle.getType()) {
                case 0:
                    // streak is read before resetState, because resetState sets state to 0.
                    if (state == 1) {
                        streak++;
                    } else {
                        streak = 0;
                    }
                    resetState();
                    if(hasHud){
	                    if( Statistics.values[5] < streak + 1 ){
	                    	Statistics.values[5] = streak + 1;
	                    }
	                    counter.recordLevel(0, streak + 1);
                    }
                    state = 1;
                    alpha = 0;
                    // For example, comboBonus 200, streak 2 and bonusPerCombo 50 give 200 + 200 *
                    // 2 * 50 / 100 = 400.
                    bonus = this.comboBonus + this.comboBonus * streak * this.bonusPerCombo / 100;
                    stunTicks = this.rushDuration;
                    if(hasHud){
	                    fireEvent(0, this.rushDuration);
	                    GameClock.sounds.play(SoundIds.SPEED_UP);
	                    reportEvent(SkillFormulas.getLevelValue(2, streak), streak, bounds.bottom);
	                    switch (streak) {
	                    case 1:
	                        GameClock.sounds.play(SoundIds.LEVEL_2);
	                        break;
	                    case 2:
	                        GameClock.sounds.play(SoundIds.LEVEL_3);
	                        break;
	                    case 3:
	                        GameClock.sounds.play(SoundIds.LEVEL_4);
	                        break;
	                    case 4:
	                        GameClock.sounds.play(SoundIds.LEVEL_5);
	                        break;
	                    }
                    }
                    break;
                case 1:
                    combo.record(1);
                    if(hasHud){
                    	GameClock.sounds.play(SoundIds.PICKUP);
                    	reportEvent(SkillFormulas.getLevelValue(1, 0), 0, bounds.bottom);
                    }
                    break;
                case 2:
                    if (state == 4) {
                        comboCount++;
                    }else{
                        comboCount = 0;
                    }
                    // comboCount was taken from the old state above. Any boost ends here, and
                    // curSpeed jumps straight to the new target instead of easing.
                    resetState();
                    endBoost();
                    state = 4;
                    mode = 2;
                    alpha = 0;
                    stunTicks = 0;
                    multiplier = 100;
                    bonus = this.dashDist;
                    computeSpeed();
                    curSpeed = targetSpeed;
                    // Launches upward by pushDist. jumpCount 0 makes the next jump free.
                    vy = this.pushDist;
                    jumpCount = 0;
                    
                    if(hasHud){
	                    if( Statistics.values[6] < comboCount + 1 ){
	                    	Statistics.values[6] = comboCount + 1;
	                    }
                    	counter.recordLevel(2, comboCount + 1);
	                    fireEvent(3, 999999);
	                    GameClock.sounds.play(SoundIds.MOMENTUM);
	                    switch (comboCount) {
	                    case 1:
	                        GameClock.sounds.play(SoundIds.LEVEL_2);
	                        break;
	                    case 2:
	                        GameClock.sounds.play(SoundIds.LEVEL_3);
	                        break;
	                    case 3:
	                        GameClock.sounds.play(SoundIds.LEVEL_4);
	                        break;
	                    case 4:
	                        GameClock.sounds.play(SoundIds.LEVEL_5);
	                        break;
	                    }
	                    reportEvent(SkillFormulas.getLevelValue(1, comboCount), comboCount, bounds.bottom);
                    }
                    break;
                case 3:
                    combo.record(3);
                    if(hasHud){
                    	GameClock.sounds.play(SoundIds.PICKUP);
                    	reportEvent(SkillFormulas.getLevelValue(1, 0), 0, bounds.bottom);
                    }
                    break;

                case 4:
                    combo.record(2); 
                    if(hasHud){
                    	GameClock.sounds.play(SoundIds.PICKUP);
                    	reportEvent(SkillFormulas.getLevelValue(1, 0), 0, bounds.bottom);
                    }
                    break;
                }
                this.index++;
            } else if (bounds.left > obstacles.get(this.index).getBounds().right) {
                this.index++;
            }
        }
    }    

    /**
     * Sum of all speed sources. For example, speed 300, scale 0.1, bonus 0, boostSpeed 200 and
     * extraBonus 0 give 300 + 30 + 200 = 530.
     */
    private void computeSpeed() {
        this.targetSpeed = speed + (int)(speed * scale) + bonus + boostSpeed + extraBonus;
    }
    
    /**
     * The box reaches offsetX left of x and rectWidth right of it, and runs from y up to y +
     * rectHeight. Coordinates are truncated to int.
     */
    private void setBounds(float x, float y) {
        int l = (int) x;
        int t = (int) y;
        bounds.left = (l - offsetX);
        bounds.right = (l + rectWidth);
        bounds.top = t;
        bounds.bottom = (t + rectHeight);
    }

    private void fireEvent(int event, int value) {
        if (this.listener != null) {
            this.listener.onEvent(event, value);
        }
    }
    
    /**
     * spawn must set isPlayer first. Players read rows 0 to 3 and others rows 4 to 7; rows 8 to 20
     * are shared. params must hold at least 21 entries.
     */
    private void loadAttributes(int[] params){
    	int base = 0;
    	if(!isPlayer){
    		base = 4;
    	}
    	stats.startEnergy = AttributeTable.getRow(base + 0).values[params[base + 0]];
    	stats.bpm = AttributeTable.getRow(base + 0).secondaryValues[params[base + 0]];
    	stats.hitRangePower = AttributeTable.getRow(base + 1).values[params[base + 1]];
    	if(GameStats.speedOverride > 0){
    		stats.comboWindow = GameStats.speedOverride;
    	}else{
    		stats.comboWindow = AttributeTable.getRow(base + 1).secondaryValues[params[base + 1]];
    	}
    	stats.hitCost = AttributeTable.getRow(base + 1).tertiaryValues[params[base + 1]];
    	stats.stunDuration = AttributeTable.getRow(base + 2).values[params[base + 2]];
    	stats.respawnDelay = AttributeTable.getRow(base + 2).secondaryValues[params[base + 2]];
    	stats.baseSpeed = AttributeTable.getRow(base + 3).values[params[base + 3]];
    	stats.comboPower = AttributeTable.getRow(8).values[params[8]];
    	stats.rushPower = AttributeTable.getRow(9).values[params[9]];
        stats.bonusPerCombo = AttributeTable.getRow(10).values[params[10]];
        stats.dashPower = AttributeTable.getRow(12).values[params[12]];
        stats.pushPower = AttributeTable.getRow(11).values[params[11]];
        stats.maxCombo = AttributeTable.getRow(13).values[params[13]];
        stats.jumpCost = AttributeTable.getRow(14).values[params[14]];
        stats.boostCost = AttributeTable.getRow(15).values[params[15]];
        stats.cooldown = AttributeTable.getRow(16).values[params[16]];
        stats.boostPower = AttributeTable.getRow(17).values[params[17]];
        stats.fullEnergy = AttributeTable.getRow(18).values[params[18]];
        stats.freezeDuration = AttributeTable.getRow(20).values[params[20]];
        stats.extraPower = AttributeTable.getRow(19).values[params[19]];
        
        //percent 
        stats.extraPower = (stats.extraPower + 100) * 300 / 100;

        maxJumps = 2;
        // Percent bonus on a base value. For example, stats.baseSpeed 20 gives (20 + 100) * 300 /
        // 100 = 360.
        baseSpeed = (stats.baseSpeed + 100) * 300 / 100;
        hitRange = (stats.hitRangePower + 100) * 800 / 100;
        boostAmount = (stats.boostPower + 100) * 200 / 100;
        comboBonus = (stats.comboPower + 100) * 200 / 100;
        rushDuration = (stats.rushPower + 100) * 2500 / 100;
        bonusPerCombo = stats.bonusPerCombo;
        dashDist = (stats.dashPower + 100) * 250 / 100;
        // Grows with the square root. pushPower 0 gives 750, and pushPower 300 gives 750 * 2 =
        // 1500.
        pushDist = (int)( 750 * Math.sqrt((stats.pushPower + 100) / 100f));
        maxCombo = stats.maxCombo;
    }
    
    /**
     * While the item is active, any cost passes.
     */
    private boolean hasEnergy(int cost) {
    	return isItemActive() || energy >= cost;
    }
    
    private void drawSprite(GL10 gl){
        if (mode == 0 || boosting) {
	        frameSprite.setFrame(frame);
	        frameSprite.draw(gl);
        } else {
        	texture.draw(gl);
        }
    }
    
    /**
     * Free during the item. When energy falls short, nothing is deducted and false is returned.
     */
    private boolean consumeEnergy(int amount) {
        if (isItemActive()) {
            return true;
        }
        if (energy < amount) {
            return false;
        }
        energy -= amount;
        if(hasHud){
        	Statistics.values[13] += amount;
        	GameStats.counters[3] += amount;
        	Achievements.unlock(3);
        }
        return true;
    }

    
    /**
     * Resolves overlap with one segment. dx is how far the right edge has passed the segment's
     * left edge, and dy is how far the top sits below the segment's bottom. The smaller depth
     * decides the push. For example, dx 5 and dy 20 is a wall: stop and move back 5. dx 30 and dy
     * 4 is a landing: lift by 4.
     */
    private void checkObstacle(int segment) {
    	setBounds(drawX, drawY);
        int dx = bounds.right - segments.get(segment).getBounds().left;
        int dy = segments.get(segment).getBounds().bottom - bounds.top;
        if( dx >= 0 && dy >= 0 ){
	        if (dx < dy) {
	            curSpeed = 0;
	            drawX -= dx;
	        } else {
	        	// The land effect and sound fire only when coming down from the air, not when
	        	// already grounded.
	        	if(mode == 2){
		            effects.spawn(4);
		            if(hasHud){
		            	GameClock.sounds.play(SoundIds.LAND);
		            }
	        	}
	            vy = 0;
	            drawY += dy;
	            mode = 0;
	            jumpCount = 0;
	            // Touching ground ends a dash.
	            if(state == 4){
	            	resetState();
	            }
	        }
        }
    }
    
    public void update() {
        float boostRate = 1.5f;
        effects.update();
        updateEnergy();
        if (cooldown > 0) {
            cooldown -= GameClock.getDelta();
            if (cooldown < 0) {
                cooldown = 0;
            }
        }
        // animation speed follows the current running speed
        float speedRate = curSpeed / 300.0F;
        if (speedRate < 0.5F) {
            speedRate = 0.5F;
        } else if (speedRate > 1.5F) {
            speedRate = 1.5F;
        }
        float animRate = !boosting ? speedRate : boostRate;
        animTime += animRate * GameClock.getDelta();
        // For example, curSpeed 300 gives rate 1, so 80 time units advance one frame. Outside a
        // boost the rate is clamped to 0.5 to 1.5.
        frame = animTime / 80;
        computeSpeed();
        if (mode == 3) {
            if (startDelay > 0) {
                startDelay -= GameClock.getDelta();
            } else {
                // Respawns 30 above the current segment's surface and 50 in from its left,
                // airborne.
                posY = segments.get(segment).getBounds().bottom + 30;
                vy = 0;
                posX = segments.get(segment).getBounds().left + 50;
                mode = 2;
                effects.spawn(1);
                if (hasHud) {
                    Hud.flash();
                }
            }
        } else {
            if (mode == 1) {
                vy = 550;
                mode = 2;
                jumpCount++;
                // This runs only once per dash: afterwards multiplier is no longer 100 unless
                // maxCombo is 100. For example, bonus 250 with maxCombo 150 becomes 375. A
                // maxCombo of 0 ends the dash.
                if (state == 4 && multiplier == 100) {
                    multiplier = maxCombo;
                    if (multiplier == 0) {
                        resetState();
                    } else {
                        bonus = bonus * multiplier / 100;
                    }
                }
                // Only jumps after the first, which costs energy, spawn the effect and count.
                if (jumpCount > 1) {
                    effects.spawn(4);
                    if (hasHud) {
                        Statistics.values[0]++;
                    }
                }
                if (hasHud) {
                    GameClock.sounds.play(SoundIds.JUMP);
                }
            }
            // A shot request is cleared even when it cannot fire, so requests do not queue. A
            // nextShot of 0 spends no energy.
            if (shotPending) {
                if (hasEnergy(stats.hitCost)) {
                    int shotType = combo.nextShot();
                    if (shotType != 0) {
                        consumeEnergy(stats.hitCost);
                        stage.spawnShot(bounds.right, (bounds.bottom + bounds.top) / 2, shotType, hitRange, this);
                        effects.spawn(2);
                        if (hasHud) {
                            switch (shotType) {
                            case 1:
                            case 2:
                                GameClock.sounds.play(SoundIds.SHOT);
                                break;
                            case 3:
                                GameClock.sounds.play(SoundIds.BIG_SHOT);
                                break;
                            }
                        }
                    }
                }
                shotPending = false;
            }
            if (boostPending) {
                boostPending = false;
                if (turbo) {
                    boostTicks = 1000000;
                    boostSpeed = boostAmount * 5;
                    posY = 550.0F;
                } else {
                    boostTicks = 1000;
                    boostSpeed = boostAmount;
                }
                cooldown = stats.cooldown;
                // Boosting out of shot state 2 or 3 ends that stun early.
                switch (state) {
                case 2:
                case 3:
                    if (hasHud) {
                        Statistics.values[16]++;
                        fireEvent(1, 0);
                        GameStats.counters[2]++;
                        Achievements.unlock(2);
                    }
                    resetState();
                    break;
                }
                // Recomputed after boostSpeed is set so the boost speed applies at once.
                computeSpeed();
                curSpeed = targetSpeed;
                boosting = true;
                // Makes the next jump cost energy, as described in jump.
                jumpCount = 1;
                if (hasHud) {
                    GameClock.sounds.play(SoundIds.BOOST);
                }
            }
            tickTimers();
            // Speed moves by delta / 2 per update. Only the upward step is clamped to the target,
            // so a drop can overshoot slightly and is corrected on the next update.
            if (curSpeed > targetSpeed) {
                curSpeed -= GameClock.getDelta() / 2L;
            }
            if (curSpeed < targetSpeed) {
                curSpeed += GameClock.getDelta() / 2L;
                if (curSpeed > targetSpeed) {
                    curSpeed = targetSpeed;
                }
            }
            if (hasHud) {
                if (Statistics.values[8] < curSpeed / 10) {
                    Statistics.values[8] = curSpeed / 10;
                }
                if (GameStats.counters[0] < curSpeed / 10) {
                    GameStats.counters[0] = curSpeed / 10;
                    Achievements.unlock(0);
                }
            }
            // vy loses gravity per 1000 time units. While boosting, vy is zeroed so a boost travels
            // level.
            vy -= gravity * GameClock.getDelta() / 1000L;
            if (boosting) {
                vy = 0;
            }
            drawX = (int) (1.0F + posX + curSpeed * GameClock.getDelta() / 1000.0F);
            drawY = (int) (posY + vy * GameClock.getDelta() / 1000.0F);
            // Moves to the next segment once the left edge passes the current one. The level is
            // extended while fewer than 20 segments remain ahead.
            if (bounds.left >= segments.get(segment).getBounds().right) {
                segment++;
                if (segment > segments.size() - 20) {
                    level.extend();
                }
                // a step or a gap to the next segment starts a fall
                if (segments.get(segment).getBounds().bottom != segments.get(segment - 1).getBounds().bottom
                        || segments.get(segment).getBounds().left > segments.get(segment - 1).getBounds().right) {
                    mode = 2;
                }
            }
            // The next segment is checked too, so a step at a boundary is caught before segment
            // advances.
            checkObstacle(segment);
            checkObstacle(segment + 1);
            if (hasHud) {
                Hud.addDistance((int) (drawX - posX));
            }
            posX = drawX;
            posY = drawY;
            setBounds(posX, posY);
            checkHits();
            stage.checkCollisions(this);
            // Falling off starts the respawn countdown, ends any item and state, and guarantees 15
            // energy.
            if (bounds.bottom < -100) {
                mode = 3;
                if (hasHud) {
                    Statistics.values[7]++;
                }
                startDelay = stats.respawnDelay;
                if (isItemActive()) {
                    clearFreeze();
                }
                resetState();
                if (hasHud) {
                    fireEvent(4, stats.respawnDelay);
                    GameClock.sounds.play(SoundIds.FALL);
                }
                if (energy < 15) {
                    energy = 15;
                }
            }
        }
        if (hasHud) {
            updateIdleStat();
        }
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void reportEvent(int type, int value, float bottom) {
    	if(hasHud){
    		sink.report(type, value, bottom);
    	}
    }

	/**
	 * Does nothing during the item. runner is the shooter, and it hears the hit sound when it has
	 * a HUD.
	 */
	public void applyTrigger(int shotType, Runner runner) {
		if(isItemActive()){
			return;
		}
		if( hasHud ){
        	Statistics.values[2] ++;
        }
        switch (shotType) {
        case 1:
            resetState();
            state = 2;
            speed = this.baseSpeed / 5;
            bonus = 0;
            stunTicks = stats.stunDuration;
            if (hasHud) {
                fireEvent(1, stats.stunDuration);
                GameClock.sounds.play(SoundIds.STUNNED);
            }
            if (runner.hasHud) {
                GameClock.sounds.play(SoundIds.HIT);
            }
            break;
        case 2:
        	// The swap is skipped while phase is 0 or 1 and this runner is past the finish x, and
        	// whenever the shooter is waiting to respawn. Position, bounds, segment and obstacle
        	// index are exchanged; velocity, speed and draw coordinates are not.
        	if(((GameStats.phase != 1 && GameStats.phase !=0) || this.posX <= level.getFinishX()) && runner.getMode() != 3 ){
        		float nX = this.posX;
	            float nY = this.posY;
	            int nSegment = this.segment;
	            int nIndex = this.index;
	            this.posX = runner.getPosX();
	            this.posY = runner.getPosY();
	            setBounds(posX, posY);
	            this.segment = runner.segment;
	            this.index = runner.index;
	            runner.posX = nX;
	            runner.posY = nY;
	            runner.setBounds(nX, nY);
	            runner.segment = nSegment;
	            runner.index = nIndex;
	            effects.spawn(1);
	            runner.effects.spawn(1);
	            if (runner.hasHud || hasHud) {
	                Hud.flash();
	                GameClock.sounds.play(SoundIds.SWAP);
	            }
        	}
            break;
        case 3:
            resetState();
            state = 3;
            speed = baseSpeed / 5;
            bonus = 0;
            stunTicks = stats.stunDuration;
            if (hasHud) {
                fireEvent(2, stats.stunDuration);
                GameClock.sounds.play(SoundIds.STUNNED);
            }
            break;
        }
	}
	
	private boolean isPlayer;

    /**
     * A HUD runner uses counter and sink without null checks, so this must run before its first
     * hit.
     */
    public void setListeners(EventListener eventListener, EventSink sink, Counter counter) {
        this.listener = eventListener;
        this.sink = sink;
        this.counter = counter;
        stage.register(this.counter);
    }
    
    /**
     * Draw order: aura, then effect types 3 and 5, then the sprite centered on posX, then the
     * other effects, then a tinted overlay for states 2 and 3. The color is reset to white
     * afterwards.
     */
    public void draw(GL10 gl){
		if (ViewBounds.isVisible(posX)){
			if(mode != 3) {
				if(isItemActive()){
					effects.drawAura(gl);
				}
				effects.drawFront(gl);
            	gl.glPushMatrix();
            	gl.glTranslatef(MathUtil.toGlUnits(posX),MathUtil.toGlUnits(posY), 0f);
            	gl.glTranslatef(-frameSprite.getWidth()/2.0f, 0 , 0);
            	drawSprite(gl);
            	gl.glPopMatrix();
            	effects.drawBack(gl);
            	if( state == 2 || state == 3 ){
            		Drawable effect;
            		if( state == 2 ){
            			effect = TextureFactory.getBoostTexture();
            		}else{
	            		effect = TextureFactory.getStunTexture();
            		}
            		gl.glPushMatrix();
	            	gl.glTranslatef(MathUtil.toGlUnits(posX),MathUtil.toGlUnits(posY), 0f);
	            	gl.glColor4f(alpha, alpha, alpha, alpha);
	            	gl.glTranslatef(-effect.getWidth()/2.0f, 0 , 0);
	            	effect.draw(gl);
	            	gl.glColor4f(1, 1, 1, 1);
	            	gl.glPopMatrix();
            	}
            }
		}
	}

    /**
     * Spends all energy and starts the item timer, which adds extraPower to the target speed until
     * clearFreeze. finished is set only when inOwnThread is false.
     */
    public void useItem(boolean inOwnThread) {
    	if(GameClock.isPaused() || freezeTicks != 0 || mode == 3){
    		return;
    	}
        consumeEnergy(energy);
        if(hasHud){
        	Statistics.values[10] ++;
        	GameClock.sounds.play(SoundIds.COMBO_START);
            GameClock.sounds.play(SoundIds.COMBO_LOOP);
        }
        freezeTicks = stats.freezeDuration;
        extraBonus = stats.extraPower;
        if(!inOwnThread){
        	finished = true;
        }
    }
    
	public Runner spawn(int startX, int skin, int[] params) {
		// Skins 2 and 3 take the non-player attribute rows.
		if(skin == 3 || skin == 2){
			isPlayer = false;
		}else{
			isPlayer = true;
		}
		loadAttributes(params);
		effects.resetEffects();
		combo.reset(this.stats.comboWindow);
		mode = 0;
        state = 0;
        shotPending = false;
        boostPending = false;
        boosting = false;
        streak = 0;
        comboCount = 0;
        alpha = 0;
        boostSpeed = 0;
        freezeTicks = 0;
        extraBonus = 0;
        multiplier = 100;
        energy = stats.startEnergy;
        texture = TextureFactory.getTexture(skin);
        frameSprite = TextureFactory.getSprite(skin);
        curSpeed = 0;
        vy = 0;
        jumpCount = 0;
        startDelay = 0;
        segment = 0;
        index = 0;
        animTime = 0;
        cooldown = 0;
        // The 200 and 130 offsets are undone by getScreenX and getScreenY.
        posX = startX + 200;
        posY = 130.0F;
        gravity = 1200;
        speed = this.baseSpeed;
        this.offsetX = TextureFactory.getDimension(skin, 0);
        this.rectWidth = TextureFactory.getDimension(skin, 2);
        this.rectHeight = TextureFactory.getDimension(skin, 1);
        setBounds(posX, posY);
        // state was set to 0 above, so this only restores speed and bonus without reporting.
        resetState();
        finished = false;
        done = false;
    	return this;
	}

	public boolean isFinished() {
		return finished;
	}

	public int getScreenX() {
		return (int)(posX - 200);
	}

	public int getScreenY() {
		return (int)(posY - 130);
	}

	public int[] getComboCounts() {
		return combo.getCounts();
	}

	public int getFrame() {
		return mode == 0 || boosting ? frame : -1;
	}

	public int getEnergy() {
		return energy;
	}

	public Drawable getTexture() {
		return texture;
	}

	public int getPosX() {
		return (int)posX;
	}

	public int getPosY() {
		return (int)posY;
	}

	public Rect getBounds() {
		return bounds;
	}

	public AlignedSprite getSprite() {
		return frameSprite;
	}

	/**
	 * For example, cooldown 500 of 2000 gives 1000 - 250 = 750.
	 */
	public int getProgress() {
		return 1000 - cooldown * 1000 /stats.cooldown;
	}
	
	public int getState(){
		return state;
	}
	
	public int getSpeed(){
		return curSpeed;
	}
	
	public int getMode(){
		return mode;
	}
	
	public float getBottom(){
		return bounds.bottom;
	}

	/**
	 * For example, freezeTicks 3000 of 6000 gives 50.
	 */
	public int getComboPercent() {
		return freezeTicks * 100 / stats.freezeDuration;
	}

	public boolean isItemActive() {
		return freezeTicks > 0;
	}

	public boolean isBoosting() {
		return boosting;
	}

	public boolean isHud() {
		return hasHud;
	}
	
    public void jump() {
    	if(GameClock.isPaused() || mode == 3){	
    		return;
    	}
        // The first jump (jumpCount 0) is free and the second costs jumpCost. A boost sets
        // jumpCount to 1, so the next jump costs energy.
        if ((jumpCount < maxJumps) && (jumpCount != 1 || consumeEnergy(this.stats.jumpCost))){
        	endBoost();
        	mode = 1;
        }
    }
    
    /**
     * turbo skips every check, including cost and cooldown. Otherwise boostCost is paid when the
     * request is queued.
     */
    public void boost() {
    	if (turbo){
    		boostPending = true;
    	} else if (!GameClock.isPaused() && !boostPending && this.boostTicks == 0 && mode != 3 && this.cooldown == 0 && consumeEnergy(this.stats.boostCost)) { 
    		boostPending = true;
    		if(hasHud){
    			Statistics.values[9] ++;
    		}
    	}
    }

	public boolean canUse() {
		return hasEnergy(stats.boostCost);
	}

	/**
	 * Only queues the request; update decides whether it fires.
	 */
	public void shoot() {
		if(!GameClock.isPaused() && GameStats.phase != 3){
			shotPending = true;
		}
	}

	public boolean hasFullEnergy() {
		return energy >= stats.fullEnergy;
	}
}
