/*
 * Declares one no-argument callback, so a lambda or method reference can implement it.
 */
package androidx.appcompat.widget;

public interface OnAnimationEndListener {
    void onAnimationEnded();
}
