package com.evvidor.JapanZombie;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int VideoView01=0x7f060000;
        public static final int webview=0x7f060001;
    }
    public static final class layout {
        public static final int vedioview=0x7f030000;
        public static final int web_login=0x7f030001;
    }
    public static final class raw {
        public static final int titles=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello=0x7f050001;
    }
}
