/*
 * Base for the video editing fragments: once onCreate has run, subclasses reach the host
 * VideoEditActivity's player, overlay views and source video path through mVideoEditActivity.
 */
package flc.ast.fragment.video;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.VideoEditActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseVideoEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    protected VideoEditActivity mVideoEditActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a hard cast, so hosting one of these fragments in any other activity throws
        // ClassCastException here.
        mVideoEditActivity = (VideoEditActivity) getActivity();
    }
}
