/*
 * FrameLayout that clips its own drawing and each child's drawing to a Path supplied by a
 * subclass. onLayout rebuilds the path through constructClip whenever the layout changes or no
 * path is cached, and draw and drawChild apply it between a canvas save and restore.
 */
package com.elsavia.catalog.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

abstract public class AbstractPathClipLayout extends FrameLayout {
	protected Path mClip;

	private int oldWidth;
	/**
	 * Starts at -1 while oldWidth starts at 0, so the first constructClip call receives oldw 0 and
	 * oldh -1.
	 */
	private int oldHeight = -1;

	public AbstractPathClipLayout(Context context) {
		super(context);
		init(context, null);
	}

	public AbstractPathClipLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public AbstractPathClipLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Path clipping isn't hardware accelerated on older Androids.
		final int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion < 18 && sdkVersion >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	protected abstract Path constructClip(int oldw, int oldh, int w, int h);

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// If constructClip returned null, mClip stays null and the path is rebuilt on every layout
		// pass, while drawing goes unclipped.
		boolean needUpdate = mClip == null || oldWidth < 0 || oldHeight < 0;

		if (changed || needUpdate) {
			int w = right - left;
			int h = bottom - top;

			mClip = constructClip(oldWidth, oldHeight, w, h);

			oldWidth = w;
			oldHeight = h;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		final Path clip = mClip;

		if (clip != null) {
			canvas.save();
			canvas.clipPath(clip);
		}

		try {
			super.draw(canvas);
		} finally {
			// Restoring in finally keeps the save count balanced even if super.draw throws.
			if (clip != null)
				canvas.restore();
		}
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		final Path clip = mClip;

		if (clip != null) {
			canvas.save();
			canvas.clipPath(clip);
		}

		try {
			return super.drawChild(canvas, child, drawingTime);
		} finally {
			if (clip != null)
				canvas.restore();
		}
	}

}
