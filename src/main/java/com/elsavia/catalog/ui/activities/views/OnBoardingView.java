/*
 * MVP view contract letting an onboarding presenter close the screen or show a loader.
 */
package com.elsavia.catalog.ui.activities.views;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface OnBoardingView extends MvpView {

	void finish();

	void showLoader(boolean isLoading);
}
