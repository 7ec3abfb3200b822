// Stands in for the stark SDK's multi-type adapter (stark.common.basic.adaptermutil.StkProviderMultiAdapter)
// over BRVAH's BaseProviderMultiAdapter.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    /** The view type of ordinary items; the item provider that draws them returns it from getItemViewType. */
    public static final int TYPE_ITEM = 1;

    private final int spanCount;

    /** spanCount is the column count the list takes when it is laid out by a GridLayoutManager. */
    public StkProviderMultiAdapter(int spanCount) {
        super();
        this.spanCount = spanCount;
    }

    // A null entry is a placeholder drawn by StkEmptyProvider; every other item is TYPE_ITEM.
    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? StkEmptyProvider.TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(spanCount);
        }
    }
}
