// Stand-in for the puzzle library's layout (com.stark.jigsaw.puzzle.PuzzleLayout): the areas a PuzzleView
// fills, each a polygon in fractions of the view (0..1 across and down), so one layout fits any view size.
// Layouts here are bands of cells: rows (or columns) with a number of cells each, their inner lines
// straight or all tilted by one slant.
package com.stark.jigsaw.puzzle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class PuzzleLayout {
    private static final int MAX_BAND_CELLS = 4;
    private static final int MAX_THEMES = 8;

    protected final int theme;
    private final List<float[]> areas = new ArrayList<>();

    protected PuzzleLayout(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public int getAreaCount() {
        return areas.size();
    }

    /** Polygon x0, y0, x1, y1, ... in fractions of the view. */
    public float[] getArea(int index) {
        return areas.get(index);
    }

    /**
     * Band arrangements for pieceCount pieces, the most even first. Each entry is {columns ? 1 : 0, cells of
     * band 1, cells of band 2, ...}. A column arrangement is listed only where it is not a row arrangement too.
     */
    protected static List<int[]> arrangements(int pieceCount) {
        List<int[]> parts = new ArrayList<>();
        compose(pieceCount, new int[0], parts);
        Collections.sort(parts, (a, b) -> {
            int c = Integer.compare(unevenness(a), unevenness(b));
            return c != 0 ? c : Integer.compare(a.length, b.length);
        });
        List<int[]> result = new ArrayList<>();
        for (int[] p : parts) {
            for (int columns = 0; columns < 2 && result.size() < MAX_THEMES; columns++) {
                if (columns == 1 && spread(p) == 0) {
                    break;
                }
                int[] entry = new int[p.length + 1];
                entry[0] = columns;
                System.arraycopy(p, 0, entry, 1, p.length);
                result.add(entry);
            }
        }
        return result;
    }

    private static void compose(int rest, int[] prefix, List<int[]> out) {
        if (rest == 0) {
            out.add(prefix);
            return;
        }
        for (int n = 1; n <= Math.min(rest, MAX_BAND_CELLS) && prefix.length < MAX_BAND_CELLS; n++) {
            int[] next = Arrays.copyOf(prefix, prefix.length + 1);
            next[prefix.length] = n;
            compose(rest - n, next, out);
        }
    }

    /** The spread of cells per band first, then how far the band count is from the widest band. */
    private static int unevenness(int[] p) {
        return spread(p) * 10 + Math.abs(p.length - max(p));
    }

    /** 0 when every band has as many cells: the columns of such a grid are rows of another. */
    private static int spread(int[] p) {
        int min = Integer.MAX_VALUE;
        for (int n : p) {
            min = Math.min(min, n);
        }
        return max(p) - min;
    }

    private static int max(int[] p) {
        int max = 0;
        for (int n : p) {
            max = Math.max(max, n);
        }
        return max;
    }

    /**
     * Fills the areas from an arrangement entry. Inner band lines run from (0, y - slant) to (1, y + slant);
     * inner cell lines from (x + slant, 0) to (x - slant, 1); the outer edges stay straight.
     */
    protected void build(int[] arrangement, float slant) {
        boolean columns = arrangement[0] == 1;
        int bands = arrangement.length - 1;
        for (int i = 0; i < bands; i++) {
            int cells = arrangement[i + 1];
            float[] top = bandLine(i, bands, slant);
            float[] bottom = bandLine(i + 1, bands, slant);
            for (int j = 0; j < cells; j++) {
                float[] left = cellLine(j, cells, slant);
                float[] right = cellLine(j + 1, cells, slant);
                float[] area = new float[8];
                corner(left, top, area, 0);
                corner(right, top, area, 2);
                corner(right, bottom, area, 4);
                corner(left, bottom, area, 6);
                if (columns) {
                    for (int k = 0; k < 8; k += 2) {
                        float x = area[k];
                        area[k] = area[k + 1];
                        area[k + 1] = x;
                    }
                }
                areas.add(area);
            }
        }
    }

    /** {c, e} of the line y = c + e * x. */
    private static float[] bandLine(int index, int count, float slant) {
        boolean inner = index > 0 && index < count;
        return new float[]{index / (float) count - (inner ? slant : 0f), inner ? 2 * slant : 0f};
    }

    /** {a, b} of the line x = a + b * y. */
    private static float[] cellLine(int index, int count, float slant) {
        boolean inner = index > 0 && index < count;
        return new float[]{index / (float) count + (inner ? slant : 0f), inner ? -2 * slant : 0f};
    }

    private static void corner(float[] vertical, float[] horizontal, float[] out, int at) {
        float x = (vertical[0] + vertical[1] * horizontal[0]) / (1f - vertical[1] * horizontal[1]);
        out[at] = x;
        out[at + 1] = horizontal[0] + horizontal[1] * x;
    }
}
