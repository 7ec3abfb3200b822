package editor;

/**
 * What the album picks media for. PicEditActivity, VideoEditActivity and SelectAlbumActivity
 * switch on the ordinals, so the order is fixed: 0 to 5 are video editors, 6 to 12 single-picture
 * editors and 13 to 16 the multi-picture puzzles.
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
