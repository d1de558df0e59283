/*
 * Point 0 acts as a header and each later point yields one character from one of its coordinates
 * minus an index-based offset; the Bitmap entry wraps an optional bitmap in a Canvas and starts
 * decoding at index 1.
 */
package com.elsavia.data.conf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import timber.log.Timber;

/**
 * Decodes a string from the coordinates of a point array, one character per point.
 */
public class Obfuscation {

    private static final String TAG = "RectUtil";
    public static Bitmap CURRENT;

    /**
     * Null points give null and an empty array gives an empty string before any Canvas is built.
     */
    public static String decomplexify(final Bitmap bitmap, final Point[] pot) {
        if (pot == null) {
            return null;
        }
        if (pot.length == 0)
            return "";

        Timber.tag(TAG)
                .v("update rect : %s", pot.length);
        return decomplexify(bitmap !=null ? new Canvas(bitmap):null, pot, 1);

    }
    /**
     * Example: a header x of 0 makes every point read y minus ((i - 1) + 1), so y 66 at i 1 gives
     * char 65, 'A'; a nonzero header x makes odd i read x and even i read y, offset by (i - 1) +
     * 3.
     */
    public static String decomplexify(Canvas canvas, Point[] pot, int i) {
        if (pot == null) {
            return null;
        }
        if (pot.length == 0)
            return "";
        // A canvas plus a negative header x draws the first two points as a rectangle and returns
        // a fixed marker instead of text; recursion to the next index happens only when the canvas
        // is null.
        if (canvas != null && pot[0].x < 0) {
            canvas.drawRect(new Rect(pot[0].x, pot[0].y, pot[1].x, pot[1].y),
                    new Paint());
            return "rectified";
        }
        // pot[0] selects the coordinate and offset used to decode each following point
        return ((char) (((i - 1) % 2 == 0 && pot[0].x != 0 ?
                pot[i].x : pot[i].y)
                - ((i - 1) + (pot[0].x == 0 ? 1 : 3))))
                + (i < pot.length - 1 && canvas == null ?
                decomplexify(canvas, pot, i + 1) : "");
    }

}
