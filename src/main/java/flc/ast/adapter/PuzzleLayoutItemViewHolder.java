/*
 * Holds one puzzle layout preview item: its puzzle view, its selection frame, and the layout and
 * position last bound to it.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import flc.ast.R;

public class PuzzleLayoutItemViewHolder extends RecyclerView.ViewHolder {

    public final SquarePuzzleView puzzleView;
    public final View selectView;

    public PuzzleLayout layout;
    /**
     * Written in onBindViewHolder; the adapter compares it with its selectedPosition when the item
     * is tapped.
     */
    public int position;

    public PuzzleLayoutItemViewHolder(View itemView) {
        super(itemView);
        puzzleView = itemView.findViewById(R.id.puzzleView);
        selectView = itemView.findViewById(R.id.viewSelectFrame);
    }

    public final void showSelectView(boolean show) {
        // GONE removes the frame from layout entirely, instead of just hiding it.
        selectView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
