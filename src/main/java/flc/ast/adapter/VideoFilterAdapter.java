/*
 * Multi-type adapter for VideoFilterBean items, registering an empty-item provider and a
 * ViewTypeProvider in its constructor.
 */
package flc.ast.adapter;

import provider.ViewTypeProvider;

import flc.ast.bean.VideoFilterBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class VideoFilterAdapter extends StkProviderMultiAdapter<VideoFilterBean> {

    public VideoFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(108));
        addItemProvider(new ViewTypeProvider(2));
    }
}
