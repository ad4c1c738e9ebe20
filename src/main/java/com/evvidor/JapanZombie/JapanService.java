/*
 * Runs a started service whose background thread checks the clock every two seconds. Each check
 * reads heart and last-play values from SharedPreferencesUtils and may post a local notification.
 * Between hours 0 and 7 it can post a "hearts full" notice; at set minutes it posts a reminder
 * chosen by how many days have passed since the last play. postMessage marks each message key for
 * the current date, so a message is sent at most once a day. The handler made in onCreate runs
 * sendNotifMessage on the service's main thread. The volatile isRunning flag is shared by the
 * lifecycle callbacks and the polling thread.
 */
package com.evvidor.JapanZombie;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JapanService extends Service {
	// 每半小时回血
	public static final int HEART_EVETY_TIME = 1000 * 60 * 30;
	// 最大血量
	public static final int HEART_NUM_MAX = 10;
	// 记录血量key
	public static final String HEART_NUM = "HEART_NUM";
	// 记录最大血量key
	public static final String HEART_NUM_MAX_KEY = "HEART_NUM_MAX";
	// 记录血量更新时间key
	public static final String HEART_LAST_TIME = "HEART_LAST_TIME";
	// 记录上次玩游戏时间
	public static final String PLAY_LAST_TIME = "PLAY_LAST_TIME";
	private volatile boolean isRunning = false;
	private static final String TAG = "JapanService";
	private NotificationManager messageNotificatioManager;
	private Handler handler;
	private SimpleDateFormat simpleDateFormat;
	private static final int DELAYER_TIME = 2000;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.i(TAG, "消息服务被创建===============================");

		messageNotificatioManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				sendNotifMessage(msg.obj == null ? "" : msg.obj.toString());
			}
		};
		isRunning = false;
		super.onCreate();
	}

	@SuppressLint("NewApi")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Later start commands, such as those from the broadcast receiver, don't start a second
		// thread. onDestroy clears the flag, and the loop then exits after its current sleep.
		if (!isRunning) {
			isRunning = true;
			new Thread() {
				public void run() {
					Log.i(TAG, "消息定时监听开启===============================");
					while (isRunning) {
						try {
							checkTimer();
							sleep(DELAYER_TIME);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					Log.i(TAG, "消息定时监听关闭===============================");
				}
			}.start();
		} else {
			Log.e(TAG, "消息服务已经创建===============================");
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		isRunning = false;
		super.onDestroy();
	}

	public void checkTimer() {
		Date date = new Date();
		SharedPreferencesUtils.init(this);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int min = Calendar.getInstance().get(Calendar.MINUTE);
		// 未玩游戏时间
		long lasPlaytime = SharedPreferencesUtils.getLong(PLAY_LAST_TIME, 0);
		// Whole days are truncated, so 50 hours gives 2. With no stored time the default 0 counts
		// from the epoch, which falls in the over-14 branch.
		int days = (int) ((date.getTime() - lasPlaytime) / 1000 / 60 / 60 / 24);

		Log.i(TAG, hour + ":" + min + " 几天没玩:" + days);
		// The exact-minute branches stay true for about 30 polls in a row. The per-day key in
		// postMessage stops them from repeating.
		if (hour >= 0 && hour <= 7) {
			int heartMax = SharedPreferencesUtils.getInt(HEART_NUM_MAX_KEY, 5);
			int heartNum = SharedPreferencesUtils.getInt(HEART_NUM, heartMax);
			long heartUpdateTime = SharedPreferencesUtils.getLong(
					HEART_LAST_TIME, 0);
			Log.i(TAG, heartMax + ":" + heartNum + "更新时间:" + heartUpdateTime);
			if (heartNum < heartMax) {
				// Counts the whole half-hours since the last update. With heartNum 3, max 5 and 65
				// minutes elapsed, add is 2, so 3 + 2 reaches 5 and the notice fires.
				int add = (int) ((date.getTime() - heartUpdateTime) / HEART_EVETY_TIME);
				if (add + heartNum >= heartMax) {
					// Builds the key from the current count and update time, so each new refill
					// state gets its own key.
					String key = String.valueOf(heartNum)
							+ String.valueOf(heartUpdateTime);
					postMessage(key, "你的生命值恢复满了！继续踏上横扫日本征途吧！");
				}
			}
		} else if (hour == 21 && min == 1) {
			if (days > 1 && days <= 2) {
				postMessage(String.valueOf(2101), "英雄~我还在黑暗的日本等着你来解救我！来帮帮我吧！");
			}
		} else if (hour == 12 && min == 35) {
			if (days > 2 && days <= 4) {
				postMessage(String.valueOf(1235), "现在横扫日本可以领取金币哦，快来吧！");
			}
		} else if (hour == 9 && min == 16) {
			if (days > 4 && days <= 7) {
				postMessage(String.valueOf(916), "奋勇杀敌怎么能少的了你的参与？大家一起横扫日本去！");
			}
		} else if (hour == 19 && min == 56) {
			if (days > 7 && days <= 14) {
				postMessage(String.valueOf(2101),
						"你有好几天没有横扫日本了，排行榜发生了翻天覆地的变化，快来看看");
			}
		} else if (hour == 12 && min == 5) {
			if (days > 14) {
				postMessage(String.valueOf(1205), "横扫日本一定要打爆靖国神社才真牛！继续征程吧！");
			}
		}

	}

	/**
	 * Prefixes the key with the yyyy-MM-dd date, so "916" becomes that date followed by "916". A
	 * stored value of 1 blocks the same key until the date changes.
	 */
	public void postMessage(String key, String message) {
		String date = simpleDateFormat.format(new Date());
		key = date + key;

		// Sets the flag before sending, so a later poll that same day sees it already marked.
		int posted = SharedPreferencesUtils.getInt(key, 0);
		if (posted == 0) {
			SharedPreferencesUtils.setValue(key, 1);
			handler.obtainMessage(0, message).sendToTarget();
		}

	}

	/**
	 * Uses the fixed id 2, so each notification replaces the one before it. Tapping it opens
	 * JapanZombie.
	 */
	public void sendNotifMessage(String obj) {
		Notification messageNotification = new Notification();
		messageNotification.icon = R.drawable.icon;
		messageNotification.tickerText = getString(R.string.app_name) + "的新消息";
		messageNotification.defaults = Notification.DEFAULT_SOUND;
		messageNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		messageNotification.flags |= Notification.FLAG_NO_CLEAR;

		Intent messageIntent = new Intent(this, JapanZombie.class);
		PendingIntent messagePendingIntent = PendingIntent.getActivity(this, 0,
				messageIntent, 0);
		// 设置通知消息
		messageNotification.setLatestEventInfo(this,
				messageNotification.tickerText, obj, messagePendingIntent);
		// 发出通知
		messageNotificatioManager.notify(2, messageNotification);

	}

}
