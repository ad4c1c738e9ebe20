/*
 * Checks how VideoActivity ends the title video and what it tells native code: completion finishes
 * and reports true, a touch-down skips and reports false, and a playback error is handled without
 * any report. playTitles reaches the activity the way the launcher does, and assertTold compares
 * only the calls made after launch.
 */
package com.evvidor.JapanZombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.VideoView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

	private VideoActivity video;

	private ShadowVideoView playTitles() throws Exception {
		// Launches JapanZombie, then starts the VideoActivity intent its onCreate queued.
		video = (VideoActivity) Launcher.start(shadowOf(Launcher.launch()).getNextStartedActivity());
		ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.VideoView01));
		// The title clip is addressed by package and raw resource id.
		assertEquals("android.resource://com.evvidor.JapanZombie/" + R.raw.titles, player.getVideoURIString());
		return player;
	}

	private void assertTold(String... calls) {
		// subList from 1 drops the init report at index 0, so assertTold with no arguments means
		// nothing else was told.
		assertEquals(Arrays.asList(calls), ShadowJapanHelper.calls.subList(1, ShadowJapanHelper.calls.size()));
	}

	@Test
	public void playedToTheEndFinishesAndTellsTrue() throws Exception {
		playTitles().getOnCompletionListener().onCompletion(null);
		assertTrue(video.isFinishing());
		assertTold("NotifyVideoFinish[true]");
	}

	@Test
	public void touchDownSkipsAndTellsFalse() throws Exception {
		playTitles();
		// A move must be ignored; only ACTION_DOWN skips the video.
		video.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
		assertTold();
		video.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(video.isFinishing());
		assertTold("NotifyVideoFinish[false]");
	}

	@Test
	public void playErrorIsHandledAndTellsNothing() throws Exception {
		// Returning true tells the player the error was handled.
		assertTrue(playTitles().getOnErrorListener().onError(null, 1, 0));
		assertTold();
	}

	@Test
	public void restoredLauncherDoesNotReplayTheVideo() {
		// A non-null Bundle is passed as saved state, so onCreate takes the restore path and must
		// not start VideoActivity again.
		JapanZombie restored = Robolectric.buildActivity(JapanZombie.class).setup(new Bundle()).get();
		assertNull(shadowOf(restored).getNextStartedActivity());
	}

}
