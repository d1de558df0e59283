/*
 * Bottom-sheet behavior for a NestedScrollView that also registers any AppBarLayout as a layout
 * dependency, so CoordinatorLayout calls onDependentViewChanged when the app bar moves; that
 * callback defers entirely to the bottom-sheet handling. It also reports the theme's action bar
 * height in pixels.
 */
package com.elsavia.catalog.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ViewBehavior extends BottomSheetBehavior<NestedScrollView> {
	/**
	 * Kept from the constructor only for the theme and resource lookups in getToolbarHeight.
	 */
	private Context context;

	public ViewBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, NestedScrollView child, View dependency) {
		return dependency instanceof AppBarLayout || super.layoutDependsOn(parent, child, dependency);
	}

	private void offsetChildAsNeeded(CoordinatorLayout parent, View child,
									 View dependency) {
		final CoordinatorLayout.LayoutParams lp =
				(CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
		final CoordinatorLayout.Behavior behavior = lp.getBehavior();
		if (behavior instanceof AppBarLayout.Behavior) {
			ViewCompat.offsetTopAndBottom(child, dependency.getBottom() - child.getTop());
		}
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, NestedScrollView child,
										  View dependency) {
		return super.onDependentViewChanged(parent, child, dependency);
	}

	public int getToolbarHeight() {
		int actionBarHeight = 0;
		TypedValue tv = new TypedValue();
		// If the theme does not resolve actionBarSize the result stays 0; otherwise the dimension
		// is converted with the display density, so 56dp at density 3 gives 168px.
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
			actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
		}
		return actionBarHeight;
	}


}
