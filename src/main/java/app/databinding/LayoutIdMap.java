package app.databinding;

import java.util.HashMap;

import flc.ast.R;

/**
 * 布局ID映射表，将布局名称映射到对应的布局资源ID。
 */
public abstract class LayoutIdMap {

    /**
     * 布局名称到布局资源ID的映射表
     *
     * <p>Key 为布局名称字符串，格式为 "layout/布局文件名_0"；Value 为布局资源ID（R.layout.xxx）。</p>
     */
    public static final HashMap layoutNames = new HashMap<>(20);

    // 静态初始化块：在类加载时执行，每次调用登记两个布局名称及其资源ID
    static {
        // Arguments alternate as ID, map, key, ID, key, so each ID is paired with the key that
        // follows it; swapping an ID and a key position would map a name to the wrong layout.
        putPair(R.layout.activity_ve_audio_player, layoutNames,
                "layout/activity_ve_audio_player_0", R.layout.activity_ve_show_gif,
                "layout/activity_ve_show_gif_0");
        putPair(R.layout.activity_ve_video_edit, layoutNames,
                "layout/activity_ve_video_edit_0", R.layout.dialog_ve_audio_rename,
                "layout/dialog_ve_audio_rename_0");
        putPair(R.layout.fragment_ve_compress_operation, layoutNames,
                "layout/fragment_ve_compress_operation_0", R.layout.fragment_ve_crop_operation,
                "layout/fragment_ve_crop_operation_0");
        putPair(R.layout.fragment_ve_cut_operation, layoutNames,
                "layout/fragment_ve_cut_operation_0", R.layout.fragment_ve_extract_audio_operation,
                "layout/fragment_ve_extract_audio_operation_0");
        putPair(R.layout.fragment_ve_filter_operation, layoutNames,
                "layout/fragment_ve_filter_operation_0", R.layout.fragment_ve_fmt_convert_operation,
                "layout/fragment_ve_fmt_convert_operation_0");
        putPair(R.layout.fragment_ve_gif_operation, layoutNames,
                "layout/fragment_ve_gif_operation_0", R.layout.fragment_ve_merge_operation,
                "layout/fragment_ve_merge_operation_0");
        putPair(R.layout.fragment_ve_reverse_operation, layoutNames,
                "layout/fragment_ve_reverse_operation_0", R.layout.fragment_ve_rotate_operation,
                "layout/fragment_ve_rotate_operation_0");
        putPair(R.layout.fragment_ve_speed_operation, layoutNames,
                "layout/fragment_ve_speed_operation_0", R.layout.fragment_ve_video_play,
                "layout/fragment_ve_video_play_0");
        putPair(R.layout.item_ve_audio_format, layoutNames,
                "layout/item_ve_audio_format_0", R.layout.item_ve_filter,
                "layout/item_ve_filter_0");
        putPair(R.layout.layout_ve_compress_file_info, layoutNames,
                "layout/layout_ve_compress_file_info_0", R.layout.layout_ve_top_title,
                "layout/layout_ve_top_title_0");
    }

    /**
     * The map is a raw HashMap, so the puts below raise unchecked warnings that this annotation
     * silences.
     */
    @SuppressWarnings("unchecked")
    private static void putPair(int firstId, HashMap map, String firstKey, int secondId, String secondKey) {
        // Each ID is boxed to Integer before storing; a key already in the map would be silently
        // overwritten with the new ID.
        map.put(firstKey, Integer.valueOf(firstId));
        // The second entry is stored after the first, so if both keys were equal the second ID
        // would win.
        map.put(secondKey, Integer.valueOf(secondId));
    }
}
