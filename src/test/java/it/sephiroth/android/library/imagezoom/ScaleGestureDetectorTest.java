/*
 * Checks the detector against PinchExample's spread and against a lone finger, recording every
 * onScale callback in scales. JUnit makes a new instance per test, so each test starts with a
 * fresh detector and an empty list.
 */
package it.sephiroth.android.library.imagezoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaleGestureDetectorTest {

	/** Each onScale call, as its factor and focus. */
	private final List<float[]> scales = new ArrayList<>();

	private final IScaleGestureDetector detector = new ScaleGestureDetector(RuntimeEnvironment.getApplication(),
			new SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(android.view.ScaleGestureDetector d) {
					// Stored as {factor, focusX, focusY}, the order the assertions below index.
					scales.add(new float[] { d.getScaleFactor(), d.getFocusX(), d.getFocusY() });
					return true;
				}
			});

	@Test
	public void fingersMovingApartScaleUpAroundTheirMidpoint() {
		boolean grew = false;
		for (MotionEvent event : PinchExample.pinch()) {
			detector.onTouchEvent(event);
			// Progress is required only on MOVE events, not on the down, pointer-down or up
			// events.
			if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
				assertTrue(detector.isInProgress());
		}
		assertFalse(detector.isInProgress());
		assertFalse(scales.isEmpty());
		for (float[] scale : scales) {
			// The gap never shrinks, so no step may report a factor below 1, and at least one must
			// exceed it.
			assertTrue(scale[0] >= 1);
			grew |= scale[0] > 1;
			// The fingers stay symmetric about x = 200 and all share y = 300, so the focus never
			// moves.
			assertEquals(200, scale[1], 0.01);
			assertEquals(300, scale[2], 0.01);
		}
		assertTrue(grew);
	}

	@Test
	public void oneFingerAloneNeverScales() {
		detector.onTouchEvent(PinchExample.event(0, MotionEvent.ACTION_DOWN, 100));
		for (int t = 10; t <= 100; t += 10) {
			// The single pointer slides from x = 150 to 600; with no second pointer there is no
			// span to scale.
			detector.onTouchEvent(PinchExample.event(t, MotionEvent.ACTION_MOVE, 100 + 5 * t));
			assertFalse(detector.isInProgress());
		}
		detector.onTouchEvent(PinchExample.event(110, MotionEvent.ACTION_UP, 600));
		assertFalse(detector.isInProgress());
		assertTrue(scales.isEmpty());
	}
}
