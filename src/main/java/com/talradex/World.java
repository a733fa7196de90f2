/*
 * Runs one scene of a side-scrolling game in which a tilt-steered harrier flies over a scrolling
 * landscape, fights one invader at a time and refuels on a moving platform. The constructor places
 * fixed backdrop pieces and empty lists. Each frame the caller runs update, which refreshes shared
 * tilt and side state, respawns the invader and its radar when the list is empty, moves scenery,
 * spawns and ages effects, moves the harrier, missiles, invader, radar and platform, and finally
 * checks collisions. Spawns are rate-limited by per-effect timestamps read from System.nanoTime or
 * System.currentTimeMillis. Any code reading invaders.get(0) relies on update having refilled the
 * list first.
 */
package com.talradex;

import com.talradex.framework.math.OverlapTester;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Backdrop objects are each updated with the same delta time and tilt, and are stopped and started
 * together when the harrier lands, takes off or hits the ground.
 */
public class World {

	/**
	 * The bounds of this piece act as the ground in harrierGroundCollision.
	 */
	final Background11 background11;
	/**
	 * Five clouds sit 16 units apart, from x -32 to 32 at height 10.
	 */
	final Cloud cloud1;
	final Cloud cloud2;
	final Cloud cloud3;
	final Cloud cloud4;
	final Cloud cloud5;
	final FarMount farMount1;
	final FarMount farMount2;
	final FarMount farMount3;
	final FarMount farMount4;
	final FarMount farMount5;
	final Tent tent1;
	final Tent tent2;
	final Tent tent3;
	final Harrier harrier;
	final WaterPump waterPump;
	Silo silo;
	final Rock1 rock1;
	final Rock3 rock3;
	/**
	 * Each layer kind has three copies at x 0, 19.5 and -19.5, so one copy can cover the space
	 * beside another.
	 */
	final Layer1 layer1L1, layer2L1, layer3L1;
	final Layer2 layer1L2, layer2L2, layer3L2;
	final Layer3 layer1L3, layer2L3, layer3L3;
	final Platform platform;
	/**
	 * Harrier missiles, at most 30 fired between refuels because harrierShooting checks
	 * numberHarrierMissile.
	 */
	public final List<Missile> missiles;
	/**
	 * The generators add one invader per spawn, and most code acts on index 0 as the current
	 * invader.
	 */
	public final List<Invader> invaders;
	public final List<InvaderMissile> invadermissiles;
	/**
	 * Kept parallel to invaders: updateInvaderRadar pairs radar i with invader i, and
	 * removeInvaderRadar runs whenever an invader is removed.
	 */
	public final List<Radar> invaderradars;
	/**
	 * Horizontal exhaust puffs: smokesr gets puffs for tilt above 3, smokesl for tilt below -3.
	 */
	public final List<Smoke> smokesr;
	public final List<Smoke> smokesl;
	public final List<VerticalSmoke> verticalleftsmokes;
	public final List<VerticalSmoke> verticalrightsmokes;
	public final List<MissileSmoke> missileSmokes;
	public final List<InvaderSmoke> invaderSmokes;
    public final List<BounceSmokeLeft> bounceSmokeLefts;
    public final List<BounceSmokeRight> bounceSmokeRights;
	/**
	 * Filled once with eight entries by generateThrees and never shrunk.
	 */
	public final List<Three> threes;
    public final List<Part> invaderparts;
    public final List<Part> harrierparts;
    public final List<Spark> invadersparks;
    public final List<Spark> harriersparks;

	/**
	 * 0 after a tilt above 0.12, 1 after a tilt below -0.12; tilts in between keep the last value,
	 * so the side has a dead zone. Starts at 0.
	 */
	int harrierSide;
    /**
     * Copy of the latest tilt, read by generateSmoke and generateVerticalSmoke, which take no tilt
     * argument.
     */
    float accelerationX;

	float volumeY1 = .4f, volumeY2 = .4f;
	/**
	 * Missiles left, rebuilt as 30 minus numberHarrierMissile at the start of every update.
	 */
	static int numberMissile;
	/**
	 * Missiles fired since the last refuel; reset to 0 while parked on the platform.
	 */
	int numberHarrierMissile;
	boolean soundFlag = true;
	/**
	 * Side of the current invader, copied each update and used for invader missile motion and the
	 * ground-crash invader speed.
	 */
	int sideInvaderMissile;
    /**
     * tankingTime, lastShotTime and lastFlyTime hold milliseconds; the other timestamps hold
     * nanoseconds, so each must be compared only against the clock it came from.
     */
    long tankingTime;
    long explosionTime;
    long crashTime;
    /**
     * lastTime is shared by both horizontal smoke directions; lastSmokeTime1 and lastSmokeTime2
     * belong to the left and right vertical columns.
     */
    long lastTime, lastSmokeTime1, lastSmokeTime2;
    long lastInvaderSmokeTime;
    long lastBounceSmokeLeftTime;
    long lastBounceSmokeRightTime;
    long lastMissileSmokeTime;
    long lastInvaderSparkTime;
    long lastHarrierSparkTime;
    
    long lastShotTime;
    long lastFlyTime;

    /**
     * Count spark bursts since parts last appeared; update caps each at four and resets it once
     * the matching part list empties.
     */
    int invaderCounter;
    int harrierCounter;
    /**
     * Variant indexes passed to the rocks, cycling 0 to 3; the two rocks start on different
     * values.
     */
    int countRock1 = 0;
    int countRock3 = 1;
    /**
     * 1 while airborne, 0 while parked on the platform; generateVerticalSmoke needs 1.
     */
    int flagLiftDown = 1;

	/**
	 * Each effect draws from its own generator, except that randomSmoke1 also feeds missile smoke
	 * and randomHarrierPart also feeds harrier sparks.
	 */
	Random randomFly = new Random();
    Random random = new Random();
    Random randomSmoke1 = new Random();
    Random randomSmoke2 = new Random();
    Random randomInvaderSmoke = new Random();
    Random randomHarrierSmoke = new Random();
    Random randomHarrierPart = new Random();
    Random randomInvaderPart = new Random();
    Random randomInvaderSpark = new Random();
    Random randomHarrierSpark = new Random();

	/**
	 * Places all backdrop pieces at fixed coordinates and creates empty lists; no invader exists
	 * until the first update finds the list empty.
	 */
	public World() {
		background11 = new Background11(0, 0);
		cloud1 = new Cloud(0, 10);
		cloud2 = new Cloud(16, 10);
		cloud3 = new Cloud(-16, 10);
		cloud4 = new Cloud(32, 10);
		cloud5 = new Cloud(-32, 10);
		farMount1 = new FarMount(0, 4.75f);
		farMount2 = new FarMount(12, 5.15f);
		farMount3 = new FarMount(-12, 5f);
		farMount4 = new FarMount(24, 5f);
		farMount5 = new FarMount(-24, 4.7f);
		layer1L1 = new Layer1(0, 3.65f);
		layer2L1 = new Layer1(19.5f, 3.65f);
		layer3L1 = new Layer1(-19.5f, 3.65f);
		layer1L2 = new Layer2(0, 3.3f);
		layer2L2 = new Layer2(19.5f, 3.3f);
		layer3L2 = new Layer2(-19.5f, 3.3f);
		layer1L3 = new Layer3(0, 2.78f);
		layer2L3 = new Layer3(19.5f, 2.78f);
		layer3L3 = new Layer3(-19.5f, 2.78f);
		tent1 = new Tent(0, 4.3f);
		tent2 = new Tent(15, 4.3f);
		tent3 = new Tent(-15, 4.3f);
		rock1 = new Rock1(15, 4.2f);
		rock3 = new Rock3(-15, 4.4f);
		silo = new Silo(-20, 4.9f);
		waterPump = new WaterPump(-30, 4.7f);		
		harrier = new Harrier(8, 8);
		platform = new Platform(8, 3);
		missiles = new ArrayList<Missile>();
		invaders = new ArrayList<Invader>();
		invadermissiles = new ArrayList<InvaderMissile>();
		invaderradars = new ArrayList<Radar>();
		smokesr = new ArrayList<Smoke>();
		smokesl = new ArrayList<Smoke>();
		verticalleftsmokes = new ArrayList<VerticalSmoke>();
		verticalrightsmokes = new ArrayList<VerticalSmoke>();
		missileSmokes = new ArrayList<MissileSmoke>();
		invaderSmokes = new ArrayList<InvaderSmoke>();
		bounceSmokeLefts = new ArrayList<BounceSmokeLeft>();
        bounceSmokeRights = new ArrayList<BounceSmokeRight>();
		threes = new ArrayList<Three>();
        invaderparts = new ArrayList<Part>();
        harrierparts = new ArrayList<Part>();
        invadersparks = new ArrayList<Spark>();
        harriersparks = new ArrayList<Spark>();		
		// Must run after threes is created, since it adds to that list.
		generateThrees();
	}

	/** The main update method **/
	public void update(float deltaTime, float accelerationX,
			float accelerationY, int harrierDrift, GameScreen gameScreen) {
		// Example: 7 missiles fired since the last refuel gives 30 - 7 = 23.
		numberMissile = 30 - numberHarrierMissile;
		this.accelerationX = accelerationX;
		
		// Thresholds are 0.12 either way; a tilt of 0.05 matches neither test and harrierSide
		// keeps its old value.
		if(accelerationX > 0.12) harrierSide = 0;
		if(accelerationX < -0.12) harrierSide = 1;
		
		// While invader debris exists, adds a burst of four sparks every 100 ms (100000000 ns),
		// four bursts at most, so one hit yields up to 16 sparks.
		if(invaderparts.size()>0 && invaderCounter<4 && (System.nanoTime()-lastInvaderSparkTime) > 100000000){			
			generateInvaderSpark();
			invaderCounter++;
			lastInvaderSparkTime = System.nanoTime();
		}
		
		if(harrierparts.size()>0 && harrierCounter<4 && (System.nanoTime()-lastHarrierSparkTime) > 100000000){			
			generateHarrierSpark();
			harrierCounter++;
			lastHarrierSparkTime = System.nanoTime();
		}
		
		// Resetting only when the lists are empty lets the next hit get its own four bursts.
		if(invaderparts.size() == 0)invaderCounter = 0;
		if(harrierparts.size() == 0)harrierCounter = 0;

		// Respawns after the last invader is removed; radars are made afterwards so they copy the
		// new invader's position.
		if (invaders.size() == 0) {
			generateInvaders();
			generateInvaderRadars();
		}
		
		// Safe only because the block above guarantees at least one invader.
		sideInvaderMissile = invaders.get(0).getInvSide();

		// Scenery and debris move before new smoke is spawned, so fresh puffs are not aged in the
		// frame they appear.
		updateWaterPump(deltaTime, accelerationX);
		updateTent(deltaTime, accelerationX);
		updateClouds(deltaTime, accelerationX);
		updateFarMount(deltaTime, accelerationX);
		updateLayers(deltaTime, accelerationX);
		updateRocks(deltaTime, accelerationX);
		updateSilo(deltaTime, accelerationX);
		updateThrees(deltaTime, accelerationX);
		updateInvaderParts(deltaTime, accelerationX);
        updateHarrierParts(deltaTime, accelerationX);
        updateHarrierSpark(deltaTime, accelerationX);
        updateInvaderSpark(deltaTime, accelerationX);
		// Generators run before the matching update methods, so a puff made here is also aged in
		// this frame.
		generateInvaderSmoke(invaders.get(0).getInvSide());
		generateVerticalSmoke();
		generateSmoke();
        if (missiles.size() > 0)
            generateMissileSmoke();
		updateBounceSmoke(deltaTime, accelerationX, accelerationY);
        updateSmoke(deltaTime, accelerationX);
        updateVerticalSmoke(deltaTime, accelerationX);
        updateMissileSmoke(deltaTime, accelerationX);
        updateInvaderSmoke(deltaTime, accelerationX, accelerationY);
        // The harrier moves before the invader, so updateInvader steers toward and shoots at this
        // frame's harrier position.
        updateHarrier(deltaTime, accelerationX, accelerationY, harrierDrift, gameScreen);
        updateHarrierMissile(deltaTime, accelerationX);
		updateInvader(deltaTime, accelerationX);
		updateInvaderMissile(deltaTime, sideInvaderMissile);
        updateInvaderRadar();
		updatePlatform(deltaTime, accelerationX);
		// Collisions run last so they test the positions reached after every move in this frame.
		checkCollisions(deltaTime, gameScreen);
	}

	/** Update WaterPump **/
	private void updateWaterPump(float deltaTime, float accelerationX) {
		waterPump.update(deltaTime, accelerationX);
	}

	/** Update Tent **/
	private void updateTent(float deltaTime, float accelerationX) {
		tent1.update(deltaTime, accelerationX);
		tent2.update(deltaTime, accelerationX);
		tent3.update(deltaTime, accelerationX);
	}

	/** Update Clouds **/
	private void updateClouds(float deltaTime, float accelerationX) {
		cloud1.update(deltaTime, accelerationX);
		cloud2.update(deltaTime, accelerationX);
		cloud3.update(deltaTime, accelerationX);
		cloud4.update(deltaTime, accelerationX);
		cloud5.update(deltaTime, accelerationX);
	}

	/** Update FarMount **/
	private void updateFarMount(float deltaTime, float accelerationX) {
		farMount1.update(deltaTime, accelerationX);
		farMount2.update(deltaTime, accelerationX);
		farMount3.update(deltaTime, accelerationX);
		farMount4.update(deltaTime, accelerationX);
		farMount5.update(deltaTime, accelerationX);
	}

	/** Update Layers **/
	private void updateLayers(float deltaTime, float accelerationX) {
		layer1L1.update(deltaTime, accelerationX);
		layer2L1.update(deltaTime, accelerationX);
		layer3L1.update(deltaTime, accelerationX);
		layer1L2.update(deltaTime, accelerationX);
		layer2L2.update(deltaTime, accelerationX);
		layer3L2.update(deltaTime, accelerationX);
		layer1L3.update(deltaTime, accelerationX);
		layer2L3.update(deltaTime, accelerationX);
		layer3L3.update(deltaTime, accelerationX);
	}

	/** Update Rocks **/
	private void updateRocks(float deltaTime, float accelerationX) {
		// While a rock is at or beyond x ±28.5, its index advances by one each frame and wraps
		// after 3; for example countRock1 at 3 becomes 4 and is reset to 0.
		if (rock1.position.x >= 28.5f || rock1.position.x <= -28.5f) {
			countRock1++;
			if (countRock1 > 3)
				countRock1 = 0;
		}
		rock1.update(deltaTime, accelerationX, countRock1);
		if (rock3.position.x >= 28.5f || rock3.position.x <= -28.5f) {
			countRock3++;
			if (countRock3 > 3)
				countRock3 = 0;
		}
		rock3.update(deltaTime, accelerationX, countRock3);
	}

	/** Update Silo **/
	private void updateSilo(float deltaTime, float accelerationX) {
		silo.update(deltaTime, accelerationX);
	}

	/** Update Threes **/
	private void updateThrees(float deltaTime, float accelerationX) {
		int len = threes.size();
		for (int i = 0; i < len; i++) {
			Three three = threes.get(i);
			three.update(deltaTime, accelerationX);
		}
	}
    
	/**
	 * Needs an invader at index 0. A draw of 0 to 9 picks the debris count: 0-2 gives 4 parts, 3-5
	 * gives 2, 6-9 gives 3. The first part always gets wayY -3 and the rest get -2, -4 or -1 for
	 * those same ranges; for example a draw of 4 yields two parts with wayY -3 and -4.
	 */
	public void generateInvaderParts(){
	    	Invader invader = invaders.get(0);
	    	int numberPart = 4;
		int wayY = -3;
		int random = randomInvaderPart.nextInt(10); 		
		if(random<3) numberPart = 4;
		if(random>=3 && random < 6) numberPart = 2;
		if(random>=6 && random <= 9) numberPart = 3;
		for (int i = 0; i < numberPart; i++) {
			Part part = new Part(invader.position.x, invader.position.y, wayY);
			invaderparts.add(part);
			if(random<3) wayY = -2;
			if(random>=3 && random < 6) wayY = -4;
			if(random>=6 && random <= 9) wayY = -1;
		} 		
	}
	
	/**
	 * Same debris rule as generateInvaderParts, spawned at the harrier's position; for example a
	 * draw of 8 gives three parts with wayY -3, -1 and -1.
	 */
	public void generateHarrierParts(){
		int numberPart = 4;
		int wayY = -3;
		int random = randomHarrierPart.nextInt(10); 		
		if(random<3) numberPart = 4;
		if(random>=3 && random < 6) numberPart = 2;
		if(random>=6 && random <= 9) numberPart = 3;
	    	for (int i = 0; i < numberPart; i++) {
			Part part = new Part(harrier.position.x, harrier.position.y, wayY);
			harrierparts.add(part);
			if(random<3) wayY = -2;
			if(random>=3 && random < 6) wayY = -4;
			if(random>=6 && random <= 9) wayY = -1;
	    	} 		
	}	
	
	/** Update Invader Parts **/
	private void updateInvaderParts(float deltaTime, float accelerationX) {
		// The length is cached, so removal decrements both i and len: the next element slides into
		// slot i and is still visited. Parts are aged before the vanish test, so a part is removed
		// in the frame its stateTime passes PART_VANISH_TIME.
		int len = invaderparts.size();
		for (int i = 0; i < len; i++) {
			Part invaderPart = invaderparts.get(i);
			invaderPart.update(deltaTime, accelerationX);
			if(invaderPart.stateTime>Part.PART_VANISH_TIME) { invaderparts.remove(i); i--; len--;}
		}
	}
	
	/** Update Harrier Parts **/
	private void updateHarrierParts(float deltaTime, float accelerationX) {
		// Same age-then-remove pass as updateInvaderParts, over the harrier's debris.
		int len = harrierparts.size();
		for (int i = 0; i < len; i++) {
			Part harrierPart = harrierparts.get(i);
			harrierPart.update(deltaTime, accelerationX);
			if(harrierPart.stateTime>Part.PART_VANISH_TIME) { harrierparts.remove(i); i--; len--;}
		}
	}
	
	/**
	 * Always four sparks at invader 0; the first has wayY 2, the rest -1 for a draw of 0-2, 3 for
	 * 3-5, or 2 for 6-9. Example: a draw of 1 gives 2, -1, -1, -1.
	 */
	public void generateInvaderSpark(){
	    	Invader invader = invaders.get(0);
	    	int numberPart = 4;
		int wayY = 2;
		int random = randomInvaderSpark.nextInt(10); 
	    	for (int i = 0; i < numberPart; i++) {
			Spark spark = new Spark(invader.position.x, invader.position.y, wayY);
			invadersparks.add(spark);
			if(random<3) wayY = -1;
			if(random>=3 && random < 6) wayY = 3;
			if(random>=6 && random <= 9) wayY = 2;
	    	} 		
	}
	
	/**
	 * Four sparks at the harrier; the first has wayY 2, the rest 3 for a draw of 0-2, 1 for 3-5,
	 * or -1 for 6-9.
	 */
	public void generateHarrierSpark(){
		int numberPart = 4;
		int wayY = 2;
		int random = randomHarrierPart.nextInt(10);
	    	for (int i = 0; i < numberPart; i++) {
			Spark spark = new Spark(harrier.position.x, harrier.position.y, wayY);
			harriersparks.add(spark);
			if(random<3) wayY = 3;
			if(random>=3 && random < 6) wayY = 1;
			if(random>=6 && random <= 9) wayY = -1;
	    	} 		
	}
	
	/**
	 * Same age-then-remove pass as the part lists, timed by SPARK_VANISH_TIME.
	 */
	private void updateInvaderSpark(float deltaTime, float accelerationX) {
		int len = invadersparks.size();
		for (int i = 0; i < len; i++) {
			Spark invaderSpark = invadersparks.get(i);
			invaderSpark.update(deltaTime, accelerationX);
			if(invaderSpark.stateTime>Spark.SPARK_VANISH_TIME) { invadersparks.remove(i); i--; len--;}
		}
	}
	
	private void updateHarrierSpark(float deltaTime, float accelerationX) {
		int len = harriersparks.size();
		for (int i = 0; i < len; i++) {
			Spark harrierSpark = harriersparks.get(i);
			harrierSpark.update(deltaTime, accelerationX);
			if(harrierSpark.stateTime>Spark.SPARK_VANISH_TIME) { harriersparks.remove(i); i--; len--;}
		}
	}
    
    
	/** Generate The Invaders **/
	public void generateInvaders() {

		// nextInt(9) returns 0 to 8, so 5 of 9 outcomes spawn on the right and 4 of 9 on the left.
		if (random.nextInt(9) < 5)
			generateRightInvaders();
		else
			generateLeftInvaders();
	}

	/** Generate The Right Invaders **/
	public void generateRightInvaders() {
		// The loop runs once, so one invader appears at x 190 with y 0 to 9 and side 0.
		int helpDist = 190;
		for (int i = 0; i < 1; i++) {
			int xCord = helpDist;
			int yCord = random.nextInt(10);
			Invader invader = new Invader(xCord, yCord, 0);
			invaders.add(invader);
			helpDist = helpDist + 50;
		}
	}

	/** Generate The Left Invaders **/
	public void generateLeftInvaders() {
		// One invader at x -190 with y 0 to -9 and side 1.
		int helpDist = 190;
		for (int i = 0; i < 1; i++) {
			int xCord = -helpDist;
			int yCord = random.nextInt(10) * (-1);
			Invader invader = new Invader(xCord, yCord, 1);
			invaders.add(invader);
			helpDist = helpDist + 50;
		}
	}

	/**
	 * Eight entries along height 4.8, spread from x -25 to 18.
	 */
	private void generateThrees() {
		threes.add(new Three(0, 4.8f));
		threes.add(new Three(5, 4.8f));
		threes.add(new Three(10, 4.8f));
		threes.add(new Three(18, 4.8f));
		threes.add(new Three(-5, 4.8f));
		threes.add(new Three(-12, 4.8f));
		threes.add(new Three(-17, 4.8f));
		threes.add(new Three(-25, 4.8f));
	}

	/** Generate The Invader Radars **/
	public void generateInvaderRadars() {
		// One radar per invader, at its current position, keeping both lists the same length.
		int len = invaders.size();
		for (int i = 0; i < len; i++) {
			Invader invader = invaders.get(i);
			Radar radar = new Radar(invader.position.x, invader.position.y);
			invaderradars.add(radar);
		}
	}

	/** Generate The Missile Smokes **/
	public void generateMissileSmoke() {
		// Only missiles with x inside -20 to 20 make smoke. All missiles share one 80 ms timer, so
		// the whole list adds at most one puff per 80 ms. The jitter is +0.05 for draws 6 to 9 (4
		// in 10) and -0.05 otherwise.
		int len = missiles.size();
		for (int i = 0; i < len; i++) {
			Missile missile = missiles.get(i);
			if (missile.position.x < 20 && missile.position.x > -20) {
				if (System.nanoTime() - lastMissileSmokeTime > 80000000) {
					float nextY;
					if (randomSmoke1.nextInt(10) > 5)
						nextY = 0.05f;
					else
						nextY = -0.05f;

					MissileSmoke missileSmoke = new MissileSmoke(missile.position.x, missile.position.y+nextY);
                    missileSmokes.add(missileSmoke);
					lastMissileSmokeTime = System.nanoTime();
				}
			}
		}
	}

    /** Generate The Invader Smokes **/
    public void generateInvaderSmoke(int side) {
        // Smoke is made only while the current invader's x is inside -25 to 29, at most once per
        // 90 ms, offset 3 units in x by side (side 1 gives -3, otherwise +3) with ±0.05 vertical
        // jitter.
        Invader invader = invaders.get(0);
        if (invader.position.x < 29 && invader.position.x > -25) {
            if (System.nanoTime() - lastInvaderSmokeTime > 90000000) {
                float nextY;
                if (randomInvaderSmoke.nextInt(10) > 5)
                    nextY = 0.05f;
                else
                    nextY = -0.05f;

                float nextX;
                if (side == 1)
                    nextX = -3f;
                else
                    nextX = 3f;

                InvaderSmoke invaderSmoke = new InvaderSmoke(invader.position.x + nextX, invader.position.y + nextY);
                invaderSmokes.add(invaderSmoke);
                lastInvaderSmokeTime = System.nanoTime();
            }
        }
    }

	/** Generate The Harrier Smokes **/
	public void generateSmoke() {
		// Horizontal smoke needs a tilt beyond ±3 and stanje LIVE. Both directions share lastTime,
		// so together they make at most one puff per 50 ms.
		if (accelerationX > 3 && harrier.stanje == Harrier.LIVE) {
            if (System.nanoTime() - lastTime > 50000000) {
                int next1 = randomHarrierSmoke.nextInt(10);
                float nextY;
                if (next1 > 5)
                    nextY = .05f;
                else
                    nextY = -.05f;
                // Right-tilt puffs start 4 units right of the harrier; left-tilt puffs below start
                // 4 units left.
                Smoke smoke = new Smoke(harrier.position.x + 4, harrier.position.y + nextY);
                smokesr.add(smoke);
                lastTime = System.nanoTime();				
			}
		}

		if (accelerationX < -3 && harrier.stanje == Harrier.LIVE) {
            if (System.nanoTime() - lastTime > 50000000) {
                int next1 = randomHarrierSmoke.nextInt(10);
                float nextY;
                if (next1 > 5)
                    nextY = .05f;
                else
                    nextY = -.05f;
                Smoke smoke = new Smoke(harrier.position.x - 4, harrier.position.y + nextY);
                smokesl.add(smoke);
                lastTime = System.nanoTime();
			}
		}
	}

    /**
     * Called from harrierSmokeGroundCollision with the position of a vertical puff near the
     * ground.
     */
    private void generateBounceSmokeLeft(float smokePositionX, float smokePositionY) {
        if (harrier.stanje == Harrier.LIVE) { 
            	// At most one bounce puff per side every 500 ms, and only while stanje is LIVE.
            	if (System.nanoTime() - lastBounceSmokeLeftTime > 500000000) {
                bounceSmokeLefts.add(new BounceSmokeLeft(smokePositionX, smokePositionY));
                lastBounceSmokeLeftTime = System.nanoTime();
            	}
        }
    }

    /**
     * Mirror of generateBounceSmokeLeft with its own timer, so each side can puff in the same
     * frame.
     */
    private void generateBounceSmokeRight(float smokePositionX, float smokePositionY) {
        if (harrier.stanje == Harrier.LIVE) {
            if (System.nanoTime() - lastBounceSmokeRightTime > 500000000) {
                bounceSmokeRights.add(new BounceSmokeRight(smokePositionX, smokePositionY));
                lastBounceSmokeRightTime = System.nanoTime();
            }
        }
    }

	/** Generate The Vertical Harrier Smokes **/
	private void generateVerticalSmoke() {
		// Vertical smoke appears only while hovering: stanje LIVE, not parked (flagLiftDown 1) and
		// tilt within ±0.11. The left and right columns have separate 100 ms timers, sit 0.5 left
		// and 0.7 right of the harrier and 0.5 below it, and get ±0.05 jitter.
		if (harrier.stanje == Harrier.LIVE && flagLiftDown == 1 && accelerationX <= .11 && accelerationX >= -.11) {
			if (System.nanoTime() - lastSmokeTime1 > 100000000) {
				int next1 = randomSmoke1.nextInt(10);
				float nextX;
				if (next1 > 5)
					nextX = .05f;
				else
					nextX = -.05f;
				verticalleftsmokes.add(new VerticalSmoke(Harrier.getHarrierX()
						- .5f + nextX, Harrier.getHarrierY() - .5f));
				lastSmokeTime1 = System.nanoTime();
			}
			if (System.nanoTime() - lastSmokeTime2 > 100000000) {
				int next2 = randomSmoke2.nextInt(10);
				float nextX;
				if (next2 > 5)
					nextX = .05f;
				else
					nextX = -.05f;
				verticalrightsmokes.add(new VerticalSmoke(
						Harrier.getHarrierX() + .7f + nextX, Harrier
								.getHarrierY() - .5f));
				lastSmokeTime2 = System.nanoTime();
			}
		}
	}

	/** Invader Shooting **/
	public void invaderShooting() {
		// lastShotTime is a single field, so the 3000 ms gap is shared by all invaders rather than
		// kept per invader.
		int len = invaders.size();
		for (int i = 0; i < len; i++) {
			Invader invader = invaders.get(i);
			if (invader.position.x < 18 && invader.position.x > -2
					&& invader.state == Invader.ALIVE) {
				// An invader in state ALIVE between x -2 and 18 fires at most once per 3000 ms.
				if (System.currentTimeMillis() - lastShotTime > 3000) {
					invadermissiles.add(new InvaderMissile(invader.position.x,
							invader.position.y));
					Assets.missileSound.play(.5f);
					lastShotTime = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Drops the first radar, which pairs with the single invader each generator creates.
     */
    private void removeInvaderRadar() {
        invaderradars.remove(0);
    }

    /** Update the Invader Radar **/
    private void updateInvaderRadar() {
        // Loops over the radar count but indexes invaders as well, so invaders must hold at least
        // as many entries as radars.
        int len = invaderradars.size();
        for (int i = 0; i < len; i++) {
            Invader invader = invaders.get(i);
            Radar radar = invaderradars.get(i);
            radar.update(invader.position.x, invader.position.y);
        }
    }

	/** Update the Invader Missiles **/
	private void updateInvaderMissile(float deltaTime, float accelerationX) {
		// Moves each invader missile by the current invader side. A missile outside x -25 to 25 is
		// removed and the pass ends, so at most one is removed per call.
		int len = invadermissiles.size();
		for (int i = 0; i < len; i++) {
			InvaderMissile missile = invadermissiles.get(i);
            missile.update(deltaTime, sideInvaderMissile);
			if (missile.position.x < -25 || missile.position.x > 25) {
				invadermissiles.remove(i);
				i--;
				len--;
				break;
			}
		}
	}

    /**
     * Update the Invaders
     **/
	private void updateInvader(float deltaTime, float accelerationX) {
		int invaderSide = invaders.get(0).getInvSide();
		
		// On opposite sides the invader speed is -10 or 10 by harrierSide, shifted by the tilt. On
		// the same side the speed changes only while stanje is LIVE; otherwise the previous speed
		// stays.
		if (harrierSide != invaderSide && harrierSide == 1)
		Invader.setInvaderVelocity(-10 + accelerationX);

		if(harrierSide != invaderSide && harrierSide == 0)
		Invader.setInvaderVelocity(10 + accelerationX);
		
		if(harrierSide == invaderSide && harrierSide == 1 && harrier.stanje == Harrier.LIVE)
		Invader.setInvaderVelocity(5 + accelerationX);
		
		if(harrierSide == invaderSide && harrierSide == 0 && harrier.stanje == Harrier.LIVE)
	        Invader.setInvaderVelocity(-5 + accelerationX); 

        // delta is harrier height minus invader height; positive means the harrier is higher.
        // Example: harrier y 8, invader y 5 gives delta 3, so the invader climbs at 1 and does not
        // fire.
        float harrierY = harrier.position.y;
        float invaderY = invaders.get(0).position.y;
        float delta = harrierY - invaderY;

        // Same side 1 with the harrier further right: the invader tracks the harrier vertically.
        // Any delta below 0.5, including every negative value, calls invaderShooting, which still
        // applies its own 3000 ms limit.
        if (harrierSide == invaderSide && harrierSide == 1 && harrier.position.x > invaders.get(0).position.x) {
            if (delta > 0) {
                invaders.get(0).velocity.y = 1;
            } else {
                invaders.get(0).velocity.y = -1;
            }

            if (delta < 0.5f) {
                invaderShooting();
            }
        }

        // Mirror case for side 0 with the harrier further left.
        if (harrierSide == invaderSide && harrierSide == 0 && harrier.position.x < invaders.get(0).position.x) {
            if (delta > 0) {
                invaders.get(0).velocity.y = 1;
            } else {
                invaders.get(0).velocity.y = -1;
            }

            if (delta < 0.5f) {
                invaderShooting();
            }
        }

        // On opposite sides the invader always tracks the harrier's height and may fire; example:
        // invader y 9 and harrier y 8 gives delta -1, so velocity.y is -1 and a shot is tried.
        if ((harrierSide != invaderSide)) {
            if (delta > 0) {
                invaders.get(0).velocity.y = 1;
            } else {
                invaders.get(0).velocity.y = -1;
            }

            if (delta < 0.5f) {
                invaderShooting();
            }
        }

        // Same side 1, harrier to the left of the invader and within 0.5 vertically: the invader
        // jinks to ±1.5 at most every 500 ms, upward for draws 6 to 9 (4 in 10). This runs after
        // the tracking blocks, so the jink replaces any speed set above.
        if (harrierSide == invaderSide && harrierSide == 1 && harrier.position.x < invaders.get(0).position.x && Math.abs(delta) < 0.5f) {
            if (System.currentTimeMillis() - lastFlyTime > 500) {
                float wayY;
                if (randomFly.nextInt(10) > 5)
                    wayY = 1.5f;
                else
                    wayY = -1.5f;
                invaders.get(0).velocity.y = wayY;
                lastFlyTime = System.currentTimeMillis();
            }
        }

        // Mirror jink for side 0 with the harrier to the right of the invader.
        if (harrierSide == invaderSide && harrierSide == 0 && harrier.position.x > invaders.get(0).position.x && Math.abs(delta) < 0.5f) {
            if (System.currentTimeMillis() - lastFlyTime > 500) {
                float wayY;
                if (randomFly.nextInt(10) > 5)
                    wayY = 1.5f;
                else
                    wayY = -1.5f;
                invaders.get(0).velocity.y = wayY;
                lastFlyTime = System.currentTimeMillis();
            }
        }

		int len = invaders.size();
		for (int i = 0; i < len; i++) {
            Invader invader = invaders.get(0);
            invader.update(deltaTime, accelerationX);
			// A hit invader (state FALL) explodes once it drops below y 2. The explosion sound is
			// limited to once per second.
			if (invader.state == Invader.FALL && invader.position.y< 2) {
				invader.exploding();
				if (System.nanoTime() - explosionTime > 1000000000) {
					Assets.explosionSound2.play(0.5f);
					explosionTime = System.nanoTime();
				}
			}
			// After the explosion time, the invader and its paired radar are removed together; the
			// next update then finds the list empty and spawns a new pair.
			if (invader.state == Invader.EXPLODING
					&& invader.stateTime >= Invader.INVADER_EXPLOSION_TIME) {
				invaders.remove(i);
                removeInvaderRadar();
				i--;
				len--;
			}
		}
	}

    /** Update the Bounce Smokes **/
    private void updateBounceSmoke(float deltaTime, float accelerationX, float accelerationY) {
        // Both lengths are cached before the loops; each removal decrements the index and length
        // so no entry is skipped. Left and right puffs have separate vanish times.
        int len1 = bounceSmokeLefts.size();
        int len2 = bounceSmokeRights.size();
        for (int i = 0; i < len1; i++) {
            BounceSmokeLeft bounceSmokeLeft = bounceSmokeLefts.get(i);
            bounceSmokeLeft.update(deltaTime, accelerationX, accelerationY);
            if (bounceSmokeLeft.stateTime > BounceSmokeLeft.BOUNCE_SMOKE_LEFT_VANISH_TIME) {
                bounceSmokeLefts.remove(i);
                i--;
                len1--;
            }
        }

        for (int j = 0; j < len2; j++) {
            BounceSmokeRight bounceSmokeRight = bounceSmokeRights.get(j);
            bounceSmokeRight.update(deltaTime, accelerationX, accelerationY);
            if (bounceSmokeRight.stateTime > BounceSmokeRight.BOUNCE_SMOKE_RIGHT_VANISH_TIME) {
                bounceSmokeRights.remove(j);
                j--;
                len2--;
            }
        }
    }

    /**
     * Update the Vertical Harrier Smokes
     **/
    private void updateVerticalSmoke(float deltaTime, float accelerationX) {
        // Same age-then-remove pattern for the two vertical columns, sharing SMOKE_VANISH_TIME.
        int len1 = verticalleftsmokes.size();
        int len2 = verticalrightsmokes.size();
        for (int i = 0; i < len1; i++) {
            VerticalSmoke verticalleftsmoke = verticalleftsmokes.get(i);
            verticalleftsmoke.update(deltaTime, accelerationX);
            if (verticalleftsmoke.stateTime > VerticalSmoke.SMOKE_VANISH_TIME) {
                verticalleftsmokes.remove(i);
                i--;
                len1--;
            }
        }
        for (int j = 0; j < len2; j++) {
            VerticalSmoke verticalrightsmoke = verticalrightsmokes.get(j);
            verticalrightsmoke.update(deltaTime, accelerationX);
            if (verticalrightsmoke.stateTime > VerticalSmoke.SMOKE_VANISH_TIME) {
                verticalrightsmokes.remove(j);
                j--;
                len2--;
            }
        }
    }

    /**
     * Update the Horizontal Harrier Smokes
     **/
    private void updateSmoke(float deltaTime, float accelerationX) {
        // Same pattern for the left and right horizontal puffs.
        int len1 = smokesl.size();
        int len2 = smokesr.size();
        for (int i = 0; i < len1; i++) {
            Smoke smoke = smokesl.get(i);
            smoke.update(deltaTime, accelerationX);
            if (smoke.stateTime > Smoke.SMOKE_VANISH_TIME) {
                smokesl.remove(i);
                i--;
                len1--;
            }
        }

        for (int j = 0; j < len2; j++) {
            Smoke smoke = smokesr.get(j);
            smoke.update(deltaTime, accelerationX);
            if (smoke.stateTime > Smoke.SMOKE_VANISH_TIME) {
                smokesr.remove(j);
                j--;
                len2--;
            }
        }
    }

    /**
     * Update the Invader Smokes
     **/
    private void updateInvaderSmoke(float deltaTime, float accelerationX, float accelerationY) {
        // Invader smoke is aged with both tilt axes, then dropped after INVADER_SMOKE_VANISH_TIME.
        int len = invaderSmokes.size();
        for (int i = 0; i < len; i++) {
            InvaderSmoke invaderSmoke = invaderSmokes.get(i);
            invaderSmoke.update(deltaTime, accelerationX, accelerationY);

            if (invaderSmoke.stateTime > InvaderSmoke.INVADER_SMOKE_VANISH_TIME) {
                invaderSmokes.remove(i);
                i--;
                len--;
            }
        }
    }

    /**
     * Update the Missile Smokes
     **/
	private void updateMissileSmoke(float deltaTime, float accelerationX){
        // Missile puffs are aged and dropped after MISSILE_SMOKE_VANISH_TIME, using the same index
        // adjustment on removal.
        int len = missileSmokes.size();
		for (int i = 0; i < len; i++) {
			MissileSmoke missileSmoke = missileSmokes.get(i);
            missileSmoke.update(deltaTime, accelerationX);
			if (missileSmoke.stateTime>MissileSmoke.MISSILE_SMOKE_VANISH_TIME) { missileSmokes.remove(i); i--; len--;}
		}
	}
	
	/** Update the Harrier Missiles **/
	private void updateHarrierMissile(float deltaTime, float accelerationX) {
		// Removes a missile once it leaves x -20 to 20 and ends the pass, so at most one is
		// removed per call; 20 is also the bound generateMissileSmoke uses.
		int len = missiles.size();
		for (int i = 0; i < len; i++) {
			Missile missile = missiles.get(i);
			missile.update(deltaTime, accelerationX);
			if (missile.position.x < -20 || missile.position.x > 20) {
				missiles.remove(i);
				i--;
				len--;
				break;
			}
		}
	}

	public void harrierShooting() {
        // Calls at 30 or more add no missile and leave the counter, so numberMissile in update
        // stays at zero or above.
        if(numberHarrierMissile<30) {
            // New missiles start at the harrier's current position.
            missiles.add(new Missile(harrier.position.x, harrier.position.y));
            numberHarrierMissile++;
        }
	}

    /** Update the Platform **/
    private void updatePlatform(float deltaTime, float accelerationX) {
        platform.update(deltaTime, accelerationX);
    }

    private void updateHarrier(float deltaTime, float accelerationX, float accelerationY, int harrierDrift, GameScreen gameScreen) {
        harrier.update(deltaTime, accelerationX, accelerationY, harrierDrift);
    }

    /**
     * Check all the Collisions
     **/
    private void checkCollisions(float deltaTime, GameScreen gameScreen) {
        // The ground test runs only when flag1 is 1. The order matters: the ground test can
        // restart scenery above y 3.5, and the platform test after it can stop scenery again while
        // landing.
        if (harrier.flag1 == 1)
            harrierGroundCollision(gameScreen);
        harrierPlatformCollision(deltaTime, gameScreen);
        missileInvaderCollision();
        missileHarrierCollision();
        harrierInvaderCollision();
        harrierSmokeGroundCollision();
    }

	/** Harrier-Invader Collisions **/
	private void harrierInvaderCollision() {
		// Only the first overlapping invader is handled per call. The crash sound is limited to
		// once per second (1000000000 ns), while falling and fall are called in every frame the
		// boxes overlap.
		int len1 = invaders.size();
		for (int i = 0; i < len1; i++) {
			Invader invader = invaders.get(i);
			if (OverlapTester.overlapRectangles(invader.bounds, harrier.bounds)) {
				invader.falling();				
				if (System.nanoTime() - crashTime > 1000000000) {
					Assets.crashSound.play(0.5f);
					crashTime = System.nanoTime();
				}				
				harrier.fall();
				break;
			}
		}
	}

    /**
     * Missile-Invader Collisions
     **/
    private void missileInvaderCollision() {
        // A hit removes the missile and sets i to one less before the break, so the outer loop
        // revisits the same invader with a shorter count. With one invader, i goes 0 to -1 and
        // back to 0 with len1 now 0, so the loop ends and at most one missile hits per frame.
        // Example: with invaderRandomLives at 3, the third hit sets FALL.
        int len1 = invaders.size();
        for (int i = 0; i < len1; i++) {
            Invader invader = invaders.get(i);
            int len2 = missiles.size();
            for (int j = 0; j < len2; j++) {
                Missile missile = missiles.get(j);
                if (OverlapTester.overlapRectangles(invader.bounds, missile.bounds)) {
                	// Parts spawn only on the first hit, while the invader is still in state ALIVE.
                	// Later hits only lower its lives.
                	if(invaders.get(0).state == Invader.ALIVE) {
                        generateInvaderParts();
                    }
                	invaders.get(0).invaderRandomLives--;
                	// Reaching zero lives moves the invader to state FALL, which updateInvader turns
                	// into an explosion once it drops below y 2.
                	if(invaders.get(0).invaderRandomLives == 0)invaders.get(0).state = Invader.FALL;
                	missiles.remove(j);                	
                	Assets.explosionSound1.play(0.5f);
                	i--;
                	len1--;
                	break;
                }
            }
        }
    }

    /**
     * Missile-Harrier Collisions
     **/
    private void missileHarrierCollision() {
        // The first invader missile overlapping the harrier is removed, debris spawns, and one
        // life is lost; fall is called only when lives reach exactly 0. The break limits this to
        // one hit per frame.
        int len1 = invadermissiles.size();
        for (int i = 0; i < len1; i++) {
            InvaderMissile invadermissile = invadermissiles.get(i);
            if (OverlapTester.overlapRectangles(invadermissile.bounds, harrier.bounds)) {
                invadermissiles.remove(i);
                generateHarrierParts();
                harrier.harrierRandomLives--;
                if (harrier.harrierRandomLives == 0)
                	harrier.fall();
                i--;
                len1--;
                Assets.explosionSound1.play(0.5f);
                break;
            }
        }
    }

    /**
     * Harrier Smoke - Ground Collisions
     **/
    private void harrierSmokeGroundCollision() {
        // Every vertical puff between heights 1.5 and 3 asks for a bounce puff at its position,
        // but the 500 ms timers in the generators let through at most one per side.
        int len1 = verticalleftsmokes.size();
        int len2 = verticalrightsmokes.size();
        for (int i = 0; i < len1; i++) {
            VerticalSmoke verticalLeftSmoke = verticalleftsmokes.get(i);
            if ((verticalLeftSmoke.position.y > 1.5f) && (verticalLeftSmoke.position.y < 3)) {
                generateBounceSmokeLeft(verticalLeftSmoke.position.x, verticalLeftSmoke.position.y);
            }
        }
        for (int i = 0; i < len2; i++) {
            VerticalSmoke verticalRightSmoke = verticalrightsmokes.get(i);
            if ((verticalRightSmoke.position.y > 1.5f) && (verticalRightSmoke.position.y < 3)) {
                generateBounceSmokeRight(verticalRightSmoke.position.x, verticalRightSmoke.position.y);
            }
        }
    }

    /**
     * Harrier Ground Collisions
     **/
    private void harrierGroundCollision(GameScreen gameScreen) {
        // On ground contact the explosion sound plays in every frame of overlap. When invader and
        // harrier share a side, the invader speed is set to -8 for side 0 or 8 for side 1. The
        // harrier explodes, setX(0) is passed to the screen and every scenery piece stops.
        if (OverlapTester.overlapRectangles(harrier.bounds, background11.bounds)) {

            Assets.explosionSound1.play(0.5f);

            if (sideInvaderMissile == harrierSide && sideInvaderMissile == 0)
            Invader.setInvaderVelocity(-8);
            
            if (sideInvaderMissile == harrierSide && sideInvaderMissile == 1)
            Invader.setInvaderVelocity(8);        	
            
            harrier.explosion();

            gameScreen.setX(0);
            waterPump.stopMoving();
            silo.stopMoving();
            platform.stopMoving();
            tent1.stopMoving();
            tent2.stopMoving();
            tent3.stopMoving();
            cloud1.stopMovingCloude();
            cloud2.stopMovingCloude();
            cloud3.stopMovingCloude();
            cloud4.stopMovingCloude();
            cloud5.stopMovingCloude();
            farMount1.stopMoving();
            farMount2.stopMoving();
            farMount3.stopMoving();
            farMount4.stopMoving();
            farMount5.stopMoving();
            rock1.stopMoving();
            rock3.stopMoving();
            layer1L1.stopMoving();
            layer2L1.stopMoving();
            layer3L1.stopMoving();
            layer1L2.stopMoving();
            layer2L2.stopMoving();
            layer3L2.stopMoving();
            layer1L3.stopMoving();
            layer2L3.stopMoving();
            layer3L3.stopMoving();

            int len = threes.size();
            for (int i = 0; i < len; i++) {
                Three three = threes.get(i);
                three.stopMoving();
            }
        }

        // Independent of contact: whenever this method runs with the harrier above 3.5, setX(1) is
        // sent and all scenery, clouds and far mountains included, is restarted in every such
        // frame.
        if (harrier.position.y > 3.5) {

            gameScreen.setX(1);            
            waterPump.startMoving();
            silo.startMoving();
	    platform.startMoving();	    
            tent1.startMoving();
            tent2.startMoving();
            tent3.startMoving();
            cloud1.startMovingCloude();
            cloud2.startMovingCloude();
            cloud3.startMovingCloude();
            cloud4.startMovingCloude();
            cloud5.startMovingCloude();
            farMount1.startMoving();
            farMount2.startMoving();
            farMount3.startMoving();
            farMount4.startMoving();
            farMount5.startMoving();
            rock1.startMoving();
            rock3.startMoving();
            layer1L1.startMoving();
            layer2L1.startMoving();
            layer3L1.startMoving();
            layer1L2.startMoving();
            layer2L2.startMoving();
            layer3L2.startMoving();
            layer1L3.startMoving();
            layer2L3.startMoving();
            layer3L3.startMoving();

            int len = threes.size();
            for (int i = 0; i < len; i++) {
                Three three = threes.get(i);
                three.startMoving();
            }
        }
    }

    /**
     * Harrier Platform Collisions
     **/
    private void harrierPlatformCollision(float deltaTime, GameScreen gameScreen) {
        // Landing needs stanje LIVE, overlapping boxes and a platform moving slower than 1 in
        // either direction; state becomes LANDING_HARRIER even before the height checks.
        if (harrier.stanje == Harrier.LIVE && OverlapTester.overlapRectangles(harrier.bounds, platform.bounds) && (platform.velocity.x < 1 && platform.velocity.x > -1)) {
            harrier.state = Harrier.LANDING_HARRIER;
            
            // Below 3.5 the harrier counts as parked. The refuel test is tried at most every 500
            // ms.
            if (harrier.position.y < 3.5f) {

						if (System.currentTimeMillis()
								- tankingTime > 500) {
							int harrierTime = Harrier.getHarrierTime();

							// The test holds exactly when harrierTime is above zero; example:
							// total 10 and time 4 gives 6 < 10, so setHarrierTime(6) is called and
							// the fuel sound plays.
							if (harrier.harrierTotalTime - harrierTime < harrier.harrierTotalTime) {
								Harrier.setHarrierTime(6);
								Assets.fuelSound.play(0.5f);
								tankingTime = System
										.currentTimeMillis();
							}
						}

                // Parking sets setStopX(0) on the screen and turns off vertical smoke through
                // flagLiftDown. Clouds and far mountains are not stopped here, unlike in the
                // ground crash.
                gameScreen.setStopX(0);
                flagLiftDown = 0;
                // Clamping to exactly 3.5 keeps the takeoff branch below from running in the same
                // call.
                harrier.position.y = 3.5f;
                platform.stopMoving();
                silo.stopMoving();
                waterPump.stopMoving();
                tent1.stopMoving();
                tent2.stopMoving();
                tent3.stopMoving();
                rock1.stopMoving();
                rock3.stopMoving();
                layer1L1.stopMoving();
                layer2L1.stopMoving();
                layer3L1.stopMoving();
                layer1L2.stopMoving();
                layer2L2.stopMoving();
                layer3L2.stopMoving();
                layer1L3.stopMoving();
                layer2L3.stopMoving();
                layer3L3.stopMoving();

                int len = threes.size();
                for (int i = 0; i < len; i++) {
                    Three three = threes.get(i);
                    three.stopMoving();
                }

                // Refills the missiles: the next update gives numberMissile = 30 - 0 = 30.
                numberHarrierMissile = 0;
            }

            // While still over the platform but above 3.5, the harrier is taking off: vertical
            // smoke returns and the ground-level scenery restarts. At exactly 3.5 neither branch
            // runs.
            if (harrier.position.y > 3.5) {

                gameScreen.setStopX(1);
                flagLiftDown = 1;
                waterPump.startMoving();
                silo.startMoving();
                tent1.startMoving();
                tent2.startMoving();
                tent3.startMoving();
                platform.startMoving();
                rock1.startMoving();
                rock3.startMoving();
                layer1L1.startMoving();
                layer2L1.startMoving();
                layer3L1.startMoving();
                layer1L2.startMoving();
                layer2L2.startMoving();
                layer3L2.startMoving();
                layer1L3.startMoving();
                layer2L3.startMoving();
                layer3L3.startMoving();

                int len = threes.size();
                for (int i = 0; i < len; i++) {
                    Three three = threes.get(i);
                    three.startMoving();
                }

            }
        }
    }
}
