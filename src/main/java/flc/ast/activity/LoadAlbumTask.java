/*
 * Runs in two steps through RxUtil. doBackground queries the media store and emits one list, and
 * accept receives that list and hands it to the album adapter. The activity decides between
 * pictures and videos before the query. The adapter's list is replaced wholesale, so no earlier
 * checks carry over.
 */
package flc.ast.activity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Reads the device's pictures, or its videos when the album was opened for a video editor, from
 * the media store, newest first, and shows them in the album.
 */
public class LoadAlbumTask implements RxUtil.Callback {
    public final SelectAlbumActivity activity;

    public LoadAlbumTask(SelectAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // The activity's video flag picks one collection; the two are never mixed.
        Uri collection = SelectAlbumActivity.getHasVideoType(activity)
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        // Only the data column is requested, so column 0 of each row is the file path.
        String[] projection = {MediaStore.MediaColumns.DATA};
        // A missing media provider gives a null cursor, which leaves the album empty.
        try (Cursor cursor = activity.getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(cursor.getString(0));
                // Every item starts unchecked, so a reload clears any earlier selection.
                entity.setChecked(false);
                list.add(entity);
            }
        }
        // There is one emission per run, an empty list when nothing matched, and accept receives
        // exactly this object.
        emitter.onNext(list);
    }

    @Override
    public void accept(Object list) {
        activity.dismissDialog();
        // The cast holds because doBackground only emits the list it built.
        SelectAlbumActivity.getAlbumAdapter(activity).setList((List<SelectMediaEntity>) list);
    }
}
