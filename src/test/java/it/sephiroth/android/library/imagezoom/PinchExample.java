/*
 * Builds a scripted two-finger spread as MotionEvents and feeds it to the detector, printing its
 * state after each event and whenever onScale fires. ScaleGestureDetectorTest reuses event and
 * pinch.
 */
package it.sephiroth.android.library.imagezoom;

import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A caller's example: one two-finger pinch fed to the detector, printing what it reads after each event.
 * Run with: mvn -B test -Dtest=PinchExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class PinchExample {

	/** An event at time t whose pointers stand at the given x, all at y = 300. */
	static MotionEvent event(long t, int action, float... xs) {
		PointerProperties[] properties = new PointerProperties[xs.length];
		PointerCoords[] coords = new PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			properties[i] = new PointerProperties();
			// Pointer ids follow array order, so pointer 0 is always the first x.
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 300;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// The arguments after the coordinates set meta state, button state, x and y precision,
		// device id, edge flags, source and flags.
		return MotionEvent.obtain(0, t, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Two fingers around x = 200 moving apart, from 100 to 400 pixels between them. */
	static List<MotionEvent> pinch() {
		List<MotionEvent> events = new ArrayList<>();
		events.add(event(0, MotionEvent.ACTION_DOWN, 150));
		// The pointer index is packed into the action's upper bits, marking pointer 1 as the one
		// going down, 100 pixels from pointer 0.
		events.add(event(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 250));
		for (int d = 100; d <= 200; d += 50)
			events.add(event(10 + d, MotionEvent.ACTION_MOVE, 200 - d, 200 + d));
		// Pointer 1 lifts at its last position, leaving only pointer 0 for the final up.
		events.add(event(300, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 400));
		events.add(event(310, MotionEvent.ACTION_UP, 0));
		return events;
	}

	@Test
	public void pinchApart() {
		IScaleGestureDetector detector = new ScaleGestureDetector(RuntimeEnvironment.getApplication(),
				new SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(android.view.ScaleGestureDetector d) {
						// d is the framework detector that also backs the detector variable below.
						System.out.println("  onScale: factor " + d.getScaleFactor() + ", span " + d.getPreviousSpan()
								+ " -> " + d.getCurrentSpan() + ", focus (" + d.getFocusX() + ", " + d.getFocusY() + ")");
						return true;
					}
				});
		for (MotionEvent event : pinch()) {
			detector.onTouchEvent(event);
			System.out.println(MotionEvent.actionToString(event.getAction()) + ": inProgress "
					+ detector.isInProgress() + ", factor " + detector.getScaleFactor() + ", span "
					+ detector.getPreviousSpan() + " -> " + detector.getCurrentSpan() + ", focus ("
					+ detector.getFocusX() + ", " + detector.getFocusY() + ")");
		}
	}
}
