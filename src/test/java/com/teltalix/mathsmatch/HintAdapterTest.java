/*
 * Loads hand-built boards into each board adapter, asks it for a hint, and reads back which tiles
 * it would draw with a hint background. The test then checks that exactly the expected tiles light
 * up and that they can be tapped as number, operator, number to make the target. A second test
 * drives the tap handling of the remaining adapter directly through bound tile views. In that
 * test, a listener collects each triple the adapter reports.
 */
package com.teltalix.mathsmatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.teltalix.mathsmatch.adapter.EasyDataAdapter;
import com.teltalix.mathsmatch.adapter.EasyDataAdapterNew;
import com.teltalix.mathsmatch.adapter.HardDataAdapter;
import com.teltalix.mathsmatch.listener.ItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.teltalix.mathsmatch.GameTestSupport.*;
import static org.junit.Assert.assertEquals;

/**
 * Each adapter's hint on boards where only an operator on one edge, read as that adapter reads
 * it, makes the target. Every other operator is "-" between equal numbers, which makes 0. Also
 * the tap order of the adapter that no screen uses.
 */
@RunWith(RobolectricTestRunner.class)
public class HintAdapterTest {

    /**
     * A board of 1s and "-", with the given tiles set: position, tile, position, tile...
     */
    private static String[] board(int width, Object... tiles) {
        // Even positions hold "1" and odd ones "-". On an odd width each row starts with a number,
        // and every "-" between two 1s makes 0.
        String[] board = new String[width * width];
        for (int i = 0; i < board.length; i++) {
            board[i] = i % 2 == 0 ? "1" : "-";
        }
        for (int i = 0; i < tiles.length; i += 2) {
            // The varargs alternate position and tile, so board(5, 3, "*", 2, "2", 8, "5") puts
            // "*" at 3, "2" at 2 and "5" at 8.
            board[(Integer) tiles[i]] = (String) tiles[i + 1];
        }
        return board;
    }

    private static void assertHint(RecyclerView.Adapter adapter, String[] board, int target, Integer... expected) {
        // The same adapter serves every case in a test, so the previous hint and tiles are cleared
        // before the new board is added.
        if (adapter instanceof EasyDataAdapter) {
            ((EasyDataAdapter) adapter).clearHint();
            ((EasyDataAdapter) adapter).clear();
            for (String tile : board) ((EasyDataAdapter) adapter).add(tile);
            ((EasyDataAdapter) adapter).showHint(target, board);
        } else {
            ((HardDataAdapter) adapter).clearHint();
            ((HardDataAdapter) adapter).clear();
            for (String tile : board) ((HardDataAdapter) adapter).add(tile);
            ((HardDataAdapter) adapter).showHint(target, board);
        }
        // The grid only carries the adapter to litTiles, which binds each position itself; no
        // layout pass is needed.
        RecyclerView grid = new RecyclerView(app());
        grid.setAdapter(adapter);
        List<Integer> lit = litTiles(grid);
        assertEquals(Arrays.toString(board), Arrays.asList(expected), lit);
        // Beyond which tiles light up, this checks that they form a triple the player can tap to
        // score.
        inScoringOrder(Arrays.asList(board), lit, target);
    }

    @Test
    public void easyHintOnEachEdge() {
        EasyDataAdapter adapter = new EasyDataAdapter(app(), null);
        // "*" at 3 on the top edge has neighbours 2, 4 and 8; 2 × 5 = 10, so 2, 3 and 8 light up.
        assertHint(adapter, board(5, 3, "*", 2, "2", 8, "5"), 10, 2, 3, 8);
        assertHint(adapter, board(5, 5, "+", 0, "4", 6, "3"), 7, 0, 5, 6);
        assertHint(adapter, board(5, 9, "+", 4, "6", 14, "5"), 11, 4, 9, 14);
        assertHint(adapter, board(5, 23, "/", 22, "8", 24, "2"), 4, 22, 23, 24);
        // "/" at 1 makes only 0 or 3. The target 1 comes from "-" at 5 on the left edge: 2 above
        // minus a 1. The test expects the 1 at 6, not the one at 10.
        assertHint(adapter, board(5, 1, "/", 0, "2", 2, "7"), 1, 0, 5, 6);
    }

    /**
     * The adapter that no screen uses takes a triple only from neighbours in one row or column,
     * each tile once.
     */
    @Test
    public void newEasyAdapterTakesOnlyNeighbouringTilesEachOnce() {
        final List<List<String>> triples = new ArrayList<>();
        EasyDataAdapterNew adapter = new EasyDataAdapterNew(app(), new ItemClickListener() {
            @Override
            public void itemClicked(int position, String item, ArrayList<String> selectedItems) {
            }

            @Override
            public void selectedItems(ArrayList<String> array) {
                triples.add(new ArrayList<>(array));
            }
        });
        // Position 2 becomes "2", so 0, 1, 2 reads "1", "-", "2" across the top row.
        for (String tile : board(5, 2, "2")) {
            adapter.add(tile);
        }
        RecyclerView.Adapter grid = adapter;
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getItemCount(); i++) {
            // Each tile is bound into its own holder, as the grid would bind it, so clicks reach
            // whatever handling the adapter sets on bind.
            RecyclerView.ViewHolder holder = grid.createViewHolder(new FrameLayout(app()), 0);
            grid.bindViewHolder(holder, i);
            tiles.add(holder.itemView);
        }
        for (int[] taps : new int[][]{{4, 1}, {4, 5}, {0, 5, 0}, {0, 1, 2}}) {
            ShadowToast.reset();
            for (int tap : taps) {
                tiles.get(tap).performClick();
            }
            // Both two-tap cases and the case that reuses tile 0 must show the order toast. The
            // last case is a valid row triple and must not.
            if (taps.length == 2 || taps[0] == taps[2]) {
                assertEquals(Arrays.toString(taps), "Please select in sequence order", toast());
            }
        }
        // Only the valid row triple reaches selectedItems; none of the rejected taps reports one.
        assertEquals(Arrays.asList(Arrays.asList("1", "-", "2")), triples);
    }

    @Test
    public void hardHintOnEachEdge() {
        HardDataAdapter adapter = new HardDataAdapter(app(), null);
        assertHint(adapter, board(7, 5, "*", 4, "2", 12, "5"), 10, 4, 5, 12);
        assertHint(adapter, board(7, 7, "+", 0, "4", 8, "3"), 7, 0, 7, 8);
        assertHint(adapter, board(7, 27, "+", 20, "6", 34, "5"), 11, 20, 27, 34);
        assertHint(adapter, board(7, 45, "/", 44, "8", 46, "2"), 4, 44, 45, 46);
        // As on the easy board, "/" cannot make 1. "-" at 7 on the left edge, with the 2 above and
        // the 1 at 8, makes it.
        assertHint(adapter, board(7, 1, "/", 0, "2", 2, "7"), 1, 0, 7, 8);
    }
}
