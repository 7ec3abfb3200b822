/*
 * Handles the confirm tap of a color picker for one of two fragments, chosen by action: 0 treats
 * the fragment as a VideoBgFragment and any other value as a VideoFontFragment. Either branch
 * applies the picker's color and then dismisses the picker.
 */
package flc.ast.fragment.video;

import android.view.View;

public final class ColorConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final BaseVideoEditFragment fragment;

    public ColorConfirmClickListener(BaseVideoEditFragment baseVideoEditFragment, int action) {
        this.action = action;
        this.fragment = baseVideoEditFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoBgFragment videoBgFragment = (VideoBgFragment) this.fragment;
                videoBgFragment.mVideoEditActivity.flBg.setBackgroundColor(VideoBgFragment.getColorPicker(videoBgFragment).getColor());
                // Masking with 0xFFFFFF drops the alpha byte before formatting, so 0xFF3366CC
                // becomes "#3366CC"; the six-digit pad keeps leading zeros, so 0x0000FF gives
                // "#0000FF".
                VideoBgFragment.setNewColorValue(videoBgFragment, String.format("#%06X", VideoBgFragment.getColorPicker(videoBgFragment).getColor() & 16777215));
                VideoBgFragment.getColorPicker(videoBgFragment).dismiss();
                return;
            default:
                VideoFontFragment videoFontFragment = (VideoFontFragment) this.fragment;
                VideoFontFragment.getTextStickerView(videoFontFragment).setTextColor(VideoFontFragment.getColorPicker(videoFontFragment).getColor());
                VideoFontFragment.getColorPicker(videoFontFragment).dismiss();
                return;
        }
    }
}
