/*
 * Builds every texture, texture region, animation, music track and sound the game uses and stores
 * them in public static fields, so other code reads them straight from this class. load takes a
 * GLGame, which both constructs each Texture and supplies the audio factory, and it must run
 * before any field is read, because until then every field is null. reload calls reload on the
 * eight Texture objects without reassigning any field, so it also needs load to have run first.
 * Regions are cut from atlases by numeric coordinates, and several animations reuse the same cells
 * in reverse order.
 */
package com.talradex;

import com.talradex.framework.Music;
import com.talradex.framework.Sound;
import com.talradex.framework.gl.Animation;
import com.talradex.framework.gl.Texture;
import com.talradex.framework.gl.TextureRegion;
import com.talradex.framework.impl.GLGame;

/**
 * Holds no instance state: every field is static and shared by all callers, and each call to load
 * builds fresh objects and overwrites every field it assigns.
 */
public class Assets {

	public static Texture cloudAtlas;
	/**
	 * Eight equal tiles of cloudAtlas, filled in by load.
	 */
	public static TextureRegion cloud1, cloud2, cloud3, cloud4,
	cloud5, cloud6, cloud7, cloud8;

	public static Texture landAtlas;
	public static TextureRegion island, baseScreen, harrier, boom;
	
	public static Texture mountAtlas;
	/**
	 * Regions of mountAtlas; the tree-like strip uses the names three1 to three8 as they stand.
	 */
	public static TextureRegion sky, farMount1, farMount2, farMount3, farMount4, farMount5,
								layer1L1, layer2L1, layer3L1, rock1, rock2, rock3, rock4,
								three1, three2, three3, three4, three5, three6, three7, three8,
								tent1, tent2, tent3;
	
	public static Texture environmentAtlas;
	public static TextureRegion silo;
	/**
	 * Five-frame animation cut from environmentAtlas just to the right of silo.
	 */
	public static Animation waterPump;
	
	public static TextureRegion pauseButton, resume, quit , sensitive, start, gameover, ready, platform,
										measureInterface, arrow, leftHarrier, rightHarrier,
										fireHorizontal, harrierMissile, invisibleHarrier, fuel, invaderLeft,
										invaderRight, radar;
	
	public static Texture items;
	/**
	 * Built from the items texture rather than explosionAtlas, so reloading items also covers it.
	 */
	public static Animation explosion;
	
	public static Texture explosionAtlas;
	public static Animation smokeExpAnimation, fireExpAnimation;
	
	public static Texture smokeAtlas;
	public static Animation verticalSmoke, smokeAnimation, missileSmoke, sparkAnimation,
							invaderSmoke;
	/**
	 * Single 20 by 20 region from smokeAtlas, not wrapped in an Animation.
	 */
	public static TextureRegion part;
	
	public static Texture harrierAtlas;
	public static Animation right90Harrier, left90Harrier, right180Harrier, left180Harrier,
							tiltRightUp, tiltRightDown, tiltLeftUp, tiltLeftDown,
							landingHarrier;
	
	/**
	 * Both are set to loop in load; the Sound fields below are not.
	 */
	public static Music jetengine10, jetengine12;
	public static Sound missileSound, downMissileSound, explosionSound1,
									explosionSound2, crashSound, fuelSound, clickSound;
	
	public static Sound heavyFire;
	
	/**
	 * Each atlas Texture is assigned before the regions that take it as an argument, so moving a
	 * region line above its atlas line would pass null into the TextureRegion constructor. Audio
	 * is created between the environment and land sections. Every group depends only on its own
	 * atlas, so groups can be reordered as whole blocks.
	 */
	public static void load (GLGame game){
		
		//Materials for clouds
		
		cloudAtlas = new Texture(game, "cloude_atlas.png");
		
		// Two columns of 512 and four rows of 256. The first two numbers step by the last two, so
		// cloud4 at (512, 256) is the second column of the second row, and cloud8 ends at 1024 on
		// both axes.
		cloud1 = new TextureRegion(cloudAtlas, 0, 0, 512, 256);
		cloud2 = new TextureRegion(cloudAtlas, 512, 0, 512, 256);
		cloud3 = new TextureRegion(cloudAtlas, 0, 256, 512, 256);
		cloud4 = new TextureRegion(cloudAtlas, 512, 256, 512, 256);
		cloud5 = new TextureRegion(cloudAtlas, 0, 512, 512, 256);
		cloud6 = new TextureRegion(cloudAtlas, 512, 512, 512, 256);
		cloud7 = new TextureRegion(cloudAtlas, 0, 768, 512, 256);
		cloud8 = new TextureRegion(cloudAtlas, 512, 768, 512, 256);
		
		//Materials for mountain
		
		mountAtlas = new Texture(game, "farmount_atlas.png");
		
		// Regions here fall in a left column starting at x 0 and a right column starting at x 544.
		// sky is 480 by 320, the same size as the full-screen regions in landAtlas.
		sky = new TextureRegion(mountAtlas, 0, 0, 480, 320);
		tent1 = new TextureRegion(mountAtlas, 544, 80, 150, 50);
		tent2 = new TextureRegion(mountAtlas, 694, 80, 150, 50);
		tent3 = new TextureRegion(mountAtlas, 844, 80, 150, 50);
		farMount1 = new TextureRegion(mountAtlas, 544, 130, 480, 226);
		farMount2 = new TextureRegion(mountAtlas, 0, 325, 480, 184);
		farMount3 = new TextureRegion(mountAtlas, 544, 325, 480, 184);
		farMount4 = new TextureRegion(mountAtlas, 0, 515, 480, 154);
		farMount5 = new TextureRegion(mountAtlas, 544, 515, 480, 160);
		// Three strips 20 tall, placed 25 apart at y 0, 25 and 50, which leaves a 5-pixel gap
		// between them.
		layer1L1 = new TextureRegion(mountAtlas, 544, 0, 480, 20);
		layer2L1 = new TextureRegion(mountAtlas, 544, 25, 480, 20);
		layer3L1 = new TextureRegion(mountAtlas, 544, 50, 480, 20);		
		rock1 = new TextureRegion(mountAtlas, 0, 680, 480, 110);
		rock2 = new TextureRegion(mountAtlas, 544, 680, 480, 110);
		rock3 = new TextureRegion(mountAtlas, 0, 790, 480, 110);
		rock4 = new TextureRegion(mountAtlas, 544, 790, 480, 110);
		// Eight cells 120 wide along y 914, with x = 120 times (n minus 1). three5 starts at 480,
		// and three8 spans 840 to 960.
		three1 = new TextureRegion(mountAtlas, 0, 914, 120, 110);
		three2 = new TextureRegion(mountAtlas, 120, 914, 120, 110);
		three3 = new TextureRegion(mountAtlas, 240, 914, 120, 110);
		three4 = new TextureRegion(mountAtlas, 360, 914, 120, 110);
		three5 = new TextureRegion(mountAtlas, 480, 914, 120, 110);
		three6 = new TextureRegion(mountAtlas, 600, 914, 120, 110);
		three7 = new TextureRegion(mountAtlas, 720, 914, 120, 110);
		three8 = new TextureRegion(mountAtlas, 840, 914, 120, 110);
		
		//Materials for Environment
		
		environmentAtlas = new Texture(game, "environment.png");
		
		silo = new TextureRegion(environmentAtlas, 0, 0, 400, 200);
		// Frames step by their own width of 124, starting at x 400 where silo ends, so the fifth
		// frame covers 896 to 1020.
		waterPump = new Animation(0.1f,
								new TextureRegion(environmentAtlas, 400, 0, 124, 200),
								new TextureRegion(environmentAtlas, 524, 0, 124, 200),
								new TextureRegion(environmentAtlas, 648, 0, 124, 200),
								new TextureRegion(environmentAtlas, 772, 0, 124, 200),
								new TextureRegion(environmentAtlas, 896, 0, 124, 200));
		
		//Music and sounds
		jetengine10 = game.getAudio().newMusic("jetengine10.mp3");
		// Looping is turned on only for the two Music objects; the Sound objects get no such
		// setting.
		jetengine10.setLooping(true);
		jetengine12 = game.getAudio().newMusic("jetengine12.mp3");
		jetengine12.setLooping(true);
		missileSound = game.getAudio().newSound("missile_sound2.mp3");
		downMissileSound = game.getAudio().newSound("missile_sound.mp3");
		explosionSound1 = game.getAudio().newSound("explosion.ogg");
		explosionSound2 = game.getAudio().newSound("explosion_sound.wav");
		crashSound = game.getAudio().newSound("crash_sound.wav");
		fuelSound = game.getAudio().newSound("fuel_sound.wav");
		clickSound = game.getAudio().newSound("click_sound.wav");
		
		//Full screen backgrounds
		
		landAtlas = new Texture(game, "land_atlas.png");
		
		// Three 480 by 320 screens stacked in one column at y 0, 320 and 640.
		baseScreen = new TextureRegion(landAtlas, 0, 0, 480, 320);
		harrier = new TextureRegion(landAtlas, 0, 320, 480, 320);
		boom = new TextureRegion(landAtlas, 0, 640, 480, 320);
		
         //Text and Button Materials
		
		items = new Texture(game, "items.png");
		
		// Each items region is placed by its own coordinates rather than on a shared grid, so
		// changing the image means checking each line on its own.
		island = new TextureRegion(items, 650, 150, 360, 100);
		sensitive = new TextureRegion(items, 224, 0, 400, 60);
		start = new TextureRegion(items, 224, 245, 400,200);
		fireHorizontal = new TextureRegion(items, 0, 130, 256, 128);	
		resume = new TextureRegion(items, 624, 245, 400,200);
		pauseButton = new TextureRegion(items, 0, 390, 256, 128);
		quit = new TextureRegion(items, 224, 445, 400,200);
		gameover  = new TextureRegion(items, 624, 445, 400,200);
		ready  = new TextureRegion(items, 224, 75, 400,200);
		measureInterface = new TextureRegion(items, 501, 650, 524,150);
		harrierMissile = new TextureRegion(items, 0, 670, 128, 64);
		fuel = new TextureRegion(items, 0, 200, 200,400);
		platform = new TextureRegion(items, 760, 0, 256, 128);	
		radar = new TextureRegion(items, 2, 810, 940, 210);
		arrow = new TextureRegion(items, 964, 944, 60, 80);
		// Sixteen 64 by 64 frames in a 4 by 4 block at x = 300 + 64 times column and y = 64 times
		// row. The sixth frame is column 1, row 1, which is (364, 64).
		explosion = new Animation(.08f,
				new TextureRegion(items,300,0,64,64),new TextureRegion(items,364,0,64,64),new TextureRegion(items,428,0,64,64),new TextureRegion(items,492,0,64,64),
				new TextureRegion(items,300,64,64,64),new TextureRegion(items,364,64,64,64),new TextureRegion(items,428,64,64,64),new TextureRegion(items,492,64,64,64),
				new TextureRegion(items,300,128,64,64),new TextureRegion(items,364,128,64,64),new TextureRegion(items,428,128,64,64),new TextureRegion(items,492,128,64,64),
				new TextureRegion(items,300,192,64,64),new TextureRegion(items,364,192,64,64),new TextureRegion(items,428,192,64,64),new TextureRegion(items,492,192,64,64));
				
		//Exploding animation
		explosionAtlas = new Texture (game, "exploding.png");
		
		// Twenty-five frames: three rows of eight 128 by 64 cells at y 0, 64 and 128, then one
		// more from (896, 320). fireExpAnimation ends on that same cell.
		smokeExpAnimation = new Animation(.1f,
										new TextureRegion(explosionAtlas, 0, 0, 128, 64),
										new TextureRegion(explosionAtlas, 128, 0, 128, 64),
										new TextureRegion(explosionAtlas, 256, 0, 128, 64),
										new TextureRegion(explosionAtlas, 384, 0, 128, 64), 
										new TextureRegion(explosionAtlas, 512, 0, 128, 64),
										new TextureRegion(explosionAtlas, 640, 0, 128, 64),
										new TextureRegion(explosionAtlas, 768, 0, 128, 64),
										new TextureRegion(explosionAtlas, 896, 0, 128, 64),
										new TextureRegion(explosionAtlas, 0, 64, 128, 64),
										new TextureRegion(explosionAtlas, 128, 64, 128, 64),
										new TextureRegion(explosionAtlas, 256, 64, 128, 64),
										new TextureRegion(explosionAtlas, 384, 64, 128, 64),
										new TextureRegion(explosionAtlas, 512, 64, 128, 64),
										new TextureRegion(explosionAtlas, 640, 64, 128, 64),
										new TextureRegion(explosionAtlas, 768, 64, 128, 64),
										new TextureRegion(explosionAtlas, 896, 64, 128, 64),
										new TextureRegion(explosionAtlas, 0, 128, 128, 64),
										new TextureRegion(explosionAtlas, 128, 128, 128, 64),
										new TextureRegion(explosionAtlas, 256, 128, 128, 64),
										new TextureRegion(explosionAtlas, 384, 128, 128, 64),
										new TextureRegion(explosionAtlas, 512, 128, 128, 64),
										new TextureRegion(explosionAtlas, 640, 128, 128, 64),
										new TextureRegion(explosionAtlas, 768, 128, 128, 64),
										new TextureRegion(explosionAtlas, 896, 128, 128, 64),
										new TextureRegion(explosionAtlas, 896, 320, 128, 64));
		
		// Sixteen frames from rows y 192 and 256, eight cells of 128 each, followed by the same
		// final (896, 320) cell that smokeExpAnimation uses.
		fireExpAnimation = new Animation(.1f, 
					new TextureRegion(explosionAtlas, 0, 192, 128, 64),
					new TextureRegion(explosionAtlas, 128, 192, 128, 64),
					new TextureRegion(explosionAtlas, 256, 192, 128, 64),
					new TextureRegion(explosionAtlas, 384, 192, 128, 64), 
					new TextureRegion(explosionAtlas, 512, 192, 128, 64),
					new TextureRegion(explosionAtlas, 640, 192, 128, 64),
					new TextureRegion(explosionAtlas, 768, 192, 128, 64),
					new TextureRegion(explosionAtlas, 896, 192, 128, 64),
					new TextureRegion(explosionAtlas, 0, 256, 128, 64),
					new TextureRegion(explosionAtlas, 128, 256, 128, 64),
					new TextureRegion(explosionAtlas, 256, 256, 128, 64),
					new TextureRegion(explosionAtlas, 384, 256, 128, 64),
					new TextureRegion(explosionAtlas, 512, 256, 128, 64),
					new TextureRegion(explosionAtlas, 640, 256, 128, 64),
					new TextureRegion(explosionAtlas, 768, 256, 128, 64),
					new TextureRegion(explosionAtlas, 896, 256, 128, 64),
					new TextureRegion(explosionAtlas, 896, 320, 128, 64));		
		
		//Smoke animations
		
		smokeAtlas = new Texture (game, "smoke_atlas.png");
		
		// One frame with a leading value of 1. missileSmoke, invaderSmoke and smokeAnimation are
		// three separate Animation objects, each wrapping a new region over the same 64 by 64 cell
		// at the origin.
		missileSmoke = new Animation(1f,
					new TextureRegion(smokeAtlas, 0, 0, 64, 64));
		
		invaderSmoke = new Animation(1f,
				new TextureRegion(smokeAtlas, 0, 0, 64, 64));
		
		smokeAnimation = new Animation(1f,
				new TextureRegion(smokeAtlas, 0, 0, 64, 64));
		
		// Nine frames along y 64, with x stepping by 64 from 0 to 512.
		verticalSmoke = new Animation(0.1f,
				new TextureRegion(smokeAtlas, 0, 64, 64, 64),
				new TextureRegion(smokeAtlas, 64, 64, 64, 64),
				new TextureRegion(smokeAtlas, 128, 64, 64, 64),
				new TextureRegion(smokeAtlas, 192, 64, 64, 64),
				new TextureRegion(smokeAtlas, 256, 64, 64, 64),
				new TextureRegion(smokeAtlas, 320, 64, 64, 64),
				new TextureRegion(smokeAtlas, 384, 64, 64, 64),
				new TextureRegion(smokeAtlas, 448, 64, 64, 64),
				new TextureRegion(smokeAtlas, 512, 64, 64, 64));
		
		// Seven frames along y 128, with x stepping by 64 from 0 to 384.
		sparkAnimation = new Animation(0.1f,
				new TextureRegion(smokeAtlas, 0, 128, 64, 64),
				new TextureRegion(smokeAtlas, 64, 128, 64, 64),
				new TextureRegion(smokeAtlas, 128, 128, 64, 64),
				new TextureRegion(smokeAtlas, 192, 128, 64, 64),
				new TextureRegion(smokeAtlas, 256, 128, 64, 64),
				new TextureRegion(smokeAtlas, 320, 128, 64, 64),
				new TextureRegion(smokeAtlas, 384, 128, 64, 64));
		
		part = new TextureRegion(smokeAtlas, 0, 200, 20, 20);

		//Initalize all the animation and materials for harrier
		
		harrierAtlas = new Texture(game,"harrier_atlas.png");
		
		// The single-image harrier regions share cells with the animations below. leftHarrier is
		// the first frame of right90Harrier, and rightHarrier is the last frame of
		// right180Harrier.
		invaderLeft = new TextureRegion(harrierAtlas, 256, 640, 256, 128);
		invaderRight = new TextureRegion(harrierAtlas, 256, 768, 256, 128);
		invisibleHarrier = new TextureRegion(harrierAtlas, 0, 0, 30, 30);
		leftHarrier = new TextureRegion(harrierAtlas, 0, 0, 256, 128);
		rightHarrier = new TextureRegion(harrierAtlas, 512, 512, 256, 128);
		
		// Ten 256 by 128 cells read left to right and row by row, from (0, 0) to (256, 256). At
		// 0.05 per frame, one pass spans 0.5 in the same units as that value.
		right90Harrier = new Animation(0.05f,
				new TextureRegion(harrierAtlas, 0, 0, 256, 128),
				new TextureRegion(harrierAtlas, 256, 0, 256, 128),
				new TextureRegion(harrierAtlas, 512, 0, 256, 128),
				new TextureRegion(harrierAtlas, 768, 0, 256, 128),
				new TextureRegion(harrierAtlas, 0, 128, 256, 128),
				new TextureRegion(harrierAtlas, 256, 128, 256, 128),
				new TextureRegion(harrierAtlas, 512, 128, 256, 128),
				new TextureRegion(harrierAtlas, 768, 128, 256, 128),
				new TextureRegion(harrierAtlas, 0, 256, 256, 128),
				new TextureRegion(harrierAtlas, 256, 256, 256, 128));
		
		// The same ten cells as right90Harrier in reverse order, so it runs from (256, 256) back
		// to the leftHarrier cell.
		left90Harrier = new Animation(0.05f,
				new TextureRegion(harrierAtlas, 256, 256, 256, 128),
				new TextureRegion(harrierAtlas, 0, 256, 256, 128),
				new TextureRegion(harrierAtlas, 768, 128, 256, 128),
				new TextureRegion(harrierAtlas, 512, 128, 256, 128),
				new TextureRegion(harrierAtlas, 256, 128, 256, 128),
				new TextureRegion(harrierAtlas, 0, 128, 256, 128),
				new TextureRegion(harrierAtlas, 768, 0, 256, 128),
				new TextureRegion(harrierAtlas, 512, 0, 256, 128),
				new TextureRegion(harrierAtlas, 256, 0, 256, 128),
				new TextureRegion(harrierAtlas, 0, 0, 256, 128));
		
		// Starts on (256, 256), where right90Harrier ends, and continues through the next ten
		// cells to (512, 512), the rightHarrier cell. Played back to back, the two animations
		// sweep from one facing to the other.
		right180Harrier = new Animation(0.05f,
				new TextureRegion(harrierAtlas, 256, 256, 256, 128),
				new TextureRegion(harrierAtlas, 512, 256, 256, 128),
				new TextureRegion(harrierAtlas, 768, 256, 256, 128),
				new TextureRegion(harrierAtlas, 0, 384, 256, 128),
				new TextureRegion(harrierAtlas, 256, 384, 256, 128),
				new TextureRegion(harrierAtlas, 512, 384, 256, 128),
				new TextureRegion(harrierAtlas, 768, 384, 256, 128),
				new TextureRegion(harrierAtlas, 0, 512, 256, 128),
				new TextureRegion(harrierAtlas, 256, 512, 256, 128),
				new TextureRegion(harrierAtlas, 512, 512, 256, 128));
		
		// The same ten cells as right180Harrier in reverse order.
		left180Harrier = new Animation(0.05f,
				new TextureRegion(harrierAtlas, 512, 512, 256, 128),
				new TextureRegion(harrierAtlas, 256, 512, 256, 128),
				new TextureRegion(harrierAtlas, 0, 512, 256, 128),
				new TextureRegion(harrierAtlas, 768, 384, 256, 128),
				new TextureRegion(harrierAtlas, 512, 384, 256, 128),
				new TextureRegion(harrierAtlas, 256, 384, 256, 128),
				new TextureRegion(harrierAtlas, 0, 384, 256, 128),
				new TextureRegion(harrierAtlas, 768, 256, 256, 128),
				new TextureRegion(harrierAtlas, 512, 256, 256, 128),
				new TextureRegion(harrierAtlas, 256, 256, 256, 128));
		
		// Starts on the rightHarrier cell (512, 512). tiltRightDown plays the same three cells
		// backwards and returns to that pose.
		tiltRightUp = new Animation(0.08f,
				new TextureRegion(harrierAtlas, 512, 512, 256, 128),
				new TextureRegion(harrierAtlas, 768, 512, 256, 128),
				new TextureRegion(harrierAtlas, 0, 640, 256, 128));
		
		 tiltRightDown = new Animation(.08f,
				 new TextureRegion(harrierAtlas, 0, 640, 256, 128),
					new TextureRegion(harrierAtlas, 768, 512, 256, 128),
				 new TextureRegion(harrierAtlas, 512, 512, 256, 128));
		 
		 // Starts on the leftHarrier cell (0, 0). tiltLeftDown plays the same three cells
		 // backwards and ends back on (0, 0).
		 tiltLeftUp = new Animation(.08f,
				 	
				 	new TextureRegion(harrierAtlas, 0, 0, 256, 128),
					new TextureRegion(harrierAtlas, 768, 640, 256, 128),
					new TextureRegion(harrierAtlas, 0, 768, 256, 128));

		 tiltLeftDown = new Animation(.08f,
				 	new TextureRegion(harrierAtlas, 0, 768, 256, 128),
					new TextureRegion(harrierAtlas, 768, 640, 256, 128),
					 new TextureRegion(harrierAtlas, 0, 0, 256, 128));

		// Sixteen frames in which repeated cells hold a pose: (256, 256) three times, (512, 640)
		// three times, (256, 256) twice, (512, 768) three times, then five single cells. At 0.1
		// per frame, each triple lasts 0.3.
		landingHarrier = new Animation(.1f,
							new TextureRegion(harrierAtlas, 256, 256, 256, 128),
							new TextureRegion(harrierAtlas, 256, 256, 256, 128),
							new TextureRegion(harrierAtlas, 256, 256, 256, 128),
							new TextureRegion(harrierAtlas, 512, 640, 256, 128),
							new TextureRegion(harrierAtlas, 512, 640, 256, 128),
							new TextureRegion(harrierAtlas, 512, 640, 256, 128),
							new TextureRegion(harrierAtlas, 256, 256, 256, 128),
							new TextureRegion(harrierAtlas, 256, 256, 256, 128),
							new TextureRegion(harrierAtlas, 512, 768, 256, 128),
							new TextureRegion(harrierAtlas, 512, 768, 256, 128),
							new TextureRegion(harrierAtlas, 512, 768, 256, 128),
							new TextureRegion(harrierAtlas, 768, 768, 256, 128),
							
							new TextureRegion(harrierAtlas, 0, 896, 256, 128),
							new TextureRegion(harrierAtlas, 256, 896, 256, 128),
							new TextureRegion(harrierAtlas, 512, 896, 256, 128),
							new TextureRegion(harrierAtlas, 768, 896, 256, 128));
		
	}

	/**
	 * Calls reload on all eight Texture fields and reassigns nothing, so every region and
	 * animation built from these Texture objects in load keeps referring to the same objects.
	 * Music and sounds are not touched. Called before load, the first line fails with a
	 * NullPointerException because items is still null.
	 */
	public static void reload() {
		
		items.reload();
		harrierAtlas.reload();
		smokeAtlas.reload();
		landAtlas.reload();
		cloudAtlas.reload();
		mountAtlas.reload();
		environmentAtlas.reload();
		explosionAtlas.reload();
		
		
	}
}
