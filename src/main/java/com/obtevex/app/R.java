package com.obtevex.app;

public final class R {
    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;

        private mipmap() {
        }
    }

    private R() {
    }
}
