package util.bytes;

import java.nio.charset.Charset;

/**
 * Static helpers for byte arrays and range checks.
 */
public final class ByteUtils {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns true if the range within {@code bytes} is equal to the range within {@code other}.
     */
    public static boolean regionMatches(
            byte[]  bytes,
            int     offset,
            byte[]  other,
            int     otherOffset,
            int     byteCount
    ) {
        // Indexes are not checked: both ranges must lie inside their arrays, or an
        // ArrayIndexOutOfBoundsException is thrown. A byteCount of zero or less returns true.
        for (int i = 0; i < byteCount; i++) {
            if (bytes[i + offset] != other[i + otherOffset]) return false;
        }

        return true;
    }

    /**
     * Throws an ArrayIndexOutOfBoundsException if (0 <= offset && offset +
     * byteCount <= size) is not true.
     */
    public static void checkOffsetAndCount(
            long size,
            long offset,
            long byteCount
    ) {
        // OR-ing catches either value being negative. Subtracting avoids overflow of offset +
        // byteCount. Example: size=10, offset=4 passes byteCount=6 and throws for 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount)
            );
        }
    }
}
