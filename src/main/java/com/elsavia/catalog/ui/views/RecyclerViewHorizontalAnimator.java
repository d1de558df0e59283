package com.elsavia.catalog.ui.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class RecyclerViewHorizontalAnimator {

	private static final int INIT_DELAY = 200;
	private static final int INIT_FRICTION = 30;
	private static final int INIT_TENSION = 250;
	private static final int SCROLL_FRICTION = 30;
	private static final int SCROLL_TENSION = 300;

	private int width;
	private int height;
	private RecyclerView mRecyclerView;
	private int mStartDelay;
	private boolean mFirstViewInit = true;
	private SpringSystem mSpringSystem;
	private int mLastPosition = -1;

	public RecyclerViewHorizontalAnimator(RecyclerView recyclerView) {
		mRecyclerView = recyclerView;
		mSpringSystem = SpringSystem.create();
		width = mRecyclerView.getResources().getDisplayMetrics().widthPixels;
		height = mRecyclerView.getResources().getDisplayMetrics().heightPixels;
		mStartDelay = INIT_DELAY;
	}


	private void slideInBottom(final View view, final int delay, final int springTension, final int springFriction) {
		view.setTranslationY(height);

		//Delay the init
		Runnable runnable = () -> {
			// Configure the spring to use using friction and tension of our choosing
			SpringConfig config = new SpringConfig(springTension, springFriction);

			// Create a spring with the config
			Spring spring = mSpringSystem.createSpring();
			spring.setSpringConfig(config);

			// Create a listener that will be notified when our spring has a new value and enact our behavior backed by this spring
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringEndStateChange(Spring spring) {
					mFirstViewInit = false;
				}

				@Override
				public void onSpringUpdate(Spring spring) {
					float translation = (float) (height - spring.getCurrentValue());

					view.setTranslationY(translation);
				}
			});

			//start the spring going
			spring.setEndValue(height);
		};


		mRecyclerView.postDelayed(runnable, delay);
	}


	private void slideInLeft(final View view, final int delay, final int springTension,
							 final int springFriction) {
		view.setTranslationX(width);

		//Delay the init
		Runnable runnable = () -> {
			// Configure the spring to use using friction and tension of our choosing
			SpringConfig config = new SpringConfig(springTension, springFriction);

			//Create a spring with the config
			Spring spring = mSpringSystem.createSpring();
			spring.setSpringConfig(config);

			// Create a listener that will be notified when our spring has a new value and enact our behavior backed by this spring
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringEndStateChange(Spring spring) {
					mFirstViewInit = false;
				}

				@Override
				public void onSpringUpdate(Spring spring) {
					float translation = (float) (width - spring.getCurrentValue());
					view.setTranslationX(translation);
				}
			});

			//start the spring going
			spring.setEndValue(width);
		};

		mRecyclerView.postDelayed(runnable, delay);
	}

	public void onBindViewHolder(View view, int position) {
		// To avoid replaying the animation if the user scrolls back, only run it if
		// its the first time seeing the View at this position.
		if (!mFirstViewInit && position > mLastPosition) {
			slideInBottom(view, 0, SCROLL_TENSION, SCROLL_FRICTION);
			mLastPosition = position;
		}
	}

	public void onCreateViewHolder(View view) {
		if (mFirstViewInit) {
			slideInLeft(view, mStartDelay, INIT_TENSION, INIT_FRICTION);
		}

	}
}
