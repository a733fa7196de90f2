/*
 * Drives the whole game under Robolectric through a Launcher that starts the activity, sends
 * touches, runs frames, pauses, resumes and records GL calls. record runs after start, once
 * Assets.load has made the real sounds. It swaps the Assets sounds for lambdas that add their
 * names to played, and both engine tracks for one Engine. play goes from the menu to a running
 * game. Most tests then set world or screen fields directly and run frames until the expected
 * state.
 */
package com.talradex;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talradex.framework.Music;
import com.talradex.host.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** One test a job, through the real activity: touches to its view, frames through its renderer. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    final Launcher device = new Launcher();
    /**
     * Names of the sounds played since record, in order.
     */
    final List<String> played = new ArrayList<>();
    final Engine engine = new Engine();

    /** Records what the game asks of an engine track. */
    static class Engine implements Music {
        boolean playing;
        float volume;

        public void play() { playing = true; }
        public void pause() { playing = false; }
        public void setLooping(boolean looping) { }
        public void setVolume(float volume) { this.volume = volume; }
    }

    @Before
    public void start() {
        device.start();
    }

    /** Stands recorders in for the sounds that Assets.load made. */
    void record() {
        // Sound has one abstract method, so each lambda is a Sound, and each ignores its volume.
        Assets.clickSound = volume -> played.add("click");
        Assets.missileSound = volume -> played.add("missile");
        Assets.explosionSound1 = volume -> played.add("explosion1");
        Assets.explosionSound2 = volume -> played.add("explosion2");
        Assets.crashSound = volume -> played.add("crash");
        Assets.fuelSound = volume -> played.add("fuel");
        // Both tracks share one Engine, so its flag shows the last play or pause made on either of
        // them.
        Assets.jetengine10 = engine;
        Assets.jetengine12 = engine;
    }

    void tap(float x, float y) {
        // A press and a release at the same spot. MainMenuScreen reacts only to the release, and
        // the next frames call reads both.
        device.touch(ACTION_DOWN, x, y);
        device.touch(ACTION_UP, x, y);
    }

    GameScreen screen() {
        return (GameScreen) device.game.getCurrentScreen();
    }

    /** From the menu to a running game. */
    GameScreen play() throws Exception {
        // The first tap is expected to hit the menu's start button. The second starts play from
        // the ready state, and two frames take the game to GAME_RUNNING.
        tap(240, 160);
        device.frames(1);
        tap(240, 160);
        device.frames(2);
        assertEquals(GameScreen.GAME_RUNNING, screen().state);
        return screen();
    }

    @Test
    public void startLoadsEveryAssetAndShowsTheMenu() throws Exception {
        // Texture.load calls glGenTextures once, so eight calls mean eight textures were built.
        assertEquals(8, device.gl.calls("glGenTextures").size());
        for (Object sound : new Object[] {Assets.jetengine10, Assets.jetengine12, Assets.missileSound,
                Assets.downMissileSound, Assets.explosionSound1, Assets.explosionSound2, Assets.crashSound,
                Assets.fuelSound, Assets.clickSound})
            assertNotNull(sound);
        device.frames(1);
        assertTrue(device.game.getCurrentScreen() instanceof MainMenuScreen);
        // One sprite each for the background batch and the start-button batch.
        assertEquals(2, device.gl.sprites());
        assertEquals(Set.of(4, 5), device.gl.textures()); // land atlas, items
    }

    @Test
    public void startButtonOpensTheGameInReady() throws Exception {
        record();
        // A tap away from the start button leaves the menu in place and plays nothing.
        tap(40, 300);
        device.frames(1);
        assertTrue(device.game.getCurrentScreen() instanceof MainMenuScreen);
        tap(240, 160);
        device.frames(1);
        assertEquals(GameScreen.GAME_READY, screen().state);
        // One click, from MainMenuScreen as it changes screen.
        assertEquals(List.of("click"), played);
    }

    @Test
    public void readyBlinksTheHintUntilATouchStartsPlay() throws Exception {
        tap(240, 160);
        device.frames(1);
        GameScreen screen = screen();
        // Moving lastTime back by 1001 makes the next frame act as if more than a second had
        // passed. The test expects enableiSensitive to become 1, and one more sprite to be drawn
        // after a second such step.
        screen.lastTime -= 1001;
        device.frames(1);
        assertEquals(1, screen.enableiSensitive);
        int withoutHint = device.gl.sprites();
        screen.lastTime -= 1001;
        device.frames(1);
        assertEquals(withoutHint + 1, device.gl.sprites());
        // A press alone, with no release, is expected to start play.
        device.touch(ACTION_DOWN, 300, 100);
        device.frames(1);
        assertEquals(GameScreen.GAME_RUNNING, screen.state);
    }

    @Test
    public void throttleTurnsScrollsAndSetsTheEngineVolume() throws Exception {
        GameScreen screen = play();
        record();
        World world = screen.world;
        float cloud = world.cloud1.position.x, mount = world.farMount1.position.x, layer = world.layer1L1.position.x;
        // Holding a press at (19, 280) for ten frames is expected to raise screen.x to 31 and
        // start the engine.
        device.touch(ACTION_DOWN, 19, 280);
        device.frames(10);
        assertEquals(31, screen.x, 0);
        assertTrue(engine.playing);
        // The test expects the volume to be x/150 + 0.01: for x 31, about 0.2167.
        assertEquals(31 / 150f + 0.01f, engine.volume, 1e-6);
        float cloudMoved = world.cloud1.position.x - cloud, mountMoved = world.farMount1.position.x - mount;
        // The expected parallax: mountains move least, clouds more, and the near layer most.
        assertTrue(mountMoved > 0 && cloudMoved > mountMoved && world.layer1L1.position.x - layer > cloudMoved);
        device.touch(ACTION_UP, 19, 280);
        // The first pointer is released before the next press, so only (95, 280) acts, and 30
        // frames bring x down to 1.
        device.touch(ACTION_DOWN, 95, 280);
        device.frames(30);
        assertEquals(1, screen.x, 0);
        assertEquals(2, screen.stateHarrier);
        assertEquals(2, world.harrier.state);
        // Set directly, -150 is expected to survive a frame unchanged.
        screen.x = -150;
        device.frames(1);
        assertEquals(-150, screen.x, 0);
    }

    @Test
    public void upAndDownChangeTheClimbWithinTheAltitudeRange() throws Exception {
        GameScreen screen = play();
        Harrier harrier = screen.world.harrier;
        // Holding (57, 250) for 20 frames is expected to bring screen.y to 20 and lift the harrier
        // above 8.
        device.touch(ACTION_DOWN, 57, 250);
        device.frames(20);
        assertEquals(20, screen.y);
        assertTrue(harrier.position.y > 8);
        // From 12, one frame must bring the harrier down to 11.1 or lower.
        harrier.position.y = 12;
        device.frames(1);
        assertTrue(harrier.position.y <= 11.1f);
        device.touch(ACTION_UP, 57, 250);
        // Holding (57, 305) for 40 frames is expected to end at -19, with the harrier below 11.
        device.touch(ACTION_DOWN, 57, 305);
        device.frames(40);
        assertEquals(-19, screen.y);
        assertTrue(harrier.position.y < 11);
    }

    @Test
    public void upOrDownAtFullThrottleTilts() throws Exception {
        GameScreen screen = play();
        // At x 100 a climb gives stateHarrier 6, which is copied to the harrier's state. At x -100
        // a descent gives 9.
        screen.x = 100;
        device.touch(ACTION_DOWN, 57, 250);
        device.frames(1);
        assertEquals(6, screen.stateHarrier);
        assertEquals(6, screen.world.harrier.state);
        device.touch(ACTION_UP, 57, 250);
        screen.x = -100;
        device.touch(ACTION_DOWN, 57, 305);
        device.frames(1);
        assertEquals(9, screen.stateHarrier);
    }

    @Test
    public void fireLaunchesAMissileOnlyWithThrottleAndMissilesLeft() throws Exception {
        GameScreen screen = play();
        record();
        World world = screen.world;
        // Two frames after the fire tap the test expects one missile, numberHarrierMissile at 1,
        // one missile sound and some smoke.
        tap(435, 280);
        device.frames(2);
        assertEquals(1, world.missiles.size());
        assertEquals(1, world.numberHarrierMissile);
        assertEquals(List.of("missile"), played);
        assertTrue(world.missileSmokes.size() > 0);
        // x 3 is too little throttle to fire. At x 21, numberHarrierMissile 30 means no missiles
        // are left. Both times the counts stay at one.
        screen.x = 3;
        tap(435, 280);
        device.frames(1);
        screen.x = 21;
        world.numberHarrierMissile = 30;
        tap(435, 280);
        device.frames(1);
        assertEquals(1, world.missiles.size());
        assertEquals(List.of("missile"), played);
    }

    @Test
    public void gaugeStripTogglesTheOverlay() throws Exception {
        GameScreen screen = play();
        // Each tap at (265, 270) switches window between 1 and 0.
        tap(265, 270);
        device.frames(1);
        assertEquals(1, screen.window);
        tap(265, 270);
        device.frames(1);
        assertEquals(0, screen.window);
    }

    @Test
    public void pauseResumeQuitAndTheActivitysOwnPause() throws Exception {
        GameScreen screen = play();
        record();
        // Set by hand, so the pause can be seen turning it off.
        engine.playing = true;
        // The test expects (424, 58) to pause the game and stop the engine, and (235, 125) to
        // resume it.
        tap(424, 58);
        device.frames(1);
        assertEquals(GameScreen.GAME_PAUSED, screen.state);
        assertTrue(!engine.playing);
        tap(235, 125);
        device.frames(1);
        assertEquals(GameScreen.GAME_RUNNING, screen.state);
        engine.playing = true;
        // The activity's own pause goes first through HarrierGame.onPause, which pauses both
        // engine tracks, and then through GLGame.onPause, which pauses the screen.
        device.pause();
        assertEquals(GameScreen.GAME_PAUSED, screen.state);
        assertTrue(!engine.playing);
        device.resume();
        // The later onSurfaceCreated goes to Assets.reload. The test expects eight glGenTextures,
        // one for each Texture.load that reload runs.
        assertEquals(8, device.gl.calls("glGenTextures").size());
        device.frames(1);
        // onSurfaceCreated calls screen.resume, yet the game is expected to stay paused until a
        // tap.
        assertEquals(GameScreen.GAME_PAUSED, screen.state);
        // (235, 185) is expected to quit to the menu.
        tap(235, 185);
        device.frames(1);
        assertTrue(device.game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void anInvaderChasesFiresTrailsSmokeAndShowsOnTheRadar() throws Exception {
        World world = play().world;
        assertEquals(1, world.invaders.size());
        // The first invader starts about 190 units to one side.
        assertEquals(190, Math.abs(world.invaders.get(0).position.x), 1);
        // A replacement invader at x 14 is expected to move left and fire within five frames.
        Invader invader = new Invader(14, 9.5f, 0);
        world.invaders.set(0, invader);
        device.frames(5);
        assertTrue(invader.position.x < 14);
        assertEquals(1, world.invadermissiles.size());
        new Invader(-190, 0, 1);
        device.frames(1);
        assertTrue(world.invadermissiles.get(0).velocity.x < 0);
        assertTrue(world.invaderSmokes.size() > 0);
        // The radar dot is expected at x/30 + 6.2, so an invader at x 12 shows at 6.6.
        assertEquals(invader.position.x / 30 + 6.2f, world.invaderradars.get(0).position.x, 0.1f);
        // Moving lastShotTime back by 3001 lets the next frame fire a second missile.
        world.lastShotTime -= 3001;
        device.frames(1);
        assertEquals(2, world.invadermissiles.size());
    }

    @Test
    public void missilesShootAnInvaderDown() throws Exception {
        GameScreen screen = play();
        record();
        World world = screen.world;
        // Placed at x 5 at the harrier's height, with one life, so one missile brings it down.
        Invader invader = new Invader(5, world.harrier.position.y, 0);
        invader.invaderRandomLives = 1;
        world.invaders.set(0, invader);
        tap(435, 280);
        // Allows up to 60 frames for the missile to reach the invader, stopping at the first frame
        // in which it is no longer ALIVE.
        for (int i = 0; i < 60 && invader.state == Invader.ALIVE; i++)
            device.frames(1);
        assertEquals(Invader.FALL, invader.state);
        assertTrue(world.invaderparts.size() > 0 && played.contains("explosion1"));
        // Seven more frames are expected to throw sparks off the falling invader.
        device.frames(7);
        assertTrue(world.invadersparks.size() > 0);
        // At y 1.5 the fall is expected to turn into an explosion with the second explosion sound.
        invader.position.y = 1.5f;
        device.frames(1);
        assertEquals(Invader.EXPLODING, invader.state);
        assertTrue(played.contains("explosion2"));
        // stateTime 3 ends the explosion. Two frames later a fresh invader and its single radar
        // dot take its place.
        invader.stateTime = 3;
        device.frames(2);
        assertEquals(1, world.invaders.size());
        assertNotEquals(invader, world.invaders.get(0));
        assertEquals(1, world.invaderradars.size());
    }

    @Test
    public void invaderMissileAndCollisionHitTheHarrier() throws Exception {
        GameScreen screen = play();
        record();
        World world = screen.world;
        Harrier harrier = world.harrier;
        harrier.harrierRandomLives = 1;
        // A missile placed on the harrier hits in the same frame: harrierRandomLives goes from 1
        // to 0, the harrier falls, and parts fly off.
        world.invadermissiles.add(new InvaderMissile(harrier.position.x, harrier.position.y));
        device.frames(1);
        assertEquals(0, harrier.harrierRandomLives);
        assertEquals(Harrier.FALL, harrier.stanje);
        assertTrue(world.harrierparts.size() > 0);
        device.frames(1);
        assertTrue(world.harriersparks.size() > 0);
        // The harrier is set back to LIVE and an invader placed at its spot, which is expected to
        // bring both down with the crash sound.
        harrier.stanje = Harrier.LIVE;
        Invader invader = new Invader(harrier.position.x, 8, 0);
        world.invaders.set(0, invader);
        harrier.position.y = 8;
        device.frames(1);
        assertEquals(Invader.FALL, invader.state);
        assertEquals(Harrier.FALL, harrier.stanje);
        assertTrue(played.contains("crash"));
    }

    @Test
    public void groundCrashStopsTheSceneryAndRespawnsWithALifeLess() throws Exception {
        GameScreen screen = play();
        World world = screen.world;
        Harrier harrier = world.harrier;
        // At height 2 the harrier hits the ground and explodes. While it does, the clouds and the
        // near layer stay still.
        harrier.position.y = 2;
        device.frames(1);
        assertEquals(Harrier.EXPLODING, harrier.stanje);
        float cloud = world.cloud1.position.x, layer = world.layer1L1.position.x;
        device.frames(3);
        assertEquals(cloud, world.cloud1.position.x, 0);
        assertEquals(layer, world.layer1L1.position.x, 0);
        // stateTime 4 ends the explosion. Three frames later the test expects the harrier LIVE
        // with 2 lives, flag3 at 1 and the scenery moving again.
        harrier.stateTime = 4;
        device.frames(3);
        assertEquals(Harrier.LIVE, harrier.stanje);
        assertEquals(2, harrier.lives);
        assertEquals(1, screen.flag3);
        assertTrue(world.cloud1.position.x > cloud);
    }

    @Test
    public void landingStillOnThePlatformRefuelsRearmsAndStopsTheScenery() throws Exception {
        GameScreen screen = play();
        World world = screen.world;
        Harrier harrier = world.harrier;
        // Setup: no throttle, sinking, over the platform at y 3.4, harrierTime 100 and no missiles
        // left. The test expects one frame to snap y to 3.5, set state 10, take 6 off harrierTime
        // and set numberHarrierMissile back to 0.
        screen.x = 0;
        screen.y = -10;
        world.platform.position.x = harrier.position.x;
        harrier.position.y = 3.4f;
        Harrier.harrierTime = 100;
        world.numberHarrierMissile = 30;
        device.frames(1);
        assertEquals(10, harrier.state);
        assertEquals(3.5f, harrier.position.y, 0);
        assertEquals(94, Harrier.getHarrierTime());
        assertEquals(0, world.numberHarrierMissile);
        float layer = world.layer1L1.position.x;
        // While the harrier is landed, throttle is forced back to 0 and the scenery stays still.
        screen.x = 50;
        device.frames(2);
        assertEquals(0, screen.x, 0);
        assertEquals(layer, world.layer1L1.position.x, 0);
        // Moving tankingTime back by 501 allows the next refuelling step, another 6 off, from 94
        // to 88.
        world.tankingTime -= 501;
        device.frames(1);
        assertEquals(88, Harrier.getHarrierTime());
        // A climb of 10 is expected to lift off, setting flagLiftDown and moving the scenery.
        screen.y = 10;
        device.frames(2);
        assertEquals(1, world.flagLiftDown);
        assertTrue(world.layer1L1.position.x != layer);
    }

    @Test
    public void pastTheFlightTimeTheHarrierFalls() throws Exception {
        Harrier harrier = play().world.harrier;
        // harrierTime is static. At 360 the harrier still flies; at 361 it falls.
        Harrier.harrierTime = 360;
        device.frames(1);
        assertEquals(Harrier.LIVE, harrier.stanje);
        Harrier.harrierTime = 361;
        device.frames(1);
        assertEquals(Harrier.FALL, harrier.stanje);
    }

    @Test
    public void noLivesLeftIsGameOverAndATouchGoesToTheMenu() throws Exception {
        GameScreen screen = play();
        Harrier harrier = screen.world.harrier;
        // Last life, a forced explosion, and stateTime 4 to end it: two frames give GAME_OVER, and
        // a tap then returns to the menu.
        harrier.lives = 1;
        harrier.explosion();
        harrier.stateTime = 4;
        device.frames(2);
        assertEquals(GameScreen.GAME_OVER, screen.state);
        tap(100, 100);
        device.frames(1);
        assertTrue(device.game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void everyFrameDrawsTheWholeWorld() throws Exception {
        World world = play().world;
        // Silo, pump, a smoke, a missile and an explosion are put in view, so every atlas has
        // something to draw.
        world.silo.position.x = 5;
        world.waterPump.position.x = 5;
        world.smokesr.add(new Smoke(5, 5));
        world.missiles.add(new Missile(5, 5));
        world.harrier.explosion();
        device.frames(1);
        // cloud, mountain, environment, items, harrier, smoke and explosion atlases
        assertEquals(Set.of(1, 2, 3, 5, 6, 7, 8), device.gl.textures());
        // The test expects one draw per bind. That holds while no batch outgrows its maxSprites,
        // since an overflow draws again without a new bind.
        assertEquals(device.gl.calls("glBindTexture").size(), device.gl.calls("glDrawElements").size());
        // More than 35 sprites across all batches in this one frame.
        assertTrue(device.gl.sprites() > 35);
    }
}
