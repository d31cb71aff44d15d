/*
 * Loads a drawable resource as a bitmap fitted inside a target box with its aspect ratio kept. A
 * bounds-only decode reads the source size. The side that overflows the box most sets both the
 * final size and a power-of-two sample size. A second decode loads the subsampled pixels, and a
 * matrix scales them to the fitted size; null comes back when the resource cannot be measured or
 * decoded.
 */
package com.quanotra.base.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapUtils {
    public static Bitmap getBitmapFromImage(Resources resources, int resId,
                                            int targetWidth, int targetHeight) {
        // calculate sample size
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Fills outWidth and outHeight without allocating pixels; non-positive values mean there
        // is no decodable image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        if (options.outWidth <= 0 || options.outHeight <= 0)
            return null;

        // expect size after load; the limiting side decides the sample size
        int expectWidth;
        int expectHeight;
        float size;
        float limit;
        // The side with the larger source-to-target ratio limits the fit. Example: 4000x3000 into
        // 1000x1000 gives 4.0 against 3.0, so width limits, giving expect 1000x750, size 4000,
        // limit 1000.
        if ((float) options.outWidth/targetWidth <
                (float) options.outHeight/targetHeight) {
            expectHeight = targetHeight;
            expectWidth = options.outWidth * targetHeight/options.outHeight;
            size = options.outHeight;
            limit = targetHeight;
        } else {
            expectWidth = targetWidth;
            expectHeight = options.outHeight * targetWidth/options.outWidth;
            size = options.outWidth;
            limit = targetWidth;
        }

        // sample size
        options.inSampleSize = 1;
        // Doubles until the halved size is at or below the limit: 4000 gives 2, then 4 at size
        // 1000. For 3000 with limit 1000 it also ends at 4, so the decode can come out smaller and
        // the matrix enlarges it.
        for (; size > limit; size /= 2.0f) {
            options.inSampleSize *= 2;
        }

        // real load
        options.inJustDecodeBounds = false;
        final Bitmap source = BitmapFactory.decodeResource(resources,
                resId, options);
        if (source == null || source.getWidth() == 0)
            return null;

        // scale to expect size
        final Matrix matrix = new Matrix();
        matrix.setScale(
                (float) expectWidth/source.getWidth(),
                (float) expectHeight/source.getHeight());
        Bitmap target = Bitmap.createBitmap(source, 0, 0,
                source.getWidth(), source.getHeight(),
                matrix, true);
        // Recycling only a distinct source keeps the returned bitmap usable.
        if (target != source)   // the target is a new bitmap instance
            source.recycle();

        return target;
    }
}
