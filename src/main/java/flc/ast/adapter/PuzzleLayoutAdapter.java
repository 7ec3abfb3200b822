/*
 * Shows puzzle layout previews in a list, one PuzzleLayout per item. The caller sets layoutResId,
 * layouts and listener directly. Each item view carries its holder as a tag, so onClick can read
 * the holder's bound position and layout. A tap on a new item moves the highlight from
 * selectedHolder, updates selectedPosition and hands the layout to the listener.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    // The host fragment applies the tapped layout to its own puzzle view.
    public interface IPuzzleListener {
        void onItemClick(PuzzleLayout layout);
    }

    /**
     * Must be set before the first view is created, and must contain the puzzleView and
     * viewSelectFrame ids the holder looks up.
     */
    public int layoutResId;
    /**
     * Raw list whose entries must be PuzzleLayout, since onBindViewHolder casts them; null gives
     * zero items.
     */
    public List layouts;
    public IPuzzleListener listener;

    /**
     * Defaults to 0, so the first layout starts highlighted.
     */
    public int selectedPosition;
    /**
     * The holder last bound or tapped at selectedPosition; it is kept so its highlight can be
     * cleared on the next selection.
     */
    public PuzzleLayoutItemViewHolder selectedHolder;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        PuzzleLayoutItemViewHolder viewHolder = new PuzzleLayoutItemViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PuzzleLayoutItemViewHolder itemHolder = (PuzzleLayoutItemViewHolder) holder;
        PuzzleLayout layout = (PuzzleLayout) layouts.get(position);
        itemHolder.layout = layout;
        itemHolder.position = position;
        itemHolder.puzzleView.setNeedDrawLine(true);
        itemHolder.puzzleView.setNeedDrawOuterLine(true);
        // The preview only draws its layout lines; touch is off so the layout cannot be edited
        // here.
        itemHolder.puzzleView.setTouchEnable(false);
        itemHolder.puzzleView.setPuzzleLayout(layout);
        // onClick reads this tag to find the holder of the view that was tapped.
        itemHolder.itemView.setTag(itemHolder);
        // Rebinding also resets the highlight, so a recycled holder never keeps the mark from its
        // earlier position.
        if (position == selectedPosition) {
            selectedHolder = itemHolder;
            itemHolder.showSelectView(true);
        } else {
            itemHolder.showSelectView(false);
        }
    }

    @Override
    public final int getItemCount() {
        return layouts == null ? 0 : layouts.size();
    }

    @Override
    public final void onClick(View v) {
        PuzzleLayoutItemViewHolder holder = (PuzzleLayoutItemViewHolder) v.getTag();
        // Tapping the already selected item does nothing, so its layout is not applied again. The
        // position decides, since a recycled holder may show another item by now.
        if (holder.position != selectedPosition) {
            if (selectedHolder != null) {
                selectedHolder.showSelectView(false);
            }
            selectedHolder = holder;
            holder.showSelectView(true);

            selectedPosition = holder.position;

            // With no listener the selection changes but no layout is applied.
            if (listener != null) {
                PuzzleLayout layout = holder.layout;
                listener.onItemClick(layout);
            }
        }
    }
}
