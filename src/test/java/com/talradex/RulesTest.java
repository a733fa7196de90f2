/*
 * Checks the rules of World, Harrier and Invader by stepping a real World one sixtieth of a second
 * at a time and asserting on its lists, states and counters. Each test gets a fresh World and a
 * fresh GameScreen from a launched game, and World.update takes that screen as its last argument.
 * Several of the values asserted here are statics, such as Harrier.harrierTime and Invader.vel, so
 * they carry between instances, and tests set them before they read them.
 */
package com.talradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talradex.host.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The rules that the jobs rest on: World's collisions and spawning, Harrier's lives, Invader's states. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The step of every World update in these tests.
     */
    static final float FRAME = 1 / 60f;
    GameScreen screen;
    World world;
    /**
     * Counts calls of Assets.fuelSound, which start routes here, so the tests can read refuels as
     * a number.
     */
    int fuelled;

    @Before
    public void start() {
        screen = new GameScreen(new Launcher().start().game);
        world = new World();
        Assets.fuelSound = volume -> fuelled++;
    }

    void update(float accelerationX) {
        world.update(FRAME, accelerationX, 0, 0, screen);
    }

    Invader invaderAt(float x, float y) {
        // An update from a new World spawns an invader, as invadersSpawnOneAtATimeOnEitherSide
        // shows. That gives index 0 for the set below, which replaces it with an invader of side 0
        // at x, y.
        update(0.84f);
        Invader invader = new Invader(x, y, 0);
        world.invaders.set(0, invader);
        return invader;
    }

    @Test
    public void oneMissileHitAFrameAndPartsOnlyWhileTheInvaderFlies() {
        Invader invader = invaderAt(2, 8);
        invader.invaderRandomLives = 2;
        // Two missiles sit on the invader in one frame, but only one is used. One stays in the
        // list, lives drop from 2 to 1, and two to four parts are thrown off.
        world.missiles.add(new Missile(2, 8));
        world.missiles.add(new Missile(2, 8));
        update(0);
        assertEquals(1, world.missiles.size());
        assertEquals(1, invader.invaderRandomLives);
        int parts = world.invaderparts.size();
        assertTrue(parts >= 2 && parts <= 4);
        // The frame after the hit leaves the invader falling.
        update(0);
        assertEquals(Invader.FALL, invader.state);
        // A hit on a falling invader still takes lives, here from 1 to -1, but it adds no parts.
        world.missiles.add(new Missile(invader.position.x, invader.position.y));
        int partsWhenFalling = world.invaderparts.size();
        update(0);
        assertEquals(-1, invader.invaderRandomLives);
        assertEquals(Invader.FALL, invader.state);
        assertEquals(partsWhenFalling, world.invaderparts.size());
    }

    @Test
    public void oneInvaderMissileHitAFrameAndTheHarrierFallsOnlyAtNoLives() {
        Harrier harrier = world.harrier;
        harrier.harrierRandomLives = 2;
        // Both missiles sit on the harrier, yet only one hits in a frame. Lives go from 2 to 1,
        // the harrier stays LIVE, and the other missile stays in the list.
        world.invadermissiles.add(new InvaderMissile(harrier.position.x, harrier.position.y));
        world.invadermissiles.add(new InvaderMissile(harrier.position.x, harrier.position.y));
        update(0);
        assertEquals(1, world.invadermissiles.size());
        assertEquals(1, harrier.harrierRandomLives);
        assertEquals(Harrier.LIVE, harrier.stanje);
    }

    @Test
    public void theGroundSendsAnInvaderOnTheHarriersSideAway() {
        invaderAt(100, 8);
        // With the invader at x 100 and the harrier down at y 2, one update leaves the harrier
        // EXPLODING. It also sets the shared Invader.vel to -8 and leaves screen.flag3 at 0.
        world.harrier.position.y = 2;
        update(0.84f);
        assertEquals(Harrier.EXPLODING, world.harrier.stanje);
        assertEquals(-8, Invader.vel, 0);
        assertEquals(0, screen.flag3);
    }

    @Test
    public void landingNeedsAStillPlatformAndRefuelsOnlyUsedFlightTime() {
        Harrier harrier = world.harrier;
        world.platform.position.x = harrier.position.x;
        harrier.position.y = 3.4f;
        Harrier.harrierTime = 50;
        // Over the platform at y 3.4 with 50 of flight time, an update with acceleration 0.5 does
        // not land. Y stays near 3.4 and the time stays 50.
        update(0.5f);
        assertEquals(3.4f, harrier.position.y, 0.01f);
        assertEquals(50, Harrier.getHarrierTime());
        Harrier.harrierTime = 0;
        // With no flight time used, an update at rest puts the harrier on the platform at 3.5. The
        // time stays 0 and the fuel sound never plays.
        update(0);
        assertEquals(3.5f, harrier.position.y, 0);
        assertEquals(0, Harrier.getHarrierTime());
        assertEquals(0, fuelled);
    }

    @Test
    public void anInvadersExplosionDoesNotHoldBackRefuelling() {
        Invader invader = invaderAt(100, 8);
        invader.state = Invader.FALL;
        invader.position.y = 1.5f;
        // A falling invader at y 1.5 turns EXPLODING in one update.
        update(0);
        assertEquals(Invader.EXPLODING, invader.state);
        world.platform.position.x = world.harrier.position.x;
        world.harrier.position.y = 3.4f;
        Harrier.harrierTime = 50;
        // Landing still refuels while that invader explodes: the time goes from 50 to 44 in one
        // frame, and the fuel sound plays once.
        update(0);
        assertEquals(44, Harrier.getHarrierTime());
        assertEquals(1, fuelled);
    }

    @Test
    public void invadersSpawnOneAtATimeOnEitherSide() {
        // A new World's first update spawns one invader and one radar.
        update(0);
        assertEquals(1, world.invaders.size());
        assertEquals(1, world.invaderradars.size());
        Set<Integer> sides = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            world.generateInvaders();
            Invader invader = world.invaders.get(world.invaders.size() - 1);
            // Side 0 spawns at x 190 and side 1 at -190, with y within 9 either way. Sixty spawns
            // must show both sides.
            assertEquals(Invader.getInvaderSide() == 0 ? 190 : -190, invader.position.x, 0);
            assertTrue(Math.abs(invader.position.y) <= 9);
            sides.add(Invader.getInvaderSide());
        }
        assertEquals(Set.of(0, 1), sides);
    }

    @Test
    public void theHarrierRespawnsAfterFourSecondsWithALifeLess() {
        Harrier harrier = new Harrier(8, 5);
        Harrier.harrierTime = 100;
        harrier.explosion();
        // Four seconds after explosion the harrier is still EXPLODING. One more frame brings it
        // back LIVE with lives at 2 and y at 8. The static flight time goes from 100 to 0, and
        // harrierRandomLives is drawn from 1 to 3.
        harrier.update(4, 0, 0, 0);
        assertEquals(Harrier.EXPLODING, harrier.stanje);
        harrier.update(FRAME, 0, 0, 0);
        assertEquals(Harrier.LIVE, harrier.stanje);
        assertEquals(2, harrier.lives);
        assertEquals(2, Harrier.getHarrierLives());
        assertEquals(8, harrier.position.y, 0);
        assertEquals(0, Harrier.getHarrierTime());
        assertTrue(harrier.harrierRandomLives >= 1 && harrier.harrierRandomLives <= 3);
    }

    @Test
    public void aFallingHarrierIgnoresInputAndSinks() {
        Harrier harrier = new Harrier(8, 5);
        harrier.fall();
        // While falling, the input of 3 is ignored, and y sinks from 5 to 4 in half a second.
        harrier.update(0.5f, 0, 3, 0);
        assertEquals(4, harrier.position.y, 0);
    }

    @Test
    public void invaderStatesMoveItAliveFallingAndExploding() {
        Invader.setInvaderVelocity(2);
        Invader left = new Invader(-5, 8, 1);
        Invader invader = new Invader(191, 2, 0);
        // Alive, x goes from 191 to -189 and y from 2 to 4 in half a second. Each invader's
        // getInvSide stays as it was given.
        invader.update(0.5f, 0);
        left.update(0.5f, 0);
        assertEquals(1, left.getInvSide());
        assertEquals(0, invader.getInvSide());
        assertEquals(-189, invader.position.x, 0);
        assertEquals(4, invader.position.y, 0);
        invader.falling();
        // Falling, x goes on by 1 to -188, and y drops 1.5 to 2.5.
        invader.update(0.5f, 0);
        assertEquals(-188, invader.position.x, 0);
        assertEquals(2.5f, invader.position.y, 0);
        invader.exploding();
        assertEquals(0, invader.stateTime, 0);
        // After exploding zeroes stateTime, an update with -4 as its second argument moves x from
        // -188 to -190 in half a second. Y holds, and stateTime counts up to 0.5.
        invader.update(0.5f, -4);
        assertEquals(-190, invader.position.x, 0);
        assertEquals(2.5f, invader.position.y, 0);
        assertEquals(0.5f, invader.stateTime, 0);
        assertEquals(Invader.EXPLODING, invader.state);
    }
}
