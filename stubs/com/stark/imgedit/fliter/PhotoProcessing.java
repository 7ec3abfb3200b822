// Stand-in for the image-editing library's native photo filters (com.stark.imgedit.fliter.PhotoProcessing),
// written in plain Java: both methods change the pixels of the (mutable) bitmap they get and return it.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class PhotoProcessing {

    /**
     * Index 1..11 follows the app's filter list: cross process, mono, bright, contrast, lomo, documentary,
     * fill light, then green, blue, red and yellow tints. 0 (or any other index) leaves the bitmap as is.
     */
    public static Bitmap applyFilter(Bitmap bitmap, int index) {
        ColorMatrix matrix = new ColorMatrix();
        int[] curve = null;
        float vignette = 0f;
        switch (index) {
            case 1:
                matrix.set(new float[]{1.2f, 0, 0, 0, -15, 0, 1.1f, 0, 0, -5, 0, 0, 0.75f, 0, 45, 0, 0, 0, 1, 0});
                break;
            case 2:
                matrix.setSaturation(0f);
                break;
            case 3:
                matrix.set(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
                break;
            case 4:
                matrix.set(new float[]{1.4f, 0, 0, 0, -51, 0, 1.4f, 0, 0, -51, 0, 0, 1.4f, 0, -51, 0, 0, 0, 1, 0});
                break;
            case 5:
                matrix.setSaturation(1.5f);
                vignette = 0.7f;
                break;
            case 6:
                matrix.setSaturation(0.35f);
                matrix.postConcat(new ColorMatrix(new float[]{0.95f, 0, 0, 0, 0, 0, 0.97f, 0, 0, 0, 0, 0, 1.05f, 0, 5, 0, 0, 0, 1, 0}));
                break;
            case 7:
                curve = new int[256];
                for (int v = 0; v < 256; v++) {
                    curve[v] = (int) (255 * Math.pow(v / 255.0, 0.65));
                }
                break;
            case 8:
                tint(matrix, 0, 255, 0);
                break;
            case 9:
                tint(matrix, 0, 0, 255);
                break;
            case 10:
                tint(matrix, 255, 0, 0);
                break;
            case 11:
                tint(matrix, 255, 255, 0);
                break;
            default:
                return bitmap;
        }
        transform(bitmap, matrix.getArray(), curve, vignette, null, 0f);
        return bitmap;
    }

    /**
     * Levels are slider values 0..100; 0 turns that part off. Smoothing blends skin-coloured pixels with a
     * blurred copy, whitening lifts the mid tones.
     */
    public static Bitmap handleSmoothAndWhiteSkin(Bitmap bitmap, int smoothLevel, int whiteLevel) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap blurred = null;
        if (smoothLevel > 0) {
            // Down and up scaling with filtering is a cheap blur; the step grows with the level.
            int step = 1 + Math.round(Math.min(w, h) * smoothLevel / 8000f);
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / step), Math.max(1, h / step), true);
            blurred = Bitmap.createScaledBitmap(small, w, h, true);
        }
        int[] curve = new int[256];
        float lift = 0.6f * whiteLevel / 100f;
        for (int v = 0; v < 256; v++) {
            curve[v] = Math.min(255, Math.round(v + (255 - v) * v / 255f * lift));
        }
        transform(bitmap, new ColorMatrix().getArray(), curve, 0f, blurred, 0.85f * smoothLevel / 100f);
        return bitmap;
    }

    /** A wash of the given colour at the alpha of the app's tint swatches (0x50). */
    private static void tint(ColorMatrix matrix, int r, int g, int b) {
        float a = 0x50 / 255f;
        float k = 1f - a;
        matrix.set(new float[]{k, 0, 0, 0, r * a, 0, k, 0, 0, g * a, 0, 0, k, 0, b * a, 0, 0, 0, 1, 0});
    }

    /**
     * Per pixel: the colour matrix, then the curve, then the vignette; skin pixels are first blended towards
     * `blurred` by `smooth`. Alpha is kept.
     */
    private static void transform(Bitmap bitmap, float[] m, int[] curve, float vignette, Bitmap blurred, float smooth) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] row = new int[w];
        int[] blurRow = blurred == null ? null : new int[w];
        float cx = w / 2f;
        float cy = h / 2f;
        float far = cx * cx + cy * cy;
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            if (blurRow != null) {
                blurred.getPixels(blurRow, 0, w, 0, y, w, 1);
            }
            for (int x = 0; x < w; x++) {
                int c = row[x];
                float r = (c >> 16) & 0xff;
                float g = (c >> 8) & 0xff;
                float b = c & 0xff;
                if (blurRow != null && isSkin((int) r, (int) g, (int) b)) {
                    int s = blurRow[x];
                    r += (((s >> 16) & 0xff) - r) * smooth;
                    g += (((s >> 8) & 0xff) - g) * smooth;
                    b += ((s & 0xff) - b) * smooth;
                }
                float nr = m[0] * r + m[1] * g + m[2] * b + m[4];
                float ng = m[5] * r + m[6] * g + m[7] * b + m[9];
                float nb = m[10] * r + m[11] * g + m[12] * b + m[14];
                if (curve != null) {
                    nr = curve[clamp(nr)];
                    ng = curve[clamp(ng)];
                    nb = curve[clamp(nb)];
                }
                if (vignette > 0f) {
                    float f = 1f - vignette * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / far;
                    nr *= f;
                    ng *= f;
                    nb *= f;
                }
                row[x] = (c & 0xff000000) | (clamp(nr) << 16) | (clamp(ng) << 8) | clamp(nb);
            }
            bitmap.setPixels(row, 0, w, 0, y, w, 1);
        }
    }

    /** A common RGB skin-tone rule. */
    private static boolean isSkin(int r, int g, int b) {
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15;
    }

    private static int clamp(float v) {
        return v < 0f ? 0 : v > 255f ? 255 : (int) v;
    }
}
