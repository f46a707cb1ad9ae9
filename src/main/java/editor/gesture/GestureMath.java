/*
 * Gesture geometry for two-finger touches. The pinch helpers read only the first two pointers,
 * divide their coordinates by zoom, and pass the result to distance or angleBetween. With fewer
 * than two pointers, both return 0.
 */
package editor.gesture;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class GestureMath {
	public static final float pinchDistance(MotionEvent motionEvent, float zoom) {
		Intrinsics.checkNotNullParameter(motionEvent, "event");
		if (motionEvent.getPointerCount() < 2) {
			return 0.0f;
		}
		// Dividing by zoom gives the distance in unzoomed units, e.g. a 200-pixel spread at zoom 2
		// gives 100.
		return distance(motionEvent.getX(0) / zoom, motionEvent.getY(0) / zoom, motionEvent.getX(1) / zoom, motionEvent.getY(1) / zoom);
	}

	public static final float angleBetween(float x1, float y1, float x2, float y2) {

		// The result is in degrees from -180 to 180; from (0,0) to (1,1), atan2(-1,-1) gives -135.
		return (float)Math.toDegrees(Math.atan2(y1-y2, x1-x2));
	}

	public static final float pinchAngle(MotionEvent motionEvent, float zoom) {
		Intrinsics.checkNotNullParameter(motionEvent, "event");
		if (motionEvent.getPointerCount() < 2) {
			return 0.0f;
		}
		return angleBetween(motionEvent.getX(0)/zoom, motionEvent.getY(0)/zoom,
				motionEvent.getX(1)/zoom, motionEvent.getY(1)/zoom);
	}

	public static final float distance(float x1, float y1, float x2, float y2) {
		// The math is done in double and then cast back, e.g. (0,0) to (3,4) gives 5.
		return (float) Math.sqrt(((double) (x1 - x2)) * ((double) (x1 - x2)) + ((double) (y1 - y2)) * ((double) (y1 - y2)));
	}
}
