/*
 * Loads each puzzle image path as a bitmap, passing half the screen's width and height to
 * getScaledBitmap, and appends it to the fragment's bitmap list in the background. accept then
 * dismisses the dialog and posts a mode-0 UiUpdateRunnable to the puzzle view, which adds the
 * collected bitmaps as pieces.
 */
package flc.ast.fragment.pic;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PuzzleImageLoader implements RxUtil.Callback {

    public final PuzzleFragment fragment;

    public PuzzleImageLoader(PuzzleFragment puzzleFragment) {
        this.fragment = puzzleFragment;
    }

    @Override
    public final void accept(Object obj) {
        PuzzleFragment puzzleFragment = this.fragment;
        puzzleFragment.dismissDialog();
        puzzleFragment.mPuzzleView.post(new UiUpdateRunnable(this, 0));
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        PuzzleFragment puzzleFragment = this.fragment;
        int width = DensityUtil.getWith(puzzleFragment.getActivity()) / 2;
        int height = DensityUtil.getHeight(puzzleFragment.getActivity()) / 2;
        for (String path : PuzzleFragment.getPaths(puzzleFragment)) {
            PuzzleFragment.getBmpList(puzzleFragment).add(PuzzleFragment.getScaledBitmap(puzzleFragment, path, width, height));
        }
        // The emitted value only signals completion, and accept never reads it.
        emitter.onNext(true);
    }
}
