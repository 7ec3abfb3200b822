/*
 * Order matters: a new video type must go before VIDEO_FILTER and a picture type after it, or the
 * split at VIDEO_FILTER files it on the wrong side.
 */
package editor;

/**
 * What the album picks media for: the video editors, the single-picture editors and the
 * multi-picture puzzles. HomeActivity counts every type up to VIDEO_FILTER as a video editor.
 */
public enum EditType {
    VIDEO_CROP,
    VIDEO_TEXT,
    VIDEO_BG,
    VIDEO_SPEED,
    VIDEO_STICKER,
    VIDEO_FILTER,
    PIC_ID_PHOTO,
    PIC_FILTER,
    PIC_BEAUTY,
    PIC_ROTATE,
    PIC_COLOR_ADJUST,
    PIC_CROP,
    PIC_STICKER,
    PIC_PUZZLE_HORIZON,
    PIC_PUZZLE_VERTICAL,
    PIC_PUZZLE_STRANGLE,
    PIC_PUZZLE_FREEDOM
}
