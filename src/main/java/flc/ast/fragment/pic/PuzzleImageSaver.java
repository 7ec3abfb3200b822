/*
 * Saves the puzzle through the fragment's doSave in the background. When a Uri comes back, it
 * opens the resulting file in PicPreviewActivity. The dialog is closed in both cases.
 */
package flc.ast.fragment.pic;

import android.net.Uri;

import flc.ast.activity.PicPreviewActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PuzzleImageSaver implements RxUtil.Callback {

    public final PuzzleFragment fragment;

    public PuzzleImageSaver(PuzzleFragment puzzleFragment) {
        this.fragment = puzzleFragment;
    }

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
        PuzzleFragment puzzleFragment = this.fragment;
        puzzleFragment.dismissDialog();
        // A null Uri opens no preview, and no error is shown.
        if (uri != null) {
            // The Uri goes through UriUtils.uri2File to obtain a path for PicPreviewActivity.
            PicPreviewActivity.start(puzzleFragment.mContext, com.blankj.utilcode.util.UriUtils.uri2File(uri).getPath());
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(this.fragment.doSave());
    }
}
