// Stand-in for the puzzle library's square preview (com.stark.jigsaw.puzzle.SquarePuzzleView): a PuzzleView
// measured as a square of its shorter measured side.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.util.AttributeSet;

public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int side = w == 0 || h == 0 ? Math.max(w, h) : Math.min(w, h);
        setMeasuredDimension(side, side);
    }
}
