package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.CutView;

import flc.ast.R;

/**
 * Connects the video-edit layout, which has a video player, sticker and text-sticker overlays, a
 * cut view and containers, to its abstract binding. Ten view ids are indexed 1 to 10, and the
 * constructor forwards the nine views it receives to the superclass unchanged. No expressions are
 * bound, so rebinding consists only of the dirty-flag handshake: invalidateAll sets 0x1 and calls
 * requestRebind, hasPendingBindings tests for nonzero, and executeBindings clears it.
 */
public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. The field is touched only inside synchronized(this) so
     * that threads agree on its value.
     */
    public long mDirtyFlags;

    static {
        // The indexes run from 1 to 10 in layout order.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvConfirmP, 3);
        sViewsWithIds.put(R.id.event1Container, 4);
        sViewsWithIds.put(R.id.flBg, 5);
        sViewsWithIds.put(R.id.videoPlayer, 6);
        sViewsWithIds.put(R.id.stickerView, 7);
        sViewsWithIds.put(R.id.textStickerView, 8);
        sViewsWithIds.put(R.id.cutView, 9);
        sViewsWithIds.put(R.id.flContainer, 10);
    }

    public ActivityVideoEditBindingImpl(DataBindingComponent component, View root, CutView cutView,
            FrameLayout frameLayout, ImageView imageView, RelativeLayout layout, StickerView stickerView,
            TextView firstText, TextView secondText, TextStickerView textStickerView,
            StandardGSYVideoPlayer videoPlayer) {
        super(component, root, cutView, frameLayout, imageView, layout, stickerView, firstText, secondText,
                textStickerView, videoPlayer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never happens while the
        // monitor is held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as handled and the value is dropped, so this binding holds no
        // variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag set by invalidateAll; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
