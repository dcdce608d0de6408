/*
 * Declares methods for passing touch events to a scale gesture detector and reading its span,
 * scale factor and focus point.
 */
package it.sephiroth.android.library.imagezoom;

import android.view.MotionEvent;

public interface IScaleGestureDetector {

	public boolean onTouchEvent(final MotionEvent event);

	public boolean isInProgress();

	public float getCurrentSpan();

	public float getPreviousSpan();

	public float getScaleFactor();

	public float getFocusX();

	public float getFocusY();
}
