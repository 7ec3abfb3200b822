/*
 * Adapts a camera size filter to the camera activities' static checkWidth helpers, passing the
 * stored width along with each candidate size.
 */
package filter;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.activity.BeautyCameraActivity;
import flc.ast.activity.IdCameraActivity;

/**
 * Keeps the picture sizes as wide as the screen; mode 4 asks the beauty camera, mode 5 the ID
 * camera.
 */
public class SizeFilter implements SizeSelectors.Filter {
    public final int width;
    public final int mode;

    public SizeFilter(int width, int mode) {
        this.width = width;
        this.mode = mode;
    }

    @Override
    public boolean accepts(@NonNull Size size) {
        // Only mode 4 picks the beauty camera; 5 and any other value fall through to the ID
        // camera's check.
        switch (mode) {
            case 4:
                return BeautyCameraActivity.checkWidth(width, size);
            default:
                return IdCameraActivity.checkWidth(width, size);
        }
    }
}
