/*
 * Lays out up to nine images from the fragment arguments as a collage, offers the layouts
 * available for that image count and saves the composed view. initView trims the paths, sets a
 * starting layout, starts PuzzleImageLoader and fills a horizontal layout picker. Picker clicks go
 * to applyLayout, which builds the matching layout and re-adds the bitmaps in mBmpList. save
 * starts PuzzleImageSaver, and doSave does the blocking write and copy. The static accessors
 * expose private state and scaled loading to code outside the class.
 */
package flc.ast.fragment.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.PuzzleView;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.R;
import flc.ast.adapter.PuzzleLayoutAdapter;
import flc.ast.databinding.FragmentPuzzleBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 拼图
 */
public class PuzzleFragment extends BaseNoModelFragment<FragmentPuzzleBinding> {

    /**
     * initView keeps only the first nine paths and drops the rest.
     */
    public static final int MAX_IMG_COUNT = 9;
    public static final int MIN_IMG_COUNT = 2;


    /**
     * The list object is never replaced, so a reference taken from getBmpList stays the same list
     * that applyLayout passes to addPieces.
     */
    private List<Bitmap> mBmpList = new ArrayList<>();
    protected PuzzleView mPuzzleView;

    private List<String> mPaths;

    public static List<Bitmap> getBmpList(PuzzleFragment fragment) {
        return fragment.mBmpList;
    }

    public static List<String> getPaths(PuzzleFragment fragment) {
        return fragment.mPaths;
    }

    public static Bitmap getScaledBitmap(PuzzleFragment fragment, String path, int width, int height) {
        return fragment.getScaleBitmap(path, width, height);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_puzzle;
    }

    /**
     * Blocks on Glide's future, so it must be called off the main thread. If Glide fails, it
     * decodes the full file and scales it to exactly width by height, which can stretch the image.
     * A successful Glide load need not have that exact size.
     */
    private Bitmap getScaleBitmap(String path, int width, int height) {
        try {
            return Glide
                    .with(this)
                    .asBitmap()
                    .load(path)
                    .submit(width, height)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Bitmap srcBitmap = BitmapFactory.decodeFile(path);
        return Bitmap.createScaledBitmap(srcBitmap, width, height, true);
    }

    public static PuzzleFragment newInstance(List<String> paths) {
        Bundle bundle = new Bundle();
        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException.
        bundle.putStringArrayList("path", (ArrayList<String>) paths);
        PuzzleFragment fragment = new PuzzleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @WorkerThread
    public Uri doSave() {
        Bitmap resultBmp = com.blankj.utilcode.util.ImageUtils.view2Bitmap(mPuzzleView);
        Uri uri = null;

        String outputPath = WorkPathUtil.generateJpgFilePath();
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            if (resultBmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                uri = FileP2pUtil.copyPrivateImgToPublic(mContext, outputPath);
                String picTemp = FileUtil.generateFilePath("/picTempFolder", ".jpg");
                com.blankj.utilcode.util.FileUtils.copy(com.blankj.utilcode.util.UriUtils.uri2File(uri).getPath(), picTemp);
            }
            com.blankj.utilcode.util.FileUtils.delete(outputPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        mPaths = arguments.getStringArrayList("path");
        if (mPaths == null || mPaths.size() == 0) {
            getActivity().finish();
            return;
        }

        if (mPaths.size() > MAX_IMG_COUNT) {
            // subList gives a view backed by the argument list, not a copy.
            mPaths = mPaths.subList(0, MAX_IMG_COUNT);
        }
        mPuzzleView = mDataBinding.puzzleView;
        // applyLayout uses type 1 for straight layouts and 0 for slant ones. For example, 5 paths
        // give type 1 and 3 paths give type 0, with theme 0 in both cases.
        int type = mPaths.size() > 3 ? 1 : 0;
        mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, mPaths.size(), 0));
        showDialog(getString(R.string.loading_pictures));

        RxUtil.create(new PuzzleImageLoader(this));

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.recycleView.setLayoutManager(manager);
        PuzzleLayoutAdapter puzzleLayoutAdapter = new PuzzleLayoutAdapter();
        puzzleLayoutAdapter.selectedPosition = 0;
        puzzleLayoutAdapter.layoutResId = R.layout.item_puzzle_layout;
        // The picker lists layouts for the trimmed count, the same count applyLayout passes to
        // getPuzzleLayout.
        puzzleLayoutAdapter.layouts = PuzzleUtils.getPuzzleLayouts(mPaths.size());
        puzzleLayoutAdapter.notifyDataSetChanged();
        puzzleLayoutAdapter.listener = new PuzzleLayoutAdapter.IPuzzleListener() {
            @Override
            public void onItemClick(PuzzleLayout layout) {
                applyLayout(layout);
            }
        };
        mDataBinding.recycleView.setAdapter(puzzleLayoutAdapter);
    }

    private void applyLayout(PuzzleLayout layout) {
        int type = 0;

        int theme = 0;
        // A layout that is neither slant nor straight falls back to type 0 with theme 0.
        if (layout instanceof NumberSlantLayout) {
            theme = ((NumberSlantLayout) layout).getTheme();
        } else if (layout instanceof NumberStraightLayout) {
            theme = ((NumberStraightLayout) layout).getTheme();
            type = 1;
        }

        PuzzleLayout newLayout =
                PuzzleUtils.getPuzzleLayout(type, mPaths.size(), theme);
        mPuzzleView.setPuzzleLayout(newLayout);
        mPuzzleView.addPieces(mBmpList);
    }

    public void save() {
        mPuzzleView.clearHandling();
        mPuzzleView.invalidate();
        showDialog(getString(R.string.saving));
        RxUtil.create(new PuzzleImageSaver(this));
    }
}
