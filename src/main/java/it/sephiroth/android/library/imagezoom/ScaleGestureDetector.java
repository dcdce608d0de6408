/*
 * Adapts the platform's pinch-scale detector to IScaleGestureDetector; since no members are
 * declared, the inherited framework methods serve the interface.
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;

/**
 * The framework's pinch-scale detector, seen through IScaleGestureDetector.
 */
public class ScaleGestureDetector extends android.view.ScaleGestureDetector implements IScaleGestureDetector {

	public ScaleGestureDetector(Context context, OnScaleGestureListener listener) {
		super(context, listener);
	}
}
