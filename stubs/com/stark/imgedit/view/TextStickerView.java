// Stand-in for the image-editing library's text sticker (com.stark.imgedit.view.TextStickerView): one line (or
// several) of text in a chosen colour, drawn as a sticker that can be moved, turned and scaled like the
// bitmaps of a StickerView.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import sticker.StickerItem;

public class TextStickerView extends StickerView {
    private String text = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerItem textItem;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        render();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        render();
    }

    /** Off before a capture, so the box is not drawn into it. */
    public void setShowHelpBox(boolean show) {
        setShowHelpToolFlag(show);
    }

    /** Draws the text into a bitmap and puts it in place of the old one, keeping its centre, size and angle. */
    private void render() {
        if (text.isEmpty()) {
            return;
        }
        String[] lines = text.split("\n");
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, textPaint.measureText(line));
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0, i * lineHeight - metrics.ascent, textPaint);
        }
        if (textItem == null || !getBank().containsValue(textItem)) {
            addBitmap(bitmap);
            textItem = getCurrentItem();
            return;
        }
        float scale = textItem.dstRect.width() / textItem.bitmap.getWidth();
        float cx = textItem.dstRect.centerX();
        float cy = textItem.dstRect.centerY();
        float hw = bitmap.getWidth() * scale / 2f;
        float hh = bitmap.getHeight() * scale / 2f;
        textItem.bitmap = bitmap;
        textItem.dstRect.set(cx - hw, cy - hh, cx + hw, cy + hh);
        textItem.updateMatrix();
        invalidate();
    }
}
