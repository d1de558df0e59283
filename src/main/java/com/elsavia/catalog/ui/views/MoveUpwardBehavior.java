/*
 * CoordinatorLayout behavior that lifts its view above any Snackbar on screen and animates it back
 * to its place when the Snackbar is removed.
 */
package com.elsavia.catalog.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

@Keep
public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

	public MoveUpwardBehavior() {
		super();
	}

	public MoveUpwardBehavior(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
		// We're dependent on all SnackbarLayouts
		return dependency instanceof Snackbar.SnackbarLayout;
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
		// How much the child overlaps with the dependency above
		final float translationY = Math.min(0, ViewCompat.getTranslationY(dependency) - dependency.getHeight());
		ViewCompat.setTranslationY(child, translationY);
		return true;
	}

	@Override
	public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
		ViewCompat.animate(child).translationY(0f).start();
	}
}
