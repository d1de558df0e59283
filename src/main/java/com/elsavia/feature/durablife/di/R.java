package com.elsavia.feature.durablife.di;

public final class R {
    private R() {}
}
