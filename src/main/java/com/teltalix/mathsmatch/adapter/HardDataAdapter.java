/*
 * Feeds a 7-wide grid of number and operator tiles to a RecyclerView and turns taps into a number,
 * operator, number selection. Each tap adds the tile text to selectedItems, and setOrder
 * dispatches on the new count: the per-pick checks test the tile type and report picks of the
 * right type through itemClicked, and selectOrder requires picks two and three to sit beside the
 * previous tap in a row or column. Any rejection empties the selection via refreshAdapter, and a
 * surviving third pick sends the whole triple to the listener. showHint stores three hint
 * positions that onBindViewHolder paints, and any touch clears them.
 */
package com.teltalix.mathsmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltalix.mathsmatch.R;
import com.teltalix.mathsmatch.listener.ItemClickListener;
import com.teltalix.mathsmatch.widgets.DHoboTextView;

import java.util.ArrayList;
import java.util.List;

public class HardDataAdapter extends RecyclerView.Adapter<HardDataAdapter.ViewHolder> {
    /**
     * Tile texts in display order; positions run row by row across a 7-wide grid, as selectOrder
     * and showHint assume.
     */
    private ArrayList<String> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private ItemClickListener listener;
    /**
     * Texts of the current picks in tap order. After each add its size is the pick number that
     * setOrder switches on, and refreshAdapter empties it after a rejection or a reported triple.
     */
    private ArrayList<String> selectedItems = new ArrayList<>();
    /**
     * hint1..hint3 are adapter positions, with -1 meaning none; lastPosition is the previous
     * accepted click and firstPosition the first pick of the selection.
     */
    private int lastPosition, firstPosition, position, hint1, hint2, hint3;

    /**
     * Calling clearHint here matters: the hint fields would otherwise start at 0, and tile 0 would
     * be drawn as a hint on the first bind.
     */
    public HardDataAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        clearHint();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.item_hard_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String item = items.get(position);
        if (item != null) {
            // Text containing any of + - * / counts as an operator tile, the same test the pick
            // checks and showHint use. Operators show an image on white, and numbers show white
            // text on black.
            if (item.contains("+") || item.contains("-")
                    || item.contains("*") || item.contains("/")) {
                holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.img_background_white));
                holder.tvValue.setVisibility(View.GONE);
                holder.ivSymbol.setVisibility(View.VISIBLE);
                // Holders are recycled between both kinds of tile, so each branch resets
                // visibility, text and background rather than relying on what the previous item
                // left.
                holder.tvValue.setText("");
                setSymbol(item, holder.ivSymbol);
            } else {
                holder.tvValue.setVisibility(View.VISIBLE);
                holder.ivSymbol.setVisibility(View.GONE);
                holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.img_background_black));
                holder.tvValue.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvValue.setText("" + item);
            }
        }

        // When any hint is set, a hinted position replaces the background chosen above with the
        // hint tile of its colour, and unhinted tiles keep the normal one.
        if (!(hint1 == -1 && hint2 == -1 && hint3 == -1)) {
            if (hint1 == position || hint2 == position || hint3 == position) {
                if (item.contains("+") || item.contains("-")
                        || item.contains("*") || item.contains("/")) {
                    holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.hint_tile_white));
                } else {
                    holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.hint_tile_black));
                }
            }
        }

        // Returning false leaves the touch unconsumed, so the click listener still fires.
        // clearHint only resets the fields, so hint tiles already drawn keep that look until the
        // next bind.
        holder.llSquare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearHint();
                return false;
            }
        });

        holder.llSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drawn as selected on the tap itself, so a touch that scrolls or is dragged off
                // leaves the tile as it was.
                holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.selected_tile));
                clearHint();
                selectedItems.add(item);
                // position is the one captured when this holder was bound, and the list size after
                // the add is the pick number, 1 to 3.
                setOrder(selectedItems.size(), position);
            }
        });
    }

    public void clearHint() {
        hint1 = hint2 = hint3 = -1;
    }

    /**
     * Text other than the four exact operator strings sets no drawable, so a recycled ImageView
     * keeps its previous image.
     */
    private void setSymbol(String text, ImageView ivSymbol) {
        switch (text) {
            case "+":
                ivSymbol.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_plus));
                break;
            case "-":
                ivSymbol.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_minus));
                break;
            case "*":
                ivSymbol.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_multiple));
                break;
            case "/":
                ivSymbol.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_divide));
                break;
        }
    }

    /**
     * The first pick must be a number: an operator is removed, a toast asks for a number and
     * refreshAdapter redraws, wiping the selected look, while a number goes to the listener
     * through itemClicked.
     */
    private void checkFirstPick(int position) {
        String str = selectedItems.get(0);
        if (str.contains("+") || str.contains("-")
                || str.contains("*") || str.contains("/")) {
            selectedItems.remove(str);
            Toast.makeText(context, "Please Select Number", Toast.LENGTH_SHORT).show();
            refreshAdapter();
        } else {
            // The listener receives the live selectedItems, which is cleared later by
            // refreshAdapter.
            listener.itemClicked(position, str, selectedItems);
        }
    }

    /**
     * The third pick follows the same rule as the first, but refreshAdapter here also discards the
     * two earlier picks, so the player starts over.
     */
    private void checkThirdPick(int position) {
        String stringThree = selectedItems.get(2);
        if (stringThree.contains("+") || stringThree.contains("-")
                || stringThree.contains("*") || stringThree.contains("/")) {
            selectedItems.remove(stringThree);
            Toast.makeText(context, "Please Select Number", Toast.LENGTH_SHORT).show();
            refreshAdapter();
        } else {
            listener.itemClicked(position, stringThree, selectedItems);
        }
    }

    /**
     * The reverse test: the second pick must be an operator, and a number there ends the whole
     * selection through refreshAdapter.
     */
    private void checkSecondPick(int position) {
        String stringTwo = selectedItems.get(1);
        if (stringTwo.contains("+") || stringTwo.contains("-")
                || stringTwo.contains("*") || stringTwo.contains("/")) {
            listener.itemClicked(position, stringTwo, selectedItems);
        } else {
            selectedItems.remove(stringTwo);
            Toast.makeText(context, "Please Select operator", Toast.LENGTH_SHORT).show();
            refreshAdapter();
        }
    }

    /**
     * Replaces every tile and redraws; selectedItems and the hint positions are left as they were.
     */
    public void addAll(List<String> strings) {
        items.clear();
        items.addAll(strings);
        notifyDataSetChanged();
    }

    public void add(String string) {
        items.add(string);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public String get(int index) {
        return items.get(index);
    }

    /**
     * Its three fields are filled by ButterKnife.bind through
     * HardDataAdapter$ViewHolder_ViewBinding, so the IDs must exist in item_hard_row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSymbol)
        ImageView ivSymbol;
        @BindView(R.id.tvValue)
        DHoboTextView tvValue;
        @BindView(R.id.llSquare)
        LinearLayout llSquare;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the selection and redraws every tile, which is what removes the selected_tile
     * backgrounds set in onClick.
     */
    public void refreshAdapter() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    private void setOrder(int orderSize, int position) {
        // Stored in a field because selectOrder compares it with lastPosition, which still holds
        // the previous tap.
        this.position = position;
        switch (orderSize) {
            case 1:
                // Kept so selectOrder can reject a later pick that returns to the first tile.
                firstPosition = position;
                checkFirstPick(position);
                break;
            case 2:
                // checkSecondPick may already have reported the pick through itemClicked before
                // selectOrder rejects it for its position.
                checkSecondPick(position);
                selectOrder();
                break;
            case 3:
                checkThirdPick(position);
                selectOrder();
                // selectOrder or checkThirdPick may already have cleared selectedItems, so the
                // listener only hears about three picks that survived both checks.
                if (selectedItems.size() == 3) {
                    // The listener gets the live selectedItems, which refreshAdapter clears on the
                    // next line, so a listener that keeps the picks must copy them.
                    listener.selectedItems(selectedItems);
                    refreshAdapter();
                }
                break;
        }

        // Updated even when the tap was rejected, so the next tap's adjacency is measured from the
        // rejected tile.
        lastPosition = this.position;
    }

    // Tiles must be picked next to each other on the 7-wide grid, in one row or column, and the
    // first tile cannot be picked again.
    private void selectOrder() {
        int size = getItemCount();
        int step = Math.abs(lastPosition - position);
        int rowStep = Math.abs(lastPosition / 7 - position / 7);
        // Example: lastPosition 13 and position 14 give step 1 but rowStep |1 - 2| = 1, a wrap
        // from the end of one row to the start of the next, so the selection is dropped, while 9
        // to 16 gives step 7 and passes. size > position holds for the position of any current
        // tile.
        if (size > position && ((step != 7 && (step != 1 || rowStep != 0)) || position == firstPosition)) {
            refreshAdapter();
            Toast.makeText(context, "Please select in sequence order", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For "/", whichever operand divides the other evenly is divided, so 3 and 12 give 4. When
     * neither divides the result is 0; when num2 is zero and the modulo throws, the incoming result
     * comes back unchanged.
     */
    private int getResult(String symbol, int result, int num1, int num2) {
        switch (symbol) {
            case "+":
                result = num1 + num2;
                break;
            case "-":
                result = num1 - num2;
                break;
            case "*":
                result = num1 * num2;
                break;
            case "/":
                try {
                    // With num1 0 and num2 nonzero this yields 0, which the result != 0 test in
                    // showHint treats as no match.
                    if (num1 % num2 == 0) result = num1 / num2;
                    else if (num2 % num1 == 0) result = num2 / num1;
                    else result = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return result;
    }

    /**
     * onBindViewHolder treats the three positions alike, so their order does not matter; showHint
     * passes the operator first.
     */
    public void rebindAdapter(int hint1, int hint2, int hint3) {
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        notifyDataSetChanged();
    }

    // For each operator tile, tries neighbouring number tiles on the 7-wide grid
    // and highlights the first combination whose result equals the total.
    public void showHint(int total, String[] hardDataValues) {
        // Scans tiles in index order and stops at the first passing pairing, so at most one triple
        // is hinted. hardDataValues must share the adapter's indexing for the hinted positions to
        // land on the right tiles.
        for (int i = 0; i < hardDataValues.length; i++) {
            String symbol = hardDataValues[i];
            if (symbol.contains("+")
                    || symbol.contains("-")
                    || symbol.contains("*")
                    || symbol.contains("/")) {

                // Operators at 1, 3 and 5 of the top row: tries left with right, then left with
                // the tile below, then right with the tile below.
                if (i == 1 || i == 3 || i == 5) {
                    // Every neighbour read must parse as an integer; any other text makes
                    // Integer.parseInt throw NumberFormatException, which this method does not
                    // catch.
                    int left = Integer.parseInt(hardDataValues[i - 1]);
                    int right = Integer.parseInt(hardDataValues[i + 1]);

                    // The 1 is what comes back if the division throws.
                    int result = getResult(symbol, 1, left, right);
                    // abs lets either order of a subtraction match: operator -, left 3 and right 8
                    // give -5, so a total of 5 hints i, i - 1 and i + 1.
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 1);
                        return;
                    }

                    if (i < hardDataValues.length - 7) {
                        right = Integer.parseInt(hardDataValues[i + 7]);
                    }
                    // The result passed in is only what getResult returns if the division throws,
                    // so it carries over the previous check's value.
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i - 1]), right);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i + 7, i - 1);
                        return;
                    }

                    if (i < hardDataValues.length - 7) {
                        right = Integer.parseInt(hardDataValues[i + 7]);
                    }
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i + 1]), right);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i + 7, i + 1);
                        return;
                    }

                } else if (i == 7 || i == 21 || i == 35) {
                    // Left-edge operators at 7, 21 and 35: pairs the right tile with the one
                    // below, then above with right, then below with above.
                    int below = (i < hardDataValues.length - 7) ? Integer.parseInt(hardDataValues[i + 7]) : i;
                    int other = Integer.parseInt(hardDataValues[i + 1]);
                    int result = getResult(symbol, 1, other, below);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i + 7, i + 1);
                        return;
                    }

                    other = Integer.parseInt(hardDataValues[i - 7]);
                    result = getResult(symbol, result, other, Integer.parseInt(hardDataValues[i + 1]));
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i + 1, i - 7);
                        return;
                    }

                    if (i < hardDataValues.length - 7) {
                        other = Integer.parseInt(hardDataValues[i + 7]);
                    }
                    result = getResult(symbol, result, other, Integer.parseInt(hardDataValues[i - 7]));
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i - 7, i + 7);
                        return;
                    }

                } else if (i == 43 || i == 45 || i == 47) {
                    // Operators at 43, 45 and 47 of the bottom row: pairs above with right, then
                    // above with left, then left with right.
                    int right = Integer.parseInt(hardDataValues[i + 1]);
                    int result = getResult(symbol, 1, Integer.parseInt(hardDataValues[i - 7]), right);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i + 1, i - 7);
                        return;
                    }

                    int left = Integer.parseInt(hardDataValues[i - 1]);
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i - 7]), left);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i - 7);
                        return;
                    }

                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i - 1]), Integer.parseInt(hardDataValues[i + 1]));
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 1);
                        return;
                    }

                } else if (i == 13 || i == 27 || i == 41) {
                    // Right-edge operators at 13, 27 and 41: pairs above with left, then below
                    // with left, then above with below.
                    int left = Integer.parseInt(hardDataValues[i - 1]);
                    int result = getResult(symbol, 1, Integer.parseInt(hardDataValues[i - 7]), left);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i - 7);
                        return;
                    }

                    left = Integer.parseInt(hardDataValues[i - 1]);
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i + 7]), left);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 7);
                        return;
                    }

                    if (i < hardDataValues.length - 7) {
                        left = Integer.parseInt(hardDataValues[i + 7]);
                    }
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i - 7]), left);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i + 7, i - 7);
                        return;
                    }

                } else {
                    // Any other operator: tries above and below each with left and then with
                    // right, then above with below, and finally left with right, in that order.
                    int left = Integer.parseInt(hardDataValues[i - 1]);
                    int result = getResult(symbol, 1, Integer.parseInt(hardDataValues[i - 7]), left);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i - 7);
                        return;
                    }

                    left = Integer.parseInt(hardDataValues[i - 1]);
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i + 7]), left);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 7);
                        return;
                    }

                    int right = Integer.parseInt(hardDataValues[i + 1]);
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i - 7]), right);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i + 1, i - 7);
                        return;
                    }

                    right = Integer.parseInt(hardDataValues[i + 1]);
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i + 7]), right);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i + 1, i + 7);
                        return;
                    }

                    if (i < hardDataValues.length - 7) {
                        right = Integer.parseInt(hardDataValues[i + 7]);
                    }
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i - 7]), right);
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i + 7, i - 7);
                        return;
                    }

                    // For these tiles the row pairing is tried last, after all the vertical
                    // pairings, so a vertical match wins when both would hit.
                    result = getResult(symbol, result, Integer.parseInt(hardDataValues[i - 1]), Integer.parseInt(hardDataValues[i + 1]));
                    if (result != 0 && total == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 1);
                        return;
                    }
                }
            }
        }
    }
}
