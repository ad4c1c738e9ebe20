/*
 * Checks, under Robolectric, three paths around JapanService: a connectivity broadcast must start
 * it, postMessage must post only one notification for a repeated key, and the launcher's resume
 * must store the play time. Tests run the main looper with idle so that posted work has happened
 * before they assert.
 */
package com.evvidor.JapanZombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class JapanServiceTest {

	@Test
	public void networkChangeStartsTheService() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Broadcast delivery is queued on the main looper, so the started service can be read only
		// after idle.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(JapanService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);
	}

	@Test
	public void postMessageNotifiesOncePerKeyAndDay() {
		JapanService service = Robolectric.buildService(JapanService.class).create().get();
		SharedPreferencesUtils.init(service);
		service.postMessage("916", "来吧");
		// Same key on the same day: the second message must add nothing, so the count stays 1 and
		// the text stays the first message's.
		service.postMessage("916", "again");
		shadowOf(Looper.getMainLooper()).idle();
		ShadowNotificationManager notes = shadowOf(service.getSystemService(NotificationManager.class));
		// Reads the notification posted under id 2, the id the service is expected to use.
		Notification note = notes.getNotification(2);
		assertEquals(1, notes.size());
		assertEquals("JapanZombie的新消息", note.tickerText);
		assertEquals("来吧", shadowOf(note).getContentText());
		assertEquals(JapanZombie.class.getName(), shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void resumeStoresPlayTime() throws Exception {
		long before = new Date().getTime();
		// launch carries the launcher through onResume, which writes PLAY_LAST_TIME, so the stored
		// time must fall between the two readings.
		Launcher.launch();
		long played = SharedPreferencesUtils.getLong(JapanService.PLAY_LAST_TIME, 0);
		assertTrue(played >= before && played <= new Date().getTime());
	}

}
