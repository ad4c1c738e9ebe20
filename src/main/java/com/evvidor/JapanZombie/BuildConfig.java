package com.evvidor.JapanZombie;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
