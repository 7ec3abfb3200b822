/*
 * Multi-type adapter for StickerBean items, registering an empty-item provider and a
 * ViewTypeProvider in its constructor.
 */
package flc.ast.adapter;

import provider.ViewTypeProvider;

import model.StickerBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicStickerAdapter extends StkProviderMultiAdapter<StickerBean> {
    public PicStickerAdapter() {
        super(6);
        addItemProvider(new StkEmptyProvider<>(58));
        addItemProvider(new ViewTypeProvider(1));
    }
}
