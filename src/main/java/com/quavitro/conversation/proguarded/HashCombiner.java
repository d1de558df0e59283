/*
 * Folds a string's hash code into a running hash value.
 */
package com.quavitro.conversation.proguarded;

public abstract class HashCombiner {
    public static int combineHash(final String string, final int h, final int multiplierHash) {
        // Adds, then multiplies, in int arithmetic, which wraps silently on overflow.
        return (string.hashCode() + h) * multiplierHash;
    }
}
