/*
 * Burns the text sticker into the main video in two stages. doBackground renders the sticker view
 * to a PNG and emits whether saving worked. accept then lays that PNG over the whole video frame
 * and starts an export to a new .mp4. The imagePath field carries the PNG path between the two
 * stages, so accept relies on doBackground having run first.
 */
package flc.ast.fragment.video;

import pathholder.FragmentPathHolder;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class FontDrawCallback implements RxUtil.Callback {
    public String imagePath;
    public final VideoFontFragment fragment;

    public FontDrawCallback(VideoFontFragment videoFontFragment) {
        this.fragment = videoFontFragment;
    }

    @Override
    public final void accept(Object obj) {
        // obj is not read, so the export starts whatever the save returned; the overlay spans from
        // 0,0 to the video's full width and height with no rotation.
        EpDraw epDraw = new EpDraw(this.imagePath, 0, 0, VideoFontFragment.getVideoWidth(fragment), VideoFontFragment.getVideoHeight(fragment), false);
        epDraw.setRotate(0.0d);
        String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".mp4");
        EpVideo epVideo = new EpVideo(fragment.mVideoEditActivity.getMainVideoPath());
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(generateFilePath), new FragmentPathHolder(this, generateFilePath, 18, false));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(VideoFontFragment.getTextStickerView(fragment));
        this.imagePath = FileUtil.generateFilePath("/image", ".png");
        observableEmitter.onNext(Boolean.valueOf(com.blankj.utilcode.util.ImageUtils.save(bitmap, this.imagePath, Bitmap.CompressFormat.PNG)));
    }
}
