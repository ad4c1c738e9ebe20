// The start: does the Android host's part under Robolectric (README: mvn -q test -Dtest=Launcher).
// Not named like a test, so `mvn test` leaves it out.
package com.evvidor.JapanZombie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		// Sends Log output, including each recorded native call, to the console of the run.
		ShadowLog.stream = System.out;
		JapanZombie main = launch();
		System.out.println("shown: " + ShadowToast.getTextOfLatestToast());
		// onCreate asked to start VideoActivity; starting that intent gives the activity whose
		// VideoView holds the title clip.
		ShadowVideoView player = shadowOf((VideoView) start(shadowOf(main).getNextStartedActivity()).findViewById(R.id.VideoView01));
		// The video URI ends in the raw resource id, so its last segment parses back to a resource
		// name.
		String clip = Uri.parse(player.getVideoURIString()).getLastPathSegment();
		System.out.println("host plays " + main.getResources().getResourceName(Integer.parseInt(clip)) + " to its end");
		// Playback never runs here, so the completion callback is called directly to end the
		// video.
		player.getOnCompletionListener().onCompletion(null);
	}

	// A new process: the native library starts with nothing told.
	static JapanZombie launch() throws Exception {
		// calls is static and outlives each test, so it is emptied first; callers rely on the init
		// report being its first entry.
		ShadowJapanHelper.calls.clear();
		Context app = RuntimeEnvironment.getApplication();
		// Takes the launcher activity from the manifest's launch intent instead of naming a class.
		return (JapanZombie) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static Activity start(Intent intent) throws Exception {
		System.out.println("host starts " + intent.getComponent().getClassName());
		// Loading the class by name lets one method start both JapanZombie and VideoActivity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume, so onResume's preference write is done on return.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// idle then runs what those callbacks posted, such as the SDK's init answer, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

}
