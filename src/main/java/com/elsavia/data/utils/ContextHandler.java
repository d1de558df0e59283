/*
 * Declares a single accessor that supplies an Android Context.
 */
package com.elsavia.data.utils;

import android.content.Context;

public interface ContextHandler {
    Context getContext();
}
