/*
 * Runnable that performs one UI step chosen by mode. Mode 0 hands the puzzle fragment's bitmap
 * list to its puzzle view as pieces. Any other value fits the crop view's rectangle to the touch
 * view's bitmap rectangle.
 */
package flc.ast.fragment.pic;

import android.graphics.RectF;

public final class UiUpdateRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public UiUpdateRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Precondition: for mode 0, target must be a PuzzleImageLoader.
                PuzzleFragment puzzleFragment = ((PuzzleImageLoader) this.target).fragment;
                puzzleFragment.mPuzzleView.addPieces(PuzzleFragment.getBmpList(puzzleFragment));
                return;
            default:
                // Precondition: for any non-zero mode, target must be a CropFragment, or this cast
                // throws.
                CropFragment cropFragment = (CropFragment) this.target;
                RectF bitmapRect = cropFragment.mDataBinding.imageTouchView.getBitmapRect();
                cropFragment.mDataBinding.cropView.setCropRect(bitmapRect);
                return;
        }
    }
}
