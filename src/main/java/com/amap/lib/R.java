package com.amap.lib;

public final class R {
    private R() {
    }
}
