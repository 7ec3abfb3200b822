// Stand-in for the puzzle library's slanted layouts by piece count
// (com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout): the three most even arrangements, each with
// its inner lines tilted one way (even themes) or the other (odd themes).
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import java.util.List;

public class NumberSlantLayout extends PuzzleLayout {
    private static final float SLANT = 0.08f;
    private static final int ARRANGEMENTS = 3;

    public NumberSlantLayout(int pieceCount, int theme) {
        super(theme);
        List<int[]> arrangements = arrangements(pieceCount);
        int used = Math.min(ARRANGEMENTS, arrangements.size());
        build(arrangements.get(theme / 2 % used), theme % 2 == 0 ? SLANT : -SLANT);
    }

    public static int getThemeCount(int pieceCount) {
        return 2 * Math.min(ARRANGEMENTS, arrangements(pieceCount).size());
    }
}
