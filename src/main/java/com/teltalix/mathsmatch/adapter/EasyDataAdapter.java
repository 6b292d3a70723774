/*
 * Shows a grid of number and operator tiles five to a row and checks the player's taps as a
 * number, then an operator, then a number on neighbouring tiles. Each click appends the tile's
 * string to selectedItems. setOrder then checks the tile's kind by its place in that list, and
 * from the second pick on checks its adjacency to the previous click through selectOrder. Any
 * rejection shows a toast, and refreshAdapter clears the selection and redraws. Accepted picks go
 * to the ItemClickListener through itemClicked, and a full triple through selectedItems. showHint
 * searches a string array whose indices are used as adapter positions for an operator whose
 * neighbours give the target, and rebindAdapter stores the three indices so onBindViewHolder draws
 * them highlighted.
 */
package com.teltalix.mathsmatch.adapter;

import android.annotation.SuppressLint;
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

public class EasyDataAdapter extends RecyclerView.Adapter<EasyDataAdapter.ViewHolder> {

    /**
     * Tile strings in grid order; a tile's row is its index divided by 5, as selectOrder and
     * showHint assume.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Strings of the current pick, in click order; any rejection or a completed triple empties it,
     * so it holds at most three.
     */
    private ArrayList<String> selectedItems = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener listener;
    /**
     * position is the latest click, firstPosition the first tile of the current pick, and
     * lastPosition the click before, because setOrder updates it only after its checks.
     */
    private int position, lastPosition, firstPosition;
    /**
     * Adapter positions of the highlighted tiles; -1 means no hint.
     */
    private int hint1, hint2, hint3;

    public EasyDataAdapter(Context ctx, ItemClickListener listener) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.listener = listener;
        // Without this the int fields start at 0, which passes the -1 test in onBindViewHolder and
        // would highlight tile 0.
        clearHint();
    }

    @Override
    public EasyDataAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_easy_row, viewGroup, false);
        return new EasyDataAdapter.ViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final EasyDataAdapter.ViewHolder holder, final int position) {
        final String data = get(position);
        if (data != null) {
            // Any string containing one of the four characters counts as an operator. Both
            // branches set the background, visibility and text, so a recycled holder shows nothing
            // left from its last tile and a selected background is reset on every redraw.
            if (data.contains("+") || data.contains("-") || data.contains("*") || data.contains("/")) {
                holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.img_background_white));
                holder.tvValue.setVisibility(View.GONE);
                holder.ivSymbol.setVisibility(View.VISIBLE);
                holder.tvValue.setText("");
                setSymbol(data, holder.ivSymbol);
            } else {
                holder.tvValue.setVisibility(View.VISIBLE);
                holder.ivSymbol.setVisibility(View.GONE);
                holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.img_background_black));
                holder.tvValue.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvValue.setText("" + data);
            }
        }
        // Returning false leaves the event unconsumed, so the click listener below still fires.
        // clearHint only resets the fields and redraws nothing.
        holder.llSquare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearHint();
                return false;
            }
        });


        // position and data are the values captured when this row was bound.
        holder.llSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawn as selected on the tap itself, so a touch that scrolls or is dragged off
                // leaves the tile as it was.
                holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.selected_tile));
                clearHint();
                // selectedItems grows by one per click, and setOrder checks the new length (1, 2 or
                // 3).
                selectedItems.add(data);
                setOrder(selectedItems.size(), position);
            }
        });
        // Hints are drawn only once rebindAdapter has set all three indices. clearHint
        // resets them to -1, which turns highlighting off at the next rebind.
        if (hint1 != -1 && hint2 != -1 && hint3 != -1) {

            // Each hint index is compared with this row's adapter position. The operator tile gets
            // the white hint background and the number tiles the black one.
            if (hint1 == position || hint2 == position || hint3 == position) {
                if (data.contains("+") || data.contains("-") || data.contains("*") || data.contains("/")) {
                    holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.hint_tile_white));
                } else {
                    holder.llSquare.setBackground(context.getResources().getDrawable(R.drawable.hint_tile_black));
                }
            }
        }
    }

    /**
     * Setting all three to -1 is enough to disable highlighting, since onBindViewHolder needs all
     * three set.
     */
    public void clearHint() {
        hint1 = -1;
        hint2 = -1;
        hint3 = -1;
    }

    /**
     * Only the exact one-character strings set an image; any other string leaves the ImageView
     * showing what it had before.
     */
    private void setSymbol(String symbol, ImageView view) {
        switch (symbol) {
            case "+":
                view.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_plus));
                break;
            case "-":
                view.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_minus));
                break;
            case "*":
                view.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_multiple));
                break;
            case "/":
                view.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_divide));
                break;
        }
    }

    /**
     * ButterKnife.bind fills the three annotated fields through
     * EasyDataAdapter$ViewHolder_ViewBinding. That class assigns them directly, so they must not
     * be private.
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

    /**
     * Called when the list has one entry: it must be a number. On success the listener gets the
     * live list. On failure the removal is followed by refreshAdapter, which clears the list
     * anyway and redraws the tiles unselected.
     */
    private void checkFirstPick(int position) {
        String s1 = selectedItems.get(0);
        if (!s1.contains("+") && !s1.contains("-") && !s1.contains("*") && !s1.contains("/")) {
            listener.itemClicked(position, s1, selectedItems);
        } else {
            selectedItems.remove(s1);
            Toast.makeText(context, "Please Select Number", Toast.LENGTH_SHORT).show();
            refreshAdapter();
        }
    }

    /**
     * Third pick must again be a number, checked with the same test as the first pick.
     */
    private void checkThirdPick(int position) {

        String s3 = selectedItems.get(2);

        if (!s3.contains("+") && !s3.contains("-") && !s3.contains("*") && !s3.contains("/")) {
            listener.itemClicked(position, s3, selectedItems);

        } else {
            selectedItems.remove(s3);
            Toast.makeText(context, "Please Select Number", Toast.LENGTH_SHORT).show();
            refreshAdapter();
        }
    }

    /**
     * Second pick must be an operator, so the test is the reverse of the number check used for the
     * first and third picks.
     */
    private void checkSecondPick(int position) {
        String s2 = selectedItems.get(1);

        if (s2.contains("+") || s2.contains("-") || s2.contains("*") || s2.contains("/")) {
            listener.itemClicked(position, s2, selectedItems);

        } else {
            selectedItems.remove(s2);
            Toast.makeText(context, "Please Select operator", Toast.LENGTH_SHORT).show();
            refreshAdapter();
        }
    }

    /**
     * Redrawing every row puts each tile back to its plain background, which removes the selected
     * look as well as any hint.
     */
    public void refreshAdapter() {
        clearHint();
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: a click on number tile 7 gives size 1, records firstPosition 7 and sets
     * lastPosition 7. A click on operator 12 gives step 5 and passes. A click on number 13 gives
     * step 1 within row 2, so the triple is sent to the listener. For sizes 2 and 3, the kind
     * check and its itemClicked call run before selectOrder, so a reported pick can still be
     * cleared by selectOrder.
     */
    private void setOrder(int size, int position) {
        this.position = position;
        switch (size) {
            case 1:
                firstPosition = this.position;
                checkFirstPick(this.position);
                break;
            case 2:
                checkSecondPick(this.position);
                selectOrder();
                break;
            case 3:
                checkThirdPick(this.position);
                selectOrder();
                // The size is still 3 only if both the kind check and selectOrder passed; either
                // rejection has already emptied the list.
                if (selectedItems.size() == 3) {
                    // The listener gets selectedItems itself, not a copy, and refreshAdapter clears
                    // it right after, so a listener that keeps it must copy it.
                    listener.selectedItems(selectedItems);
                    refreshAdapter();
                }
                break;
        }
        // Set after the checks, so the next selectOrder compares against this click.
        lastPosition = this.position;
        clearHint();
    }

    /**
     * The newest click is accepted only if its index differs from the previous click by 5, or by 1
     * in the same row, and it is not the first tile again. For example, 7 then 12 passes, while 7
     * then 9, 4 then 5 (across the end of a row), or 0, 5 and 0 again clear the selection.
     */
    private void selectOrder() {

        int count = getItemCount();
        int step = Math.abs(lastPosition - position);
        // For 9 and 10 this is 1 (rows 1 and 2), which rules out a step of 1 that wraps to the
        // next row.
        int rowStep = Math.abs(lastPosition / 5 - position / 5);

        if (count > position) {
            if (step != 5 && (step != 1 || rowStep != 0) || position == firstPosition) {
                refreshAdapter();
                Toast.makeText(context, "Please select in sequence order", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the whole grid rather than appending to it.
     */
    public void addAll(List<String> shapeList) {
        items.clear();
        items.addAll(shapeList);
        notifyDataSetChanged();
    }

    public void add(String item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void remove(int positionDeleted) {
        items.remove(positionDeleted);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position outside the grid.
     */
    public String get(int position) {
        return items.get(position);
    }

    // Finds an operator tile whose neighbouring numbers give the target and highlights those three tiles.
    public void showHint(int target, String[] arrHint) {

        // break leaves the whole loop, so the operator with the lowest index that has a match
        // wins. If nothing matches, no rebind happens and the hint fields keep their values.
        for (int i = 0; i < arrHint.length; i++) {

            String symbol = arrHint[i];

            if (symbol.contains("+") || symbol.contains("-") || symbol.contains("*") || symbol.contains("/")) {
                // The listed indices are handled below as edge tiles: 1 and 3 on the top row, 5
                // and 15 on the left column, 9 and 19 on the right column, 21 and 23 on the bottom
                // row. Any other operator index is taken to have neighbours at i±1 and i±5; for 7
                // these are 6, 8, 2 and 12. Integer.parseInt throws NumberFormatException if a
                // neighbour is not a number.
                if (i != 1 && i != 3 && i != 5 && i != 15 && i != 21 && i != 23 && i != 9 && i != 19) {
                    // operator with neighbours on all four sides
                    int result = 0;
                    int dVal1 = Integer.parseInt(arrHint[i - 1]);
                    int d1 = Integer.parseInt(arrHint[i - 5]);
                    // The 1 passed here is what getResult returns when a division throws; later
                    // calls pass the previous result instead.
                    result = getResult(symbol, 1, d1, dVal1);

                    // getResult already returns an absolute value, so "-" with 3 and 8 matches a
                    // target of 5 in either order.
                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i - 5);
                        break;
                    }
                    int dVal2 = Integer.parseInt(arrHint[i - 1]);
                    int d2 = Integer.parseInt(arrHint[i + 5]);
                    result = getResult(symbol, result, d2, dVal2);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 5);
                        break;
                    }

                    int dVal3 = Integer.parseInt(arrHint[i + 1]);
                    int d3 = Integer.parseInt(arrHint[i - 5]);
                    result = getResult(symbol, result, d3, dVal3);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i + 1, i - 5);
                        break;
                    }

                    int dVal4 = Integer.parseInt(arrHint[i + 1]);
                    int d4 = Integer.parseInt(arrHint[i + 5]);
                    result = getResult(symbol, result, d4, dVal4);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i + 1, i + 5);
                        break;
                    }

                    // The guard keeps i+5 inside the array; when it fails, dVal4 keeps the i+5
                    // value read just above.
                    if (i < arrHint.length - 5) {
                        dVal4 = Integer.parseInt(arrHint[i + 5]);
                    }
                    // This check pairs the tiles above and below the operator, and the next one
                    // pairs the tiles to its left and right.
                    int dVal5 = Integer.parseInt(arrHint[i - 5]);
                    result = getResult(symbol, result, dVal5, dVal4);
                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i + 5, i - 5);
                        break;
                    }
                    int dVal6 = Integer.parseInt(arrHint[i - 1]);
                    int d6 = Integer.parseInt(arrHint[i + 1]);
                    result = getResult(symbol, result, dVal6, d6);
                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 1);
                        break;
                    }
                } else if (i == 5 || i == 15) {
                    // operator on the left edge
                    int result = 0;
                    // With no row below, the index i itself is used as the operand in place of the
                    // tile at i+5.
                    int dVal3;
                    if (i < arrHint.length - 5) {
                        dVal3 = Integer.parseInt(arrHint[i + 5]);
                    } else {
                        dVal3 = i;
                    }
                    int dVal6 = Integer.parseInt(arrHint[i + 1]);
                    result = getResult(symbol, 1, dVal6, dVal3);
                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i + 5, i + 1);
                        break;
                    }

                    int dVal1 = Integer.parseInt(arrHint[i + 1]);
                    int d1 = Integer.parseInt(arrHint[i - 5]);
                    result = getResult(symbol, result, d1, dVal1);
                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i + 1, i - 5);
                        break;
                    }

                    int dVal2 = Integer.parseInt(arrHint[i - 5]);
                    if (i < arrHint.length - 5) {
                        d1 = Integer.parseInt(arrHint[i + 5]);
                    }
                    result = getResult(symbol, result, d1, dVal2);
                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i - 5, i + 5);
                        break;
                    }
                    

                } else if (i == 21 || i == 23) {
                    // operator on the bottom edge
                    int result = 0;
                    // A bottom-row operator has no tile below, so its pairs come only from i-1,
                    // i+1 and i-5.
                    int dVal1 = Integer.parseInt(arrHint[i + 1]);
                    int d1 = Integer.parseInt(arrHint[i - 5]);
                    result = getResult(symbol, 1, d1, dVal1);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i + 1, i - 5);
                        break;
                    }
                    int dVal2 = Integer.parseInt(arrHint[i - 1]);
                    int d2 = Integer.parseInt(arrHint[i - 5]);
                    result = getResult(symbol, result, d2, dVal2);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i - 5);
                        break;
                    }

                    int dVal3 = Integer.parseInt(arrHint[i - 1]);
                    int d3 = Integer.parseInt(arrHint[i + 1]);
                    result = getResult(symbol, result, dVal3, d3);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 1);
                        break;
                    }
                    

                } else if (i == 9 || i == 19) {
                    // operator on the right edge
                    int result = 0;
                    // A right-edge operator has no tile at i+1 in its row, so its pairs use i-1,
                    // i-5 and i+5.
                    int dVal1 = Integer.parseInt(arrHint[i - 1]);
                    int d1 = Integer.parseInt(arrHint[i - 5]);
                    result = getResult(symbol, 1, d1, dVal1);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i - 5);
                        break;
                    }
                    int dVal2 = Integer.parseInt(arrHint[i - 1]);
                    int d2 = Integer.parseInt(arrHint[i + 5]);
                    result = getResult(symbol, result, d2, dVal2);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 5);
                        break;
                    }
                    int dVal3;
                    if (i < arrHint.length - 5) {
                        dVal3 = Integer.parseInt(arrHint[i + 5]);
                    } else {
                        dVal3 = dVal2;
                    }
                    int d3 = Integer.parseInt(arrHint[i - 5]);
                    result = getResult(symbol, result, d3, dVal3);
                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i + 5, i - 5);
                        break;
                    }
                } else {
                    // operator on the top edge
                    int result = 0;
                    // A top-row operator has no row above, so its pairs use i-1, i+1 and i+5. The
                    // first pair is the horizontal one.
                    int dVal1 = Integer.parseInt(arrHint[i - 1]);
                    int d1 = Integer.parseInt(arrHint[i + 1]);
                    result = getResult(symbol, 1, dVal1, d1);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i - 1, i + 1);
                        break;
                    }
                    int dVal2 = Integer.parseInt(arrHint[i - 1]);
                    int d2;
                    if (i < arrHint.length - 5) {
                        d2 = Integer.parseInt(arrHint[i + 5]);
                    } else {
                        d2 = d1;
                    }
                    result = getResult(symbol, result, dVal2, d2);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i + 5, i - 1);
                        break;
                    }
                    
                    int dVal3 = Integer.parseInt(arrHint[i + 1]);
                    int d3;
                    if (i < arrHint.length - 5) {
                        d3 = Integer.parseInt(arrHint[i + 5]);
                    } else {
                        d3 = d2;
                    }
                    result = getResult(symbol, result, dVal3, d3);

                    if (result != 0 && target == Math.abs(result)) {
                        rebindAdapter(i, i + 5, i + 1);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The incoming result is returned only when division throws, since every operator branch
     * overwrites it. Examples: "*" with 3 and 4 gives 12, and "-" with 4 and 9 gives 5 because of
     * the final Math.abs. An unknown symbol returns the absolute value of the incoming result.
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
                // Division uses whichever operand divides the other, so 12 and 3 give 4 in either
                // order. If neither divides, the result is 0, which is never a hint; a zero divisor
                // throws ArithmeticException and the incoming result is returned as its absolute
                // value.
                try {
                    if (num1 % num2 == 0) {
                        result = num1 / num2;
                    } else if (num2 % num1 == 0) {
                        result = num2 / num1;
                    } else {
                        result = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
        return Math.abs(result);
    }

    /**
     * notifyDataSetChanged makes onBindViewHolder redraw every row, and the rows at these three
     * positions get hint backgrounds. The order of the three arguments does not matter.
     */
    public void rebindAdapter(int hint1, int hint2, int hint3) {
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        notifyDataSetChanged();
    }
}
