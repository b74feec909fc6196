/*
 * Decodes an image from a content Uri at reduced resolution to limit memory use. A bounds-only
 * pass reads the image size, which picks a sample size against the requested width and height. A
 * second pass then decodes the pixels at that size. Any exception yields null.
 */
package com.teldetro.photofont.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class OutOfMemory {

    public Bitmap getDownsampledBitmap(Context ctx, Uri uri, int width, int height) {
        Bitmap inSampleBitmap = null;
        try {
            BitmapFactory.Options bitmapOptions = getBitmapDimensions(uri, ctx);
            int inSampleSize = calculateSampleSize(bitmapOptions.outWidth, bitmapOptions.outHeight, width, height);
            inSampleBitmap = downsampleBitmap(uri, inSampleSize, ctx);
        } catch (Exception e) {
            // unreadable image: null is returned
        }
        return inSampleBitmap;
    }

    private BitmapFactory.Options getBitmapDimensions(Uri uri, Context ctx) throws FileNotFoundException, IOException {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled, so no pixel memory is allocated.
        bmpFactoryOptions.inJustDecodeBounds = true;
        try (InputStream is = ctx.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(is, null, bmpFactoryOptions);
        }
        return bmpFactoryOptions;
    }

    private int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // An image within the request in both dimensions keeps sample size 1 and decodes at full
        // size.
        if (height > reqHeight || width > reqWidth) {
            // For a 4000x3000 image and a 1000x1000 request, the ratios are 3 and 4, so the sample
            // size is 3.
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // the smaller ratio keeps the decoded image at least as large as requested
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    private Bitmap downsampleBitmap(Uri uri, int sampleSize, Context ctx) throws FileNotFoundException, IOException {
        Bitmap resizedbitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The stream is reopened because the bounds pass consumed the first one.
        try (InputStream is = ctx.getContentResolver().openInputStream(uri)) {
            resizedbitmap = BitmapFactory.decodeStream(is, null, options);
        }
        return resizedbitmap;
    }
}
