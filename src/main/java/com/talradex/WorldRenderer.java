/*
 * Draws one frame of the game world with a Camera2D sized to a 15 by 10 frustum and a shared
 * SpriteBatcher. render sets up the camera and then draws back to front: sky, clouds, far
 * mountains, silo, rocks, tents, threes and ground rows, the water pump, then gameplay objects and
 * the radar strip. Every draw reads positions, states and stateTime values from the World and
 * regions from the static Assets atlases. Each group of sprites sits in a beginBatch/endBatch pair
 * bound to one atlas, so helpers that only call drawSprite must run inside a batch their caller
 * opened. Scenery is culled per object against horizontal windows around the frustum, and effect
 * batches are skipped when their lists are empty.
 */
package com.talradex;

import com.talradex.framework.gl.Camera2D;
import com.talradex.framework.gl.FPSCounter;
import com.talradex.framework.gl.SpriteBatcher;
import com.talradex.framework.gl.TextureRegion;
import com.talradex.framework.impl.GLGraphics;

public class WorldRenderer {
    /**
     * World units of the camera view. The sky placement and culling windows are built from these,
     * for example FRUSTUM_WIDTH + 10 = 25 is the right edge of the first cloud's window.
     */
    static final float FRUSTUM_WIDTH = 15;
    static final float FRUSTUM_HEIGHT = 10;

    GLGraphics glGraphics;
    World world;
    Camera2D cam;
    SpriteBatcher batcher;
    FPSCounter fpsCounter;
    static int flag1 = 0;
    /**
     * Region picked by renderInvader. Because it is a field it carries between loop iterations and
     * frames, but each iteration assigns it before drawing.
     */
    TextureRegion invaderKeyFrame;
    /**
     * Region picked by renderHarrier. Methods that declare a local keyFrame shadow this field and
     * leave it unchanged.
     */
    TextureRegion keyFrame;



    public WorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher, World world) {
        this.glGraphics = glGraphics;
        this.world = world;
        // The camera is sized to the frustum, not to the screen, so every coordinate in this class
        // is in these units.
        this.cam = new Camera2D(glGraphics, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        // Zoom is set once here, and nothing in this class changes it later.
        cam.zoom = 1.3f;
        this.batcher = batcher;
        this.fpsCounter = new FPSCounter();
        flag1 = 1;
    }

    /**
     * window is passed on to renderObjects and then to renderRadar, where 0 selects the arrow and
     * invader blips and 1 selects the measurement panel.
     */
    public void render(float deltaTime, int window) {

        // Camera setup runs before any batch is opened, so every draw in this frame uses the same
        // view.
        cam.setViewportAndMatrices();
           // The calls run back to front, and each later call draws over what earlier ones left,
           // so reordering them changes which layer appears on top.
           renderSky();
            renderClouds();
            renderFarMount();
            renderSilo();
            renderLayers();
            renderEnvironment();
            renderObjects(window);

        }


    private void renderSky(){
        batcher.beginBatch(Assets.mountAtlas);
        // 7.5 and 5 are half of FRUSTUM_WIDTH and FRUSTUM_HEIGHT. The 20 by 15 size is larger than
        // the 15 by 10 frustum, so the sky covers the view with margin, and it is never culled.
        batcher.drawSprite(7.5f, 5f, 20f, 15f, Assets.sky);
        batcher.endBatch();
    }

    /**
     * Each cloud is drawn only while its x is strictly inside a window that widens by one unit per
     * cloud: cloud1 needs -10 < x < 25 and cloud5 needs -14 < x < 29. The batch is begun and ended
     * even when no cloud passes.
     */
    public void renderClouds(){
        batcher.beginBatch(Assets.cloudAtlas);
        // With boolean operands, & evaluates both comparisons but gives the same result as &&.
        if (world.cloud1.position.x < FRUSTUM_WIDTH +10 & world.cloud1.position.x > -10) {
            batcher.drawSprite(world.cloud1.position.x, world.cloud1.position.y, Cloud.CLOUD_WIDTH, Cloud.CLOUD_HEIGHT, Assets.cloud1);
        }
        if (world.cloud2.position.x < FRUSTUM_WIDTH +11 & world.cloud2.position.x > -11) {
            batcher.drawSprite(world.cloud2.position.x, world.cloud2.position.y, Cloud.CLOUD_WIDTH, Cloud.CLOUD_HEIGHT, Assets.cloud2);
        }
        if (world.cloud3.position.x < FRUSTUM_WIDTH +12 & world.cloud3.position.x > -12) {
            batcher.drawSprite(world.cloud3.position.x, world.cloud3.position.y, Cloud.CLOUD_WIDTH, Cloud.CLOUD_HEIGHT, Assets.cloud3);
        }
        if (world.cloud4.position.x < FRUSTUM_WIDTH +13 & world.cloud4.position.x > -13) {
            batcher.drawSprite(world.cloud4.position.x, world.cloud4.position.y, Cloud.CLOUD_WIDTH, Cloud.CLOUD_HEIGHT, Assets.cloud4);
        }
        if (world.cloud5.position.x < FRUSTUM_WIDTH +14 & world.cloud5.position.x > -14) {
            batcher.drawSprite(world.cloud5.position.x, world.cloud5.position.y, Cloud.CLOUD_WIDTH, Cloud.CLOUD_HEIGHT, Assets.cloud5);
        }
        batcher.endBatch();
    }
    /**
     * Uses the same widening windows as the clouds, from -10 < x < 25 for farMount1 up to -14 < x
     * < 29 for farMount5, all within one mountAtlas batch.
     */
    public void renderFarMount(){
        batcher.beginBatch(Assets.mountAtlas);
        if (world.farMount1.position.x < FRUSTUM_WIDTH +10 & world.farMount1.position.x > -10) {
          batcher.drawSprite(world.farMount1.position.x, world.farMount1.position.y, FarMount.FAR_MOUNT_WIDTH, FarMount.FAR_MOUNT_HEIGHT, Assets.farMount1);
        }
        if (world.farMount2.position.x < FRUSTUM_WIDTH +11 & world.farMount2.position.x > -11) {
            batcher.drawSprite(world.farMount2.position.x, world.farMount2.position.y, FarMount.FAR_MOUNT_WIDTH, FarMount.FAR_MOUNT_HEIGHT, Assets.farMount2);
        }
        if (world.farMount3.position.x < FRUSTUM_WIDTH +12 & world.farMount3.position.x > -12) {
            batcher.drawSprite(world.farMount3.position.x, world.farMount3.position.y, FarMount.FAR_MOUNT_WIDTH, FarMount.FAR_MOUNT_HEIGHT, Assets.farMount3);
        }
        if (world.farMount4.position.x < FRUSTUM_WIDTH +13 & world.farMount4.position.x > -13) {
            batcher.drawSprite(world.farMount4.position.x, world.farMount4.position.y, FarMount.FAR_MOUNT_WIDTH, FarMount.FAR_MOUNT_HEIGHT, Assets.farMount4);
        }
        if (world.farMount5.position.x < FRUSTUM_WIDTH +14 & world.farMount5.position.x > -14) {
            batcher.drawSprite(world.farMount5.position.x, world.farMount5.position.y, FarMount.FAR_MOUNT_WIDTH, FarMount.FAR_MOUNT_HEIGHT, Assets.farMount5);
        }
        batcher.endBatch();
    }
    public void renderSilo(){
        // Unlike the clouds, the silo's batch is opened only when the silo is within -10 < x < 25,
        // so an off-screen silo costs no batch at all.
        if (world.silo.position.x < FRUSTUM_WIDTH + 10 & world.silo.position.x > -10) {
            batcher.beginBatch(Assets.environmentAtlas);
            if (world.silo.position.x < FRUSTUM_WIDTH + 10 & world.silo.position.x > -10) {
                    batcher.drawSprite(world.silo.position.x, world.silo.position.y, Silo.SILO_WIDTH, Silo.SILO_HEIGHT, Assets.silo);
                }
            batcher.endBatch();
        }


    }
    /**
     * Everything here shares one mountAtlas batch, including renderTent and renderThrees, which
     * only call drawSprite. Draw order sets the overlap: rock3, the tents, the threes, rock1, then
     * nine ground rows. Only the threes are culled.
     */
    public void renderLayers(){
        batcher.beginBatch(Assets.mountAtlas);
        // rock3 and rock1 take their region from getTextureRegion, so the object decides which
        // frame is shown.
        batcher.drawSprite( world.rock3.position.x,  world.rock3.position.y, Rock3.ROCK3_WIDTH, Rock3.ROCK3_HEIGHT, world.rock3.getTextureRegion());
        renderTent();
        renderThrees();
        batcher.drawSprite( world.rock1.position.x,  world.rock1.position.y, Rock1.ROCK1_WIDTH, Rock1.ROCK1_HEIGHT, world.rock1.getTextureRegion());
        batcher.drawSprite( world.layer1L1.position.x,  world.layer1L1.position.y, Layer1.LAYER1_WIDTH, Layer1.LAYER1_HEIGHT, Assets.layer1L1);
        batcher.drawSprite( world.layer2L1.position.x,  world.layer2L1.position.y, Layer1.LAYER1_WIDTH, Layer1.LAYER1_HEIGHT, Assets.layer2L1);
        batcher.drawSprite( world.layer3L1.position.x,  world.layer3L1.position.y, Layer1.LAYER1_WIDTH, Layer1.LAYER1_HEIGHT, Assets.layer3L1);
        // The L2 row reuses the three layer regions in rotated order (layer2L1, layer3L1,
        // layer1L1), and the L3 row uses the L1 order again. Each row is sized by its own class
        // constants.
        batcher.drawSprite( world.layer1L2.position.x,  world.layer1L2.position.y, Layer2.LAYER2_WIDTH, Layer2.LAYER2_HEIGHT, Assets.layer2L1);
        batcher.drawSprite( world.layer2L2.position.x,  world.layer2L2.position.y, Layer2.LAYER2_WIDTH, Layer2.LAYER2_HEIGHT, Assets.layer3L1);
        batcher.drawSprite( world.layer3L2.position.x,  world.layer3L2.position.y, Layer2.LAYER2_WIDTH, Layer2.LAYER2_HEIGHT, Assets.layer1L1);
        batcher.drawSprite( world.layer1L3.position.x,  world.layer1L3.position.y, Layer3.LAYER3_WIDTH, Layer3.LAYER3_HEIGHT, Assets.layer1L1);
        batcher.drawSprite( world.layer2L3.position.x,  world.layer2L3.position.y, Layer3.LAYER3_WIDTH, Layer3.LAYER3_HEIGHT, Assets.layer2L1);
        batcher.drawSprite( world.layer3L3.position.x,  world.layer3L3.position.y, Layer3.LAYER3_WIDTH, Layer3.LAYER3_HEIGHT, Assets.layer3L1);
        batcher.endBatch();
    }
    /**
     * Must run inside a batch on the atlas that holds the three regions, which renderLayers
     * provides. It reads indices 0 to 7 directly, so world.threes needs at least eight entries,
     * and entry i always gets region three(i+1). Each is drawn only while -10 < x < 25.
     */
    public void renderThrees(){
        if (world.threes.get(0).position.x < FRUSTUM_WIDTH + 10 & world.threes.get(0).position.x > -10) {
         batcher.drawSprite(world.threes.get(0).position.x, world.threes.get(0).position.y, Three.THREE_WIDTH, Three.THREE_HEIGHT, Assets.three1);
        }
        if (world.threes.get(1).position.x < FRUSTUM_WIDTH + 10 & world.threes.get(1).position.x > -10) {
        batcher.drawSprite(world.threes.get(1).position.x, world.threes.get(1).position.y, Three.THREE_WIDTH, Three.THREE_HEIGHT, Assets.three2);
        }
        if (world.threes.get(2).position.x < FRUSTUM_WIDTH + 10 & world.threes.get(2).position.x > -10) {
        batcher.drawSprite(world.threes.get(2).position.x, world.threes.get(2).position.y, Three.THREE_WIDTH, Three.THREE_HEIGHT, Assets.three3);
        }
        if (world.threes.get(3).position.x < FRUSTUM_WIDTH + 10 & world.threes.get(3).position.x > -10) {
        batcher.drawSprite(world.threes.get(3).position.x, world.threes.get(3).position.y, Three.THREE_WIDTH, Three.THREE_HEIGHT, Assets.three4);
        }
        if (world.threes.get(4).position.x < FRUSTUM_WIDTH + 10 & world.threes.get(4).position.x > -10) {
        batcher.drawSprite(world.threes.get(4).position.x, world.threes.get(4).position.y, Three.THREE_WIDTH, Three.THREE_HEIGHT, Assets.three5);
        }
        if (world.threes.get(5).position.x < FRUSTUM_WIDTH + 10 & world.threes.get(5).position.x > -10) {
        batcher.drawSprite(world.threes.get(5).position.x, world.threes.get(5).position.y, Three.THREE_WIDTH, Three.THREE_HEIGHT, Assets.three6);
        }
        if (world.threes.get(6).position.x < FRUSTUM_WIDTH + 10 & world.threes.get(6).position.x > -10) {
        batcher.drawSprite(world.threes.get(6).position.x, world.threes.get(6).position.y, Three.THREE_WIDTH, Three.THREE_HEIGHT, Assets.three7);
        }
        if (world.threes.get(7).position.x < FRUSTUM_WIDTH + 10 & world.threes.get(7).position.x > -10) {
        batcher.drawSprite(world.threes.get(7).position.x, world.threes.get(7).position.y, Three.THREE_WIDTH, Three.THREE_HEIGHT, Assets.three8);
        }
    }
    public void renderTent(){
        // The three tents are drawn into the caller's batch without culling. Like renderThrees,
        // this has no begin or end of its own.
        batcher.drawSprite( world.tent1.position.x,  world.tent1.position.y, Tent.TENT_WIDTH, Tent.TENT_HEIGHT, Assets.tent1);
        batcher.drawSprite( world.tent2.position.x,  world.tent2.position.y, Tent.TENT_WIDTH, Tent.TENT_HEIGHT, Assets.tent2);
        batcher.drawSprite( world.tent3.position.x,  world.tent3.position.y, Tent.TENT_WIDTH, Tent.TENT_HEIGHT, Assets.tent3);
    }

    public void renderEnvironment(){
        // An environmentAtlas batch is opened only while the water pump is within -10 < x < 25,
        // and renderWaterPump relies on that batch.
        if (world.waterPump.position.x < FRUSTUM_WIDTH + 10 & world.waterPump.position.x > -10) {
            batcher.beginBatch(Assets.environmentAtlas);
            renderWaterPump();
            batcher.endBatch();
        }

    }

    /**
     * Draws are grouped by atlas: items for the platform, harrierAtlas for the harrier and
     * invaders, up to three smokeAtlas batches, the explosion batches, then items again for
     * missiles and the radar. Drawing the radar last keeps it above every effect.
     */
    public void renderObjects(int window) {

        batcher.beginBatch(Assets.items);
        renderPlatform();
        batcher.endBatch();

        batcher.beginBatch(Assets.harrierAtlas);
        renderHarrier();
        renderInvader();
        batcher.endBatch();


        // A smoke batch is begun only if at least one of its lists is non-empty. The same rule
        // guards the two blocks below, so a frame with no effects adds no empty batches.
        if(world.smokesr.size() > 0 || world.smokesl.size() > 0 || world.harriersparks.size() > 0 || world.invadersparks.size() > 0
             || world.harrierparts.size() > 0 || world.invaderparts.size() > 0){
            batcher.beginBatch(Assets.smokeAtlas);
            renderSmoke();
            renderHarrierSpark();
            renderInvaderSpark();
            renderInvaderPart();
            renderHarrierPart();
            batcher.endBatch();
        }

        if(world.verticalleftsmokes.size() > 0 || world.verticalrightsmokes.size() > 0){
            batcher.beginBatch(Assets.smokeAtlas);
            renderVerticalSmoke();
            batcher.endBatch();
        }

        if(world.missileSmokes.size() > 0 || world.invaderSmokes.size() > 0 || world.bounceSmokeLefts.size() > 0 || world.bounceSmokeRights.size() > 0){
            batcher.beginBatch(Assets.smokeAtlas);
            renderMissileSmoke();
            renderInvaderSmoke();
            renderBounceSmoke();
            batcher.endBatch();
        }

        // These open their own explosionAtlas batches, so they must be called between batches,
        // never inside one.
        renderHarrierExplosion();
        renderInvaderExplosion();


        // items is bound a second time so that missiles and the radar are layered over smoke and
        // explosions.
        batcher.beginBatch(Assets.items);
        renderMissile();
        renderInvaderMissile();
        renderRadar(window);
        batcher.endBatch();



    }

    private void renderWaterPump(){
        // The local keyFrame shadows the field, so the pump's frame never changes the region
        // renderHarrier keeps. Animation time comes from the pump's own stateTime.
        TextureRegion keyFrame = Assets.waterPump.getKeyFrame(world.waterPump.stateTime, 0);
        batcher.drawSprite(world.waterPump.position.x, world.waterPump.position.y, WaterPump.WATER_PUMP_WIDTH, WaterPump.WATER_PUMP_HEIGHT, keyFrame);
    }

    private void renderRadar(int window){
        // The strip and its overlays are placed at fixed frustum coordinates, not tied to any
        // world object. window 0 adds the arrow and the blips, window 1 adds the measure
        // interface, and any other value shows only the strip.
        batcher.drawSprite(7.45f, 0.49f, 19.5f, 4.2f, Assets.radar );
        if(window == 0) {
            batcher.drawSprite(8.4f, -0.25f, 1f, 4f, Assets.arrow);
        }
        if(window == 1) {
            batcher.drawSprite(8f, 0.4f, 10f, 3f, Assets.measureInterface);
        }

        // invader blips on the radar strip
        int len = world.invaderradars.size();
        if(window == 0) {
            for (int i = 0; i < len; i++) {
                Radar radar = world.invaderradars.get(i);
                // Only blips with 0.9 < x < 11.5 are shown, each moved 2 units right, so the drawn
                // x falls between 2.9 and 13.5; a radar at x 5 is drawn at 7. The blip uses the
                // platform region from the items atlas.
                if(radar.position.x < 11.5f & radar.position.x > 0.9f ) {
                    batcher.drawSprite(radar.position.x +2, radar.position.y, Radar.RADAR_WIDTH, Radar.RADAR_HEIGHT, Assets.platform);
                }
            }
        }

    }
    private void renderBounceSmoke() {
        // Both sides use the verticalSmoke animation, each with a frame from its own stateTime.
        // Sizes are read once before each loop, so the lists must not change while drawing.
        int len1 = world.bounceSmokeLefts.size();
        for (int i = 0; i < len1; i++) {
            BounceSmokeLeft bounceSmokeLeft = world.bounceSmokeLefts.get(i);
            TextureRegion keyFrame = Assets.verticalSmoke.getKeyFrame(bounceSmokeLeft.stateTime, 1);
            batcher.drawSprite(bounceSmokeLeft.position.x , bounceSmokeLeft.position.y, BounceSmokeLeft.BOUNCE_SMOKE_LEFT_WIDTH, BounceSmokeLeft.BOUNCE_SMOKE_LEFT_HEIGHT, keyFrame);
        }

        int len2 = world.bounceSmokeRights.size();
        for (int i = 0; i < len2; i++) {
            BounceSmokeRight bounceSmokeRight = world.bounceSmokeRights.get(i);
            TextureRegion keyFrame = Assets.verticalSmoke.getKeyFrame(bounceSmokeRight.stateTime, 1);
            batcher.drawSprite(bounceSmokeRight.position.x, bounceSmokeRight.position.y, BounceSmokeRight.BOUNCE_SMOKE_RIGHT_WIDTH, BounceSmokeRight.BOUNCE_SMOKE_RIGHT_HEIGHT, keyFrame);
        }
    }

    private void renderVerticalSmoke() {
        // Left and right columns share the VerticalSmoke size and animation. Left entries are
        // drawn first, so right entries overlap them.
        int len1 = world.verticalleftsmokes.size();
        for (int i = 0; i < len1; i++) {
            VerticalSmoke verticalleftsmoke = world.verticalleftsmokes.get(i);
            TextureRegion keyFrame = Assets.verticalSmoke.getKeyFrame(verticalleftsmoke.stateTime, 1);
            batcher.drawSprite(verticalleftsmoke.position.x , verticalleftsmoke.position.y, VerticalSmoke.SMOKE_WIDTH, VerticalSmoke.SMOKE_HEIGHT, keyFrame);
        }

        int len2 = world.verticalrightsmokes.size();
        for (int i = 0; i < len2; i++) {
            VerticalSmoke verticalrightsmoke = world.verticalrightsmokes.get(i);
            TextureRegion keyFrame = Assets.verticalSmoke.getKeyFrame(verticalrightsmoke.stateTime, 1);
            batcher.drawSprite(verticalrightsmoke.position.x, verticalrightsmoke.position.y, VerticalSmoke.SMOKE_WIDTH, VerticalSmoke.SMOKE_HEIGHT, keyFrame);
        }
    }

    private void renderInvaderSmoke() {
        // Each puff's frame comes from its own stateTime, so puffs that appeared at different
        // times show different frames.
        int len = world.invaderSmokes.size();
        for (int i = 0; i < len; i++) {
            InvaderSmoke invaderSmoke = world.invaderSmokes.get(i);
            TextureRegion keyFrame = Assets.invaderSmoke.getKeyFrame(invaderSmoke.stateTime, 1);
            batcher.drawSprite(invaderSmoke.position.x , invaderSmoke.position.y, InvaderSmoke.INVADER_SMOKE_WIDTH, InvaderSmoke.INVADER_SMOKE_HEIGHT, keyFrame);

        }
    }

    private void renderMissileSmoke() {
        // Uses the same per-object animation as the invader smoke, with the missileSmoke animation
        // and the MissileSmoke size.
        int len = world.missileSmokes.size();
        for (int i = 0; i < len; i++) {
            MissileSmoke missileSmoke = world.missileSmokes.get(i);
            TextureRegion keyFrame = Assets.missileSmoke.getKeyFrame(missileSmoke.stateTime, 1);
            batcher.drawSprite(missileSmoke.position.x, missileSmoke.position.y, MissileSmoke.MISSILE_SMOKE_WIDTH, MissileSmoke.MISSILE_SMOKE_HEIGHT, keyFrame);
        }
    }

    private void renderInvaderSpark() {
        // Invader and harrier sparks share the Spark size and sparkAnimation and differ only in
        // the list they read. Invader sparks are drawn after harrier sparks in renderObjects.
        int len = world.invadersparks.size();
        for (int i = 0; i < len; i++) {
            Spark spark = world.invadersparks.get(i);
           TextureRegion keyFrame = Assets.sparkAnimation.getKeyFrame(spark.stateTime, 1);
            batcher.drawSprite(spark.position.x, spark.position.y, Spark.SPARK_WIDTH, Spark.SPARK_HEIGHT, keyFrame);

       }
    }

   private void renderHarrierSpark() {
       int len = world.harriersparks.size();
      for (int i = 0; i < len; i++) {
          Spark spark = world.harriersparks.get(i);
          TextureRegion keyFrame = Assets.sparkAnimation.getKeyFrame(spark.stateTime, 1);
            batcher.drawSprite(spark.position.x, spark.position.y, Spark.SPARK_WIDTH, Spark.SPARK_HEIGHT, keyFrame);

        }
    }

    private void renderSmoke() {
        // smokesr entries are drawn before smokesl entries, all with smokeAnimation and the Smoke
        // size. Both sizes are read before either loop runs.
        int len1 = world.smokesr.size();
        int len2 = world.smokesl.size();
                for (int i = 0; i < len1; i++) {
                    Smoke smoke = world.smokesr.get(i);
                    TextureRegion keyFrame = Assets.smokeAnimation.getKeyFrame(smoke.stateTime, 1);
                    batcher.drawSprite(smoke.position.x, smoke.position.y, Smoke.SMOKE_WIDTH, Smoke.SMOKE_HEIGHT, keyFrame);
                }
                for (int j = 0; j < len2; j++) {
                    Smoke smoke = world.smokesl.get(j);
                    TextureRegion keyFrame = Assets.smokeAnimation.getKeyFrame(smoke.stateTime, 1);
                    batcher.drawSprite(smoke.position.x, smoke.position.y, Smoke.SMOKE_WIDTH, Smoke.SMOKE_HEIGHT, keyFrame);
                }

    }

    private void renderPlatform(){
        // The island is shifted 0.4 units right of platform.position.x and always drawn at 4 by
        // 1.5, so a platform at x 3 is drawn at x 3.4.
        batcher.drawSprite(world.platform.position.x +0.4f, world.platform.position.y, 4, 1.5f, Assets.island);
          }

    private void renderInvaderMissile(){
        // Invader missiles use the same harrierMissile region and 1 by 0.7 size as the harrier's
        // missiles, so the two look identical on screen.
        int len = world.invadermissiles.size();
        for (int i = 0; i < len; i++) {
            InvaderMissile missile = world.invadermissiles.get(i);
            batcher.drawSprite(missile.position.x, missile.position.y, 1f,  0.7f, Assets.harrierMissile);
        }
    }

    private void renderMissile(){
        // Drawn before the invader missiles in the same items batch, so invader missiles overlap
        // these.
        int len = world.missiles.size();
        for (int i = 0; i < len; i++) {
            Missile missile = world.missiles.get(i);
            batcher.drawSprite(missile.position.x, missile.position.y, 1f,  0.7f, Assets.harrierMissile);

        }
    }

    private void renderInvader(){
        int len = world.invaders.size();
        for (int i = 0; i < len; i++) {
            Invader invader = world.invaders.get(i);

            // States ALIVE and FALL show the invader facing its side. Every other state, including
            // EXPLODING (the explosion drawn in renderInvaderExplosion), draws the invisible region
            // in its place.
            if(invader.state == Invader.ALIVE || invader.state == Invader.FALL) {
               int side = invader.getInvSide();
                // A getInvSide value above 0 picks the right-facing region, and 0 or below picks
                // the left, so every ALIVE or FALL invader gets a region.
                if (side > 0) {
                    invaderKeyFrame = Assets.invaderRight;
                }
                if (side <= 0) {
                    invaderKeyFrame = Assets.invaderLeft;
                }
            }
            else {
                invaderKeyFrame = Assets.invisibleHarrier;
            }

            // One sprite per invader is always emitted, sized 2.5 by 1.5 like the harrier, even
            // when its region is the invisible one.
            batcher.drawSprite(invader.position.x, invader.position.y, 2.5f, 1.5f, invaderKeyFrame);
        }
    }

    /**
     * The harrier is visible only while stanje is LIVE or FALL. Any other stanje draws
     * Assets.invisibleHarrier, so one sprite is still emitted. keyFrame is a field, so a state
     * outside 0 to 10 leaves it holding the region chosen on the previous call.
     */
    private void renderHarrier(){
            if(world.harrier.stanje == Harrier.LIVE || world.harrier.stanje == Harrier.FALL){
                // While LIVE or FALL, state picks the pose. HARRIER_LEFT and HARRIER_RIGHT are
                // still regions, and the other cases are animations indexed by the harrier's
                // stateTime.
                switch(world.harrier.state) {

                    case Harrier.HARRIER_LEFT:
                        keyFrame = Assets.leftHarrier;
                        break;
                    case Harrier.HARRIER_RIGHT:
                        keyFrame = Assets.rightHarrier;
                        break;
                    case Harrier.HARRIER_RIGHT_90:
                        keyFrame = Assets.right90Harrier.getKeyFrame(world.harrier.stateTime, 1);
                        break;
                    case Harrier.HARRIER_RIGHT_180:
                        keyFrame = Assets.right180Harrier.getKeyFrame(world.harrier.stateTime, 1);
                        break;
                    case Harrier.HARRIER_LEFT_90:
                        keyFrame = Assets.left90Harrier.getKeyFrame(world.harrier.stateTime, 1);
                        break;
                    case Harrier.HARRIER_LEFT_180:
                        keyFrame = Assets.left180Harrier.getKeyFrame(world.harrier.stateTime, 1);
                        break;
                    case Harrier.TILT_LEFT_UP:
                        keyFrame = Assets.tiltLeftUp.getKeyFrame(world.harrier.stateTime, 1);
                        break;
                    case Harrier.TILT_LEFT_DOWN:
                        keyFrame = Assets.tiltLeftDown.getKeyFrame(world.harrier.stateTime, 1);
                        break;
                    case Harrier.TILT_RIGHT_UP:
                        keyFrame = Assets.tiltRightUp.getKeyFrame(world.harrier.stateTime, 1);
                        break;
                    case Harrier.TILT_RIGHT_DOWN:
                        keyFrame = Assets.tiltRightDown.getKeyFrame(world.harrier.stateTime, 1);
                        break;
                    case Harrier.LANDING_HARRIER:
                        keyFrame = Assets.landingHarrier.getKeyFrame(world.harrier.stateTime, 1);
                        break;


                }
            }
            else {keyFrame =  Assets.invisibleHarrier;}

            batcher.drawSprite(world.harrier.position.x, world.harrier.position.y, 2.5f, 1.5f, keyFrame);

    }

    private void renderHarrierPart(){
        // Harrier and invader parts share the Part region and size. renderObjects draws invader
        // parts before harrier parts, so harrier parts overlap them.
        int len = world.harrierparts.size();
        for (int i = 0; i < len; i++) {
            Part part = world.harrierparts.get(i);
            batcher.drawSprite(part.position.x, part.position.y, Part.PART_WIDTH, Part.PART_HEIGHT, Assets.part);
        }
    }


    private void renderInvaderPart(){
        int len = world.invaderparts.size();
        for (int i = 0; i < len; i++) {
            Part part = world.invaderparts.get(i);
            batcher.drawSprite(part.position.x, part.position.y, Part.PART_WIDTH, Part.PART_HEIGHT, Assets.part);
        }
    }

    /**
     * stanje EXPLODING draws the harrier's explosion. The fire is centered 4 units above the
     * harrier and the smoke 3 units above, both animated from the harrier's stateTime. This method
     * opens its own explosionAtlas batch, which is why renderObjects calls it outside the other
     * batches.
     */
    private void renderHarrierExplosion(){
        if(world.harrier.stanje == Harrier.EXPLODING){
            TextureRegion explosionFrame1 = Assets.fireExpAnimation.getKeyFrame(world.harrier.stateTime, 1);
            TextureRegion explosionFrame2 = Assets.smokeExpAnimation.getKeyFrame(world.harrier.stateTime, 1);
            batcher.beginBatch(Assets.explosionAtlas);
            // Both frames are far larger than the 2.5 by 1.5 craft: fire is 10 by 8 and smoke 9 by
            // 8. Smoke is drawn second, so it covers the fire where they overlap.
            batcher.drawSprite(world.harrier.position.x, world.harrier.position.y + 4, 10, 8, explosionFrame1);
            batcher.drawSprite(world.harrier.position.x, world.harrier.position.y + 3, 9, 8, explosionFrame2);
            batcher.endBatch();

        }

    }

    /**
     * One explosionAtlas batch is begun and ended for each invader in state EXPLODING, so the
     * batch count grows with the number of invaders exploding at once.
     */
    private void renderInvaderExplosion(){
        int len = world.invaders.size();
        for (int i = 0; i < len; i++) {
            Invader invader = world.invaders.get(i);
            // Uses the same sizes and offsets as the harrier explosion, so an invader at y 2 gets
            // fire at y 6 and smoke at y 5. In this state renderInvader draws only the invisible
            // region for the invader itself.
            if(invader.state == Invader.EXPLODING){
                TextureRegion explosionFrame1 = Assets.fireExpAnimation.getKeyFrame(invader.stateTime, 1);
                TextureRegion explosionFrame2 = Assets.smokeExpAnimation.getKeyFrame(invader.stateTime, 1);
                batcher.beginBatch(Assets.explosionAtlas);
                batcher.drawSprite(invader.position.x, invader.position.y + 4, 10, 8, explosionFrame1);
                batcher.drawSprite(invader.position.x, invader.position.y + 3, 9, 8, explosionFrame2);
                batcher.endBatch();
            }


        }

    }



}
