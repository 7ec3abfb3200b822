// Stand-in for the puzzle library's layout factory (com.stark.jigsaw.puzzle.PuzzleUtils). Type 0 is slant,
// type 1 straight; getPuzzleLayouts lists the type the app starts with (slant up to 3 pieces, straight from
// 4) first, so its element 0 is the starting layout.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        return type == 0 ? new NumberSlantLayout(pieceCount, theme) : new NumberStraightLayout(pieceCount, theme);
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            int type = pieceCount > 3 ? 1 - pass : pass;
            int count = type == 0 ? NumberSlantLayout.getThemeCount(pieceCount) : NumberStraightLayout.getThemeCount(pieceCount);
            for (int theme = 0; theme < count; theme++) {
                layouts.add(getPuzzleLayout(type, pieceCount, theme));
            }
        }
        return layouts;
    }
}
