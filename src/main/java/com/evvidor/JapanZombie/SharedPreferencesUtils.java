/*
 * Wraps one private preferences file in static getters and setters; init must run before any other
 * call, because every method reads the static field it sets. Each setter commits synchronously, so
 * the value is stored when it returns.
 */
package com.evvidor.JapanZombie;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the one preferences file shared by the game, JapanZombie and JapanService.
 */
public class SharedPreferencesUtils {

	private static SharedPreferences preferences;

	/**
	 * Calling it again only replaces the handle; JapanZombie calls it on every resume.
	 */
	public static void init(Context context) {
		preferences = context.getSharedPreferences("JapanZombie", Context.MODE_PRIVATE);
	}

	public static int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public static long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	public static void setValue(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public static void setValue(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}

}
