/*
 * Maps a layout id to its generated binding. The static block records every layout's root tag
 * against its id, getLayoutId reads that table back, and getDataBinder switches on the id. Each
 * case first runs ViewDataBinding.mapBindings over the inflated root to collect its views into a
 * numbered array, then passes chosen entries, cast to their widget types, to the Impl constructor.
 * Layouts with no numbered views skip the mapping step, and every built binding is finally tied to
 * its root.
 */
package androidx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.stark.jigsaw.puzzle.PuzzleView;

import app.databinding.LayoutIdMap;
import flc.ast.R;
import flc.ast.databinding.*;
import flc.ast.view.ReadyView;
import stark.common.basic.view.CutView;
import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The mapper DataBindingUtil loads by name: builds each flc.ast binding from its inflated root.
 * Every Impl takes its views in constructor order, so each case hands it the slots
 * ViewDataBinding.mapBindings filled from that Impl's sViewsWithIds (slot 0 is the root).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    static {
        // Root tags are "layout/<name>_0"; DataBindingUtil.bind(View) turns them back into
        // layout ids through the same table LayoutIdMap keeps.
        register("activity_beauty_camera", R.layout.activity_beauty_camera);
        register("activity_home", R.layout.activity_home);
        register("activity_id_camera", R.layout.activity_id_camera);
        register("activity_pic_edit", R.layout.activity_pic_edit);
        register("activity_pic_preview", R.layout.activity_pic_preview);
        register("activity_select_album", R.layout.activity_select_album);
        register("activity_video_edit", R.layout.activity_video_edit);
        register("activity_video_preview", R.layout.activity_video_preview);
        register("activity_visa_list", R.layout.activity_visa_list);
        register("fragment_beauty", R.layout.fragment_beauty);
        register("fragment_color_adjust", R.layout.fragment_color_adjust);
        register("fragment_crop", R.layout.fragment_crop);
        register("fragment_filter", R.layout.fragment_filter);
        register("fragment_grid", R.layout.fragment_grid);
        register("fragment_id", R.layout.fragment_id);
        register("fragment_id_edit", R.layout.fragment_id_edit);
        register("fragment_long", R.layout.fragment_long);
        register("fragment_puzzle", R.layout.fragment_puzzle);
        register("fragment_rotate", R.layout.fragment_rotate);
        register("fragment_sticker", R.layout.fragment_sticker);
        register("fragment_video_bg", R.layout.fragment_video_bg);
        register("fragment_video_crop", R.layout.fragment_video_crop);
        register("fragment_video_filter", R.layout.fragment_video_filter);
        register("fragment_video_font", R.layout.fragment_video_font);
        register("fragment_video_speed", R.layout.fragment_video_speed);
        register("fragment_video_sticker", R.layout.fragment_video_sticker);
        register("item_bg_color_style", R.layout.item_bg_color_style);
        register("item_clothing_style", R.layout.item_clothing_style);
        register("item_paint_color", R.layout.item_paint_color);
        register("item_pic_filter", R.layout.item_pic_filter);
        register("item_pic_record_style", R.layout.item_pic_record_style);
        register("item_pic_sticker", R.layout.item_pic_sticker);
        register("item_rv_album_style", R.layout.item_rv_album_style);
        register("item_rv_clips_style", R.layout.item_rv_clips_style);
        register("item_rv_filter_style", R.layout.item_rv_filter_style);
        register("item_rv_gird_style", R.layout.item_rv_gird_style);
        register("item_rv_list_style", R.layout.item_rv_list_style);
        register("item_rv_record_style", R.layout.item_rv_record_style);
        register("item_rv_speed_style", R.layout.item_rv_speed_style);
        register("popup_clear_style", R.layout.popup_clear_style);
        register("popup_error_style", R.layout.popup_error_style);
        register("popup_filter_camera_style", R.layout.popup_filter_camera_style);
        register("popup_id_camera_style", R.layout.popup_id_camera_style);
    }

    /**
     * Stores one layout in LayoutIdMap.layoutNames, the table getLayoutId reads; the class
     * initializer calls it for all 43 layouts once, before any instance can answer a lookup.
     */
    @SuppressWarnings("unchecked")
    private static void register(String name, int layoutId) {
        // For activity_home the key becomes layout/activity_home_0; a layout handled in
        // getDataBinder but not registered here still binds from a known id, yet getLayoutId
        // returns 0 for its tag.
        LayoutIdMap.layoutNames.put("layout/" + name + "_0", layoutId);
    }

    /**
     * Called with the layout id of an inflated root; returns a bound Impl or null. Each numbered
     * cast reads the entry the Impl's sViewsWithIds assigned, while the argument order is the
     * constructor's own, which is why indices often run out of order. A cast that meets a view of
     * another class throws ClassCastException; an entry left null reaches the constructor as null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object[] b;
        ViewDataBinding binding;
        // The R.layout values serve as case labels, so they are compile-time constants in this
        // module.
        switch (layoutId) {
            case R.layout.activity_beauty_camera:
                // Ten entries, so slot numbers up to 9 fit; the count must exceed the highest
                // number sViewsWithIds hands out, or mapBindings indexes past the array.
                b = ViewDataBinding.mapBindings(component, view, 10, null,
                        ActivityBeautyCameraBindingImpl.sViewsWithIds);
                // Argument order here is 1, 2, 3, 4, 7, 9, 6, 8: the camera, four ImageViews, the
                // ReadyView, then the two TextViews.
                binding = new ActivityBeautyCameraBindingImpl(component, view, (CameraView) b[1],
                        (ImageView) b[2], (ImageView) b[3], (ImageView) b[4], (ImageView) b[7],
                        (ReadyView) b[9], (TextView) b[6], (TextView) b[8]);
                break;
            case R.layout.activity_home:
                b = ViewDataBinding.mapBindings(component, view, 3, null, ActivityHomeBindingImpl.sViewsWithIds);
                // Three entries: the root plus the FrameLayout at 1 and the LinearLayout at 2,
                // passed in slot order.
                binding = new ActivityHomeBindingImpl(component, view, (FrameLayout) b[1], (LinearLayout) b[2]);
                break;
            case R.layout.activity_id_camera:
                b = ViewDataBinding.mapBindings(component, view, 10, null,
                        ActivityIdCameraBindingImpl.sViewsWithIds);
                // The ImageView arguments run 2, 6, 5, 7, 4, 3; all of them are ImageViews, so a
                // swapped pair would pass every cast and silently bind the wrong view to a field.
                binding = new ActivityIdCameraBindingImpl(component, view, (CameraView) b[1],
                        (ImageView) b[2], (ImageView) b[6], (ImageView) b[5], (ImageView) b[7],
                        (ImageView) b[4], (ImageView) b[3], (ReadyView) b[8], (VerticalRangeSeekBar) b[9]);
                break;
            case R.layout.activity_pic_edit:
                b = ViewDataBinding.mapBindings(component, view, 6, null,
                        ActivityPicEditBindingImpl.sViewsWithIds);
                // The RelativeLayout at 4 precedes the TextViews at 2 and 3 in the argument list.
                binding = new ActivityPicEditBindingImpl(component, view, (ImageView) b[1],
                        (RelativeLayout) b[4], (TextView) b[2], (TextView) b[3]);
                break;
            case R.layout.activity_pic_preview:
                b = ViewDataBinding.mapBindings(component, view, 5, null,
                        ActivityPicPreviewBindingImpl.sViewsWithIds);
                // The ImageView at 3 comes first and the one at 1 second, then the RelativeLayout
                // at 2 and the TextView at 4.
                binding = new ActivityPicPreviewBindingImpl(component, view, (ImageView) b[3],
                        (ImageView) b[1], (RelativeLayout) b[2], (TextView) b[4]);
                break;
            case R.layout.activity_select_album:
                b = ViewDataBinding.mapBindings(component, view, 6, null,
                        ActivitySelectAlbumBindingImpl.sViewsWithIds);
                // The two TextViews go in as 5 then 4; both are TextView, so reversing them would
                // still compile and run but bind each field to the other view.
                binding = new ActivitySelectAlbumBindingImpl(component, view, (ImageView) b[1],
                        (RelativeLayout) b[2], (StkRecycleView) b[3], (TextView) b[5], (TextView) b[4]);
                break;
            case R.layout.activity_video_edit:
                b = ViewDataBinding.mapBindings(component, view, 11, null,
                        ActivityVideoEditBindingImpl.sViewsWithIds);
                // Eleven entries; the arguments start with the CutView at 9 and end with the video
                // player at 6, taking TextViews 3 then 2 in between.
                binding = new ActivityVideoEditBindingImpl(component, view, (CutView) b[9],
                        (FrameLayout) b[5], (ImageView) b[1], (RelativeLayout) b[4], (StickerView) b[7],
                        (TextView) b[3], (TextView) b[2], (TextStickerView) b[8],
                        (StandardGSYVideoPlayer) b[6]);
                break;
            case R.layout.activity_video_preview:
                b = ViewDataBinding.mapBindings(component, view, 5, null,
                        ActivityVideoPreviewBindingImpl.sViewsWithIds);
                // The player at 3 follows the TextView at 4 in the argument list.
                binding = new ActivityVideoPreviewBindingImpl(component, view, (ImageView) b[1],
                        (RelativeLayout) b[2], (TextView) b[4], (StandardGSYVideoPlayer) b[3]);
                break;
            case R.layout.activity_visa_list:
                b = ViewDataBinding.mapBindings(component, view, 6, null,
                        ActivityVisaListBindingImpl.sViewsWithIds);
                // The list at slot 4 sits between ImageView 1 and TextView 2 in the argument
                // order.
                binding = new ActivityVisaListBindingImpl(component, view, (ImageView) b[1],
                        (StkRecycleView) b[4], (TextView) b[2]);
                break;
            case R.layout.fragment_beauty:
                b = ViewDataBinding.mapBindings(component, view, 11, null,
                        FragmentBeautyBindingImpl.sViewsWithIds);
                // Arguments run ImageViews 9, 6, 1, LinearLayouts 2, 8, 5, SeekBars 10, 7 and
                // TextViews 3, 4; same-typed neighbours such as the two SeekBars would bind to
                // each other's fields if swapped.
                binding = new FragmentBeautyBindingImpl(component, view, (ImageView) b[9],
                        (ImageView) b[6], (ImageView) b[1], (LinearLayout) b[2], (LinearLayout) b[8],
                        (LinearLayout) b[5], (SeekBar) b[10], (SeekBar) b[7], (TextView) b[3],
                        (TextView) b[4]);
                break;
            case R.layout.fragment_color_adjust:
                b = ViewDataBinding.mapBindings(component, view, 15, null,
                        FragmentColorAdjustBindingImpl.sViewsWithIds);
                // Fifteen entries, the largest array in this switch; ImageViews 7, 10, 13, 1,
                // LinearLayouts 6, 2, 9, 12, SeekBars 8, 11, 14, then TextViews 3 to 5.
                binding = new FragmentColorAdjustBindingImpl(component, view, (ImageView) b[7],
                        (ImageView) b[10], (ImageView) b[13], (ImageView) b[1], (LinearLayout) b[6],
                        (LinearLayout) b[2], (LinearLayout) b[9], (LinearLayout) b[12], (SeekBar) b[8],
                        (SeekBar) b[11], (SeekBar) b[14], (TextView) b[3], (TextView) b[4],
                        (TextView) b[5]);
                break;
            case R.layout.fragment_crop:
                b = ViewDataBinding.mapBindings(component, view, 4, null, FragmentCropBindingImpl.sViewsWithIds);
                // The crop overlay at 2 is passed before the zoomable image at 1, then the list at
                // 3.
                binding = new FragmentCropBindingImpl(component, view, (CropImageView) b[2],
                        (ImageViewTouch) b[1], (StkRecycleView) b[3]);
                break;
            case R.layout.fragment_filter:
                b = ViewDataBinding.mapBindings(component, view, 3, null,
                        FragmentFilterBindingImpl.sViewsWithIds);
                binding = new FragmentFilterBindingImpl(component, view, (ImageView) b[1],
                        (StkRecycleView) b[2]);
                break;
            case R.layout.fragment_grid:
                b = ViewDataBinding.mapBindings(component, view, 2, null, FragmentGridBindingImpl.sViewsWithIds);
                // Two entries: the root and the list at 1.
                binding = new FragmentGridBindingImpl(component, view, (StkRecycleView) b[1]);
                break;
            case R.layout.fragment_id:
                b = ViewDataBinding.mapBindings(component, view, 10, null, FragmentIdBindingImpl.sViewsWithIds);
                // ImageViews 7, 8 and 1 come first, then the four StkLinearLayouts as 6, 5, 3, 4
                // and the two RelativeLayouts as 2 and 9.
                binding = new FragmentIdBindingImpl(component, view, (ImageView) b[7], (ImageView) b[8],
                        (ImageView) b[1], (StkLinearLayout) b[6], (StkLinearLayout) b[5],
                        (StkLinearLayout) b[3], (StkLinearLayout) b[4], (RelativeLayout) b[2],
                        (RelativeLayout) b[9]);
                break;
            case R.layout.fragment_id_edit:
                b = ViewDataBinding.mapBindings(component, view, 13, null,
                        FragmentIdEditBindingImpl.sViewsWithIds);
                // Thirteen entries; the RadioGroups are passed 9 before 6, and the sticker layer
                // at 3 comes last, after the list at 12.
                binding = new FragmentIdEditBindingImpl(component, view, (FrameLayout) b[1],
                        (StkLinearLayout) b[5], (StkLinearLayout) b[4], (PhotoModelView) b[2],
                        (RadioGroup) b[9], (RadioGroup) b[6], (StkRecycleView) b[12], (StickerView) b[3]);
                break;
            case R.layout.fragment_long:
                b = ViewDataBinding.mapBindings(component, view, 2, null, FragmentLongBindingImpl.sViewsWithIds);
                // A single view: the large-image viewer at slot 1.
                binding = new FragmentLongBindingImpl(component, view, (SubsamplingScaleImageView) b[1]);
                break;
            case R.layout.fragment_puzzle:
                b = ViewDataBinding.mapBindings(component, view, 3, null,
                        FragmentPuzzleBindingImpl.sViewsWithIds);
                binding = new FragmentPuzzleBindingImpl(component, view, (PuzzleView) b[1],
                        (StkRecycleView) b[2]);
                break;
            case R.layout.fragment_rotate:
                b = ViewDataBinding.mapBindings(component, view, 6, null,
                        FragmentRotateBindingImpl.sViewsWithIds);
                // The TextView at 5 precedes the one at 4; both are TextView, so only the field
                // assignment, not the cast, depends on this order.
                binding = new FragmentRotateBindingImpl(component, view, (ImageViewTouch) b[1],
                        (RotateImageView) b[2], (TextView) b[5], (TextView) b[4]);
                break;
            case R.layout.fragment_sticker:
                b = ViewDataBinding.mapBindings(component, view, 5, null,
                        FragmentStickerBindingImpl.sViewsWithIds);
                // FrameLayout 1 follows ImageView 2, and the list at 4 comes before the
                // StickerView at 3.
                binding = new FragmentStickerBindingImpl(component, view, (ImageView) b[2],
                        (FrameLayout) b[1], (StkRecycleView) b[4], (StickerView) b[3]);
                break;
            case R.layout.fragment_video_bg:
                b = ViewDataBinding.mapBindings(component, view, 2, null,
                        FragmentVideoBgBindingImpl.sViewsWithIds);
                binding = new FragmentVideoBgBindingImpl(component, view, (StkRecycleView) b[1]);
                break;
            case R.layout.fragment_video_crop:
                b = ViewDataBinding.mapBindings(component, view, 3, null,
                        FragmentVideoCropBindingImpl.sViewsWithIds);
                binding = new FragmentVideoCropBindingImpl(component, view, (StkTextView) b[1],
                        (StkTextView) b[2]);
                break;
            case R.layout.fragment_video_filter:
                b = ViewDataBinding.mapBindings(component, view, 2, null,
                        FragmentVideoFilterBindingImpl.sViewsWithIds);
                // Cast to plain RecyclerView rather than StkRecycleView; casting slot 1 to
                // StkRecycleView would throw if the view is a plain RecyclerView.
                binding = new FragmentVideoFilterBindingImpl(component, view, (RecyclerView) b[1]);
                break;
            case R.layout.fragment_video_font:
                b = ViewDataBinding.mapBindings(component, view, 4, null,
                        FragmentVideoFontBindingImpl.sViewsWithIds);
                // The edit field at 1, the list at 3 and the ImageView at 2, in that argument
                // order.
                binding = new FragmentVideoFontBindingImpl(component, view, (StkEditText) b[1],
                        (RecyclerView) b[3], (ImageView) b[2]);
                break;
            case R.layout.fragment_video_speed:
                b = ViewDataBinding.mapBindings(component, view, 2, null,
                        FragmentVideoSpeedBindingImpl.sViewsWithIds);
                binding = new FragmentVideoSpeedBindingImpl(component, view, (StkRecycleView) b[1]);
                break;
            case R.layout.fragment_video_sticker:
                b = ViewDataBinding.mapBindings(component, view, 2, null,
                        FragmentVideoStickerBindingImpl.sViewsWithIds);
                binding = new FragmentVideoStickerBindingImpl(component, view, (RecyclerView) b[1]);
                break;
            case R.layout.item_bg_color_style:
                b = ViewDataBinding.mapBindings(component, view, 3, null,
                        ItemBgColorStyleBindingImpl.sViewsWithIds);
                binding = new ItemBgColorStyleBindingImpl(component, view, (ImageView) b[1], (ImageView) b[2]);
                break;
            case R.layout.item_clothing_style:
                b = ViewDataBinding.mapBindings(component, view, 3, null,
                        ItemClothingStyleBindingImpl.sViewsWithIds);
                binding = new ItemClothingStyleBindingImpl(component, view, (ImageView) b[1], (ImageView) b[2]);
                break;
            // These three and popup_error_style bind no views of their own.
            case R.layout.item_paint_color:
                // No mapBindings runs for this case, so nothing beyond the root reaches the Impl.
                binding = new ItemPaintColorBindingImpl(component, view, 0);
                break;
            case R.layout.item_pic_filter:
                binding = new ItemPicFilterBindingImpl(component, view, 0);
                break;
            case R.layout.item_pic_sticker:
                binding = new ItemPicStickerBindingImpl(component, view, 0);
                break;
            case R.layout.item_pic_record_style:
                b = ViewDataBinding.mapBindings(component, view, 2, null,
                        ItemPicRecordStyleBindingImpl.sViewsWithIds);
                binding = new ItemPicRecordStyleBindingImpl(component, view, (RoundImageView) b[1]);
                break;
            case R.layout.item_rv_album_style:
                b = ViewDataBinding.mapBindings(component, view, 4, null,
                        ItemRvAlbumStyleBindingImpl.sViewsWithIds);
                // FrameLayout 2 precedes ImageView 1, then the StkTextView at 3.
                binding = new ItemRvAlbumStyleBindingImpl(component, view, (FrameLayout) b[2],
                        (ImageView) b[1], (StkTextView) b[3]);
                break;
            case R.layout.item_rv_clips_style:
                b = ViewDataBinding.mapBindings(component, view, 3, null,
                        ItemRvClipsStyleBindingImpl.sViewsWithIds);
                binding = new ItemRvClipsStyleBindingImpl(component, view, (ImageView) b[1], (TextView) b[2]);
                break;
            case R.layout.item_rv_filter_style:
                b = ViewDataBinding.mapBindings(component, view, 4, null,
                        ItemRvFilterStyleBindingImpl.sViewsWithIds);
                binding = new ItemRvFilterStyleBindingImpl(component, view, (ImageFilterView) b[1],
                        (ImageView) b[3], (TextView) b[2]);
                break;
            case R.layout.item_rv_gird_style:
                b = ViewDataBinding.mapBindings(component, view, 2, null,
                        ItemRvGirdStyleBindingImpl.sViewsWithIds);
                binding = new ItemRvGirdStyleBindingImpl(component, view, (ImageView) b[1]);
                break;
            case R.layout.item_rv_list_style:
                b = ViewDataBinding.mapBindings(component, view, 3, null,
                        ItemRvListStyleBindingImpl.sViewsWithIds);
                // TextView 2 is passed before TextView 1; the cast accepts either, so the order
                // alone decides which field gets which view.
                binding = new ItemRvListStyleBindingImpl(component, view, (TextView) b[2], (TextView) b[1]);
                break;
            case R.layout.item_rv_record_style:
                b = ViewDataBinding.mapBindings(component, view, 4, null,
                        ItemRvRecordStyleBindingImpl.sViewsWithIds);
                // ImageView 3 first, then the rounded image at 1 and the label at 2.
                binding = new ItemRvRecordStyleBindingImpl(component, view, (ImageView) b[3],
                        (RoundImageView) b[1], (StkTextView) b[2]);
                break;
            case R.layout.item_rv_speed_style:
                // The speed label is the root itself.
                binding = new ItemRvSpeedStyleBindingImpl(component, view, (StkTextView) view);
                break;
            case R.layout.popup_clear_style:
                b = ViewDataBinding.mapBindings(component, view, 4, null,
                        PopupClearStyleBindingImpl.sViewsWithIds);
                // The TextView at 1 goes last, after the StkTextViews at 2 and 3.
                binding = new PopupClearStyleBindingImpl(component, view, (StkTextView) b[2],
                        (StkTextView) b[3], (TextView) b[1]);
                break;
            case R.layout.popup_error_style:
                binding = new PopupErrorStyleBindingImpl(component, view, 0);
                break;
            case R.layout.popup_filter_camera_style:
                b = ViewDataBinding.mapBindings(component, view, 3, null,
                        PopupFilterCameraStyleBindingImpl.sViewsWithIds);
                binding = new PopupFilterCameraStyleBindingImpl(component, view, (ImageView) b[1],
                        (StkRecycleView) b[2]);
                break;
            case R.layout.popup_id_camera_style:
                b = ViewDataBinding.mapBindings(component, view, 2, null,
                        PopupIdCameraStyleBindingImpl.sViewsWithIds);
                binding = new PopupIdCameraStyleBindingImpl(component, view, (TextView) b[1]);
                break;
            default:
                // An id not handled above lands here and returns null before any root tag is set.
                return null;
        }
        // Ties the binding to its root view so a later lookup on that view returns this instance
        // instead of building another; it runs once for every binding the switch builds.
        binding.setRootTag(view);
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reads the table the static block filled, so layout/fragment_crop_0 gives
        // R.layout.fragment_crop; an unknown tag gives null, returned as 0, which no resource id
        // equals.
        Integer layoutId = (Integer) LayoutIdMap.layoutNames.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
