/*
 * Wraps one drawable resource id so the sticker lists' provider can draw it.
 */
package model;

/**
 * One sticker of the picture and video sticker lists: its drawable resource id.
 */
public class StickerBean {
    public int drawableId;

    public StickerBean(int drawableId) {
        this.drawableId = drawableId;
    }
}
