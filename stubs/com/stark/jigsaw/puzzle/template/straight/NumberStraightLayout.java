// Stand-in for the puzzle library's straight layouts by piece count
// (com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout): rows or columns of cells with straight
// lines, one arrangement per theme.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import java.util.List;

public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int pieceCount, int theme) {
        super(theme);
        List<int[]> arrangements = arrangements(pieceCount);
        build(arrangements.get(theme % arrangements.size()), 0f);
    }

    public static int getThemeCount(int pieceCount) {
        return arrangements(pieceCount).size();
    }
}
