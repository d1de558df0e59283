package com.elsavia.catalog.utils;

import android.content.Context;

/**
 * A component that holds a context. Its getter is a Java one, so an activity's getContext() answers both this and
 * the older screens' views that ask for it (StoresCommonView), and Kotlin callers still read it as `context`.
 */
public interface ContextOwner {
    Context getContext();
}
