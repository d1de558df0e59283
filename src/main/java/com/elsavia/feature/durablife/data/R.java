package com.elsavia.feature.durablife.data;

public final class R {
    private R() {
    }
}
