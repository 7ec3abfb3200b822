/*
 * Burns the sticker placed on the shared sticker view into the main video. doBackground writes the
 * selected sticker drawable to a PNG and emits its path. accept takes that path, reads position
 * and rotation from the sticker view's items, and starts an export to a new .mp4 whose result is
 * routed through a DrawResultHolder.
 */
package flc.ast.fragment.video;

import drawholder.DrawResultHolder;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.RectF;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import sticker.StickerItem;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public final class StickerDrawCallback implements RxUtil.Callback {
    public final VideoStickerFragment fragment;

    public StickerDrawCallback(VideoStickerFragment videoStickerFragment) {
        this.fragment = videoStickerFragment;
    }

    @Override
    public final void accept(Object obj) {
        String imagePath = (String) obj;
        VideoStickerFragment videoStickerFragment = this.fragment;
        // Each pass overwrites the fragment's item and rotateAngle, so after the loop they hold
        // the last entry in insertion order; with an empty bank they keep their earlier values.
        LinkedHashMap<Integer, StickerItem> bank = VideoStickerFragment.getStickerView(videoStickerFragment).getBank();
        for (Integer key : bank.keySet()) {
            VideoStickerFragment.setItem(videoStickerFragment, bank.get(key));
            VideoStickerFragment.setRotateAngle(videoStickerFragment, VideoStickerFragment.getItem(videoStickerFragment).rotateAngle);
        }
        GSYVideoView videoView = videoStickerFragment.mVideoEditActivity.mVideoView;
        // The item's dstRect is mapped through ViewUtil.getRealRect using the player view and the
        // current video size. Left and top are then cut to int, so 12.8 becomes 12, while width
        // and height stay float.
        RectF realRect = ViewUtil.getRealRect(videoView, videoView.getCurrentVideoWidth(), videoView.getCurrentVideoHeight(), VideoStickerFragment.getItem(videoStickerFragment).dstRect);
        EpDraw epDraw = new EpDraw(imagePath, (int) realRect.left, (int) realRect.top, realRect.width(), realRect.height(), false);
        epDraw.setRotate(VideoStickerFragment.getRotateAngle(videoStickerFragment));
        String generateFilePath = FileUtil.generateFilePath("/picTempFolder", ".mp4");
        EpVideo epVideo = new EpVideo(videoStickerFragment.mVideoEditActivity.getMainVideoPath());
        epVideo.addDraw(epDraw);
        // The PNG path is carried along so StickerResultRunnable can delete it on success.
        EpEditor.exec(epVideo, new EpEditor.OutputOption(generateFilePath), new DrawResultHolder(20, this, imagePath, generateFilePath));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        VideoStickerFragment videoStickerFragment = this.fragment;
        // Emits a String path, which accept casts back; selectStickerIcon must be non-null here,
        // and applyStickerVideo checks this before creating the callback.
        observableEmitter.onNext(VideoStickerFragment.getDrawableUrlFor(videoStickerFragment, videoStickerFragment.mContext, VideoStickerFragment.getSelectStickerIcon(videoStickerFragment).intValue()));
    }
}
