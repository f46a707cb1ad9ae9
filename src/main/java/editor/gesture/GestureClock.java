/*
 * Holds one static, mutable long that every user of the class shares.
 */
package editor.gesture;

public final class GestureClock {
	public static long startTime;
}
