// Stands in for the stark SDK's API entry (stark.common.apis.ApiManager). Its body-segmentation call
// needs a remote server that can't be had, so HumanApi cuts the person out locally: the backdrop
// colour seen at the picture's corners, flooded in from the edges, becomes transparent.
package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.RxUtil;

public final class ApiManager {
    private static final HumanApi HUMAN_API = new HumanApi();

    private ApiManager() {
    }

    public static HumanApi humanApi() {
        return HUMAN_API;
    }

    public static final class HumanApi {
        // Larger pictures are scaled down first; the cut-out is shown at screen size anyway.
        private static final int MAX_SIDE = 1280;
        // Sum of the RGB channel differences up to which a pixel counts as backdrop.
        private static final int TOLERANCE = 60;

        HumanApi() {
        }

        /**
         * Answers on the main thread with the cut-out, or with success false and null when the
         * picture can't be read. Nothing is answered once owner is destroyed.
         */
        public void hmBodySegBmp(LifecycleOwner owner, Bitmap bitmap, IReqRetCallback<Bitmap> callback) {
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    emitter.onNext(cutOut(bitmap));
                }

                @Override
                public void accept(Bitmap result) {
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                    callback.onResult(result != null, result != null ? "success" : "the picture could not be read", result);
                }
            });
        }

        private static Bitmap cutOut(Bitmap src) {
            if (src == null || src.isRecycled() || src.getWidth() == 0 || src.getHeight() == 0) return null;
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(src.getWidth(), src.getHeight()));
            Bitmap scaled = scale < 1f
                    ? Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)), Math.max(1, Math.round(src.getHeight() * scale)), true)
                    : src;
            Bitmap out = scaled.copy(Bitmap.Config.ARGB_8888, true);
            if (scaled != src) scaled.recycle();
            if (out == null) return null;
            out.setHasAlpha(true);
            int w = out.getWidth();
            int h = out.getHeight();
            int[] pixels = new int[w * h];
            out.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] corners = {pixels[0], pixels[w - 1], pixels[(h - 1) * w], pixels[h * w - 1]};

            // Flood from the edges, so colours like the backdrop inside the person stay.
            boolean[] seen = new boolean[w * h];
            int[] queue = new int[w * h];
            int tail = 0;
            for (int x = 0; x < w; x++) {
                tail = enqueue(pixels, corners, seen, queue, tail, x);
                tail = enqueue(pixels, corners, seen, queue, tail, (h - 1) * w + x);
            }
            for (int y = 0; y < h; y++) {
                tail = enqueue(pixels, corners, seen, queue, tail, y * w);
                tail = enqueue(pixels, corners, seen, queue, tail, y * w + w - 1);
            }
            for (int head = 0; head < tail; head++) {
                int i = queue[head];
                int x = i % w;
                int y = i / w;
                if (x > 0) tail = enqueue(pixels, corners, seen, queue, tail, i - 1);
                if (x < w - 1) tail = enqueue(pixels, corners, seen, queue, tail, i + 1);
                if (y > 0) tail = enqueue(pixels, corners, seen, queue, tail, i - w);
                if (y < h - 1) tail = enqueue(pixels, corners, seen, queue, tail, i + w);
            }
            for (int head = 0; head < tail; head++) {
                pixels[queue[head]] &= 0x00FFFFFF;
            }
            out.setPixels(pixels, 0, w, 0, 0, w, h);
            return out;
        }

        private static int enqueue(int[] pixels, int[] corners, boolean[] seen, int[] queue, int tail, int i) {
            if (seen[i] || !isBackdrop(pixels[i], corners)) return tail;
            seen[i] = true;
            queue[tail] = i;
            return tail + 1;
        }

        private static boolean isBackdrop(int color, int[] corners) {
            for (int corner : corners) {
                int diff = Math.abs(Color.red(color) - Color.red(corner))
                        + Math.abs(Color.green(color) - Color.green(corner))
                        + Math.abs(Color.blue(color) - Color.blue(corner));
                if (diff <= TOLERANCE) return true;
            }
            return false;
        }
    }
}
