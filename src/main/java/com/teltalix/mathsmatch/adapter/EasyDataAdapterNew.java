/*
 * Shows a list of strings as RecyclerView tiles, with operator signs as images on white and
 * numbers as text on black. Each tap appends the tile's string to selectedItems, and setOrder
 * checks it by index: numbers at picks one and three, an operator at pick two, each step five
 * positions or one in the same row away. A bad pick clears the selection through refreshAdapter.
 * showHint scans a five-wide grid for '+' tiles whose two neighbours add up to a given result and
 * stores the three positions in hint1 to hint3, so the next bind draws hint tiles.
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

/**
 * Grid adapter whose tiles hold either a number or an operator sign. Taps build selectedItems in
 * the order number, operator, number, and a complete triple goes to listener.selectedItems.
 */
public class EasyDataAdapterNew extends RecyclerView.Adapter<EasyDataAdapterNew.ViewHolder> {

    /**
     * Tile strings in display order; an entry containing +, -, * or / is an operator, any other is
     * a number.
     */
    private ArrayList<String> items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Strings picked in the current attempt, in tap order; setOrder reports or clears them by the
     * time a third pick is handled.
     */
    private ArrayList<String> selectedItems = new ArrayList<>();
    /**
     * position is the latest tapped index, lastPosition the one before it and firstPosition the
     * first pick of the attempt; selectOrder compares them.
     */
    private int position;
    private int lastPosition;
    private int firstPosition;
    private ItemClickListener listener;
    private Context context;
    /**
     * Positions of the three hinted tiles, or -1 each when no hint is shown; onBindViewHolder
     * draws hints only when none of them is -1.
     */
    private  int hint1;
    private  int hint2;
    private  int hint3;

    public EasyDataAdapterNew(Context context, ItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Starts with no hint, so no tile is drawn as one until showHint finds a match.
        clearHint();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_easy_row, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {

        // The click listener below keeps this string, so a tap adds the value bound here rather
        // than reading items again.
        final String data = items.get(position) ;

        if (data != null){
            // Any item containing one of the four signs is drawn as an operator tile.
            // checkFirstPick, checkSecondPick and checkThirdPick use the same test to tell
            // operators from numbers.
            if (data.contains("+") || data.contains("-") || data.contains("*") || data.contains("/")){
                vh.llSquare.setBackground(context.getResources().getDrawable(R.drawable.img_background_white));
                vh.tvValue.setVisibility(View.GONE);
                vh.ivSymbol.setVisibility(View.VISIBLE);
                vh.tvValue.setText("");
                setSymbol(data,vh.ivSymbol);
            }else {
                vh.tvValue.setVisibility(View.VISIBLE);
                vh.ivSymbol.setVisibility(View.GONE);
                vh.llSquare.setBackground(context.getResources().getDrawable(R.drawable.img_background_black));
                vh.tvValue.setTextColor(context.getResources().getColor(R.color.white));
                vh.tvValue.setText(""+ data);
            }
        }

        // Returning false lets the touch go on to the click listener; clearHint only resets the
        // fields, so hint tiles already drawn stay until the next bind.
        vh.llSquare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                clearHint();
                return false;
            }
        });

        vh.llSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured when this holder was bound. The tile is drawn as
                // selected on the tap itself, so a touch that scrolls or is dragged off leaves it.
                vh.llSquare.setBackground(context.getResources().getDrawable(R.drawable.selected_tile));
                clearHint();
                // data is the string bound to this holder, so two tiles with the same value are
                // still added as separate picks.
                selectedItems.add(data);
                setOrder(selectedItems.size(), position);
            }
        });

        // This runs after the base background is set, so a hinted tile's hint drawable replaces
        // the white or black one.
        if (hint1 != -1 && hint2 != -1 && hint3 != -1) {
            if (hint1 == position || hint2 == position || hint3 == position){
                if (data.contains("+") || data.contains("-") || data.contains("*") || data.contains("/")){
                    vh.llSquare.setBackground(context.getResources().getDrawable(R.drawable.hint_tile_white));
                }else {
                    vh.llSquare.setBackground(context.getResources().getDrawable(R.drawable.hint_tile_black));
                }
            }
        }
    }

    public void clearHint() {
        hint1 = -1;
        hint2 = -1;
        hint3 = -1;
    }

    /**
     * Matches the whole string, so only the four one-character signs pick a drawable; any other
     * string leaves the image as it was.
     */
    private void setSymbol(String data, ImageView ivSymbol) {

        switch (data) {
            case "+":
                ivSymbol.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_plus));
                break;
            case "-":
                ivSymbol.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_minus));
                break;
            case "/":
                ivSymbol.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_divide));
                break;
            case "*":
                ivSymbol.setImageDrawable(context.getResources().getDrawable(R.drawable.symbol_multiple));
                break;
        }
    }

    /**
     * A number as the first pick goes to listener.itemClicked; an operator is removed, a toast
     * asks for a number and refreshAdapter clears the selection.
     */
    private void checkFirstPick(int position) {
        final String str = selectedItems.get(0);
        if (str.contains("+") || str.contains("-") || str.contains("*") || str.contains("/")) {
            selectedItems.remove(str);
            Toast.makeText(context, "Please Select Number", Toast.LENGTH_SHORT).show();
            refreshAdapter();
        } else {
            listener.itemClicked(position, str, selectedItems);
        }
    }

    /**
     * Same test as checkFirstPick, applied to the third pick; after a rejection the next tap
     * starts a new attempt as a first pick.
     */
    private void checkThirdPick(int position) {
        final String str = selectedItems.get(2);
        if (str.contains("+") || str.contains("-") || str.contains("*") || str.contains("/")) {
            selectedItems.remove(str);
            Toast.makeText(context, "Please Select Number", Toast.LENGTH_SHORT).show();
            refreshAdapter();
        } else {
            listener.itemClicked(position, str, selectedItems);
        }
    }

    /**
     * The second pick must be an operator, the reverse of the test in checkFirstPick and
     * checkThirdPick.
     */
    private void checkSecondPick(int position) {
        final String str = selectedItems.get(1);
        if (str.contains("+") || str.contains("-") || str.contains("*") || str.contains("/")) {
            listener.itemClicked(position, str, selectedItems);
        } else {
            selectedItems.remove(str);
            Toast.makeText(context, "Please Select operator", Toast.LENGTH_SHORT).show();
            refreshAdapter();
        }
    }

    /**
     * Clears hints and the selection and redraws every tile, which also drops the selected_tile
     * background set by onClick.
     */
    public void refreshAdapter() {
        clearHint();
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * size is the selection length after the tap, so it chooses the check: 1, 2 or 3.
     */
    private void setOrder(int size, int position) {
        this.position = position;
        switch (size) {
            case 1:
                firstPosition = position;
                checkFirstPick(position);
                break;

            case 2:
                checkSecondPick(position);
                selectOrder();
                break;

            case 3:
                checkThirdPick(position);
                selectOrder();
                // The size is still 3 only if neither checkThirdPick nor selectOrder reset the
                // list.
                // The triple is then reported and the selection cleared for the next one.
                if (selectedItems.size() == 3) {
                    listener.selectedItems(selectedItems);
                    refreshAdapter();
                }
                break;
        }
        // Saved only after selectOrder has compared it with the new position, so the next tap is
        // measured against this one; it is updated even when the pick was rejected.
        lastPosition = this.position;
        clearHint();
    }

    // Resets the selection when the tapped tile is not 5 positions, or 1 in the same row, away from
    // the previous one, or is the first tile again.
    private void selectOrder() {
        int size = getItemCount();
        // Example: lastPosition 7 and position 12 give step 5, which is accepted. 7 and 9 give
        // step 2, and 4 and 5 give step 1 but lie a row apart (rowStep 1), so the selection
        // resets.
        int step = Math.abs(lastPosition - this.position);
        int rowStep = Math.abs(lastPosition / 5 - this.position / 5);
        // position == firstPosition also rejects returning to the first tile: picks 7, 12, 7 give
        // a step of 5 on the third pick, yet the selection resets.
        if (size > this.position && (step != 5 && (step != 1 || rowStep != 0) || this.position == firstPosition)) {
            refreshAdapter();
            Toast.makeText(context, "Please select in sequence order", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces all tiles and redraws; the selection and hint positions are left as they are.
     */
    public void addAll(List<String> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void add(String text) {
        items.add(text);
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        items.remove(pos);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public String get(int position) {
        return items.get(position);
    }

    /**
     * Only '+' entries are tested, and the six helpers check pairs of neighbours among i-1, i+1,
     * i-5 and i+5. Every match calls rebindAdapter, so when several pairs match, the last one
     * checked is the hint that stays.
     */
    public void showHint(int result, String[] data) {

        int i = 0;
        for (String str : data) {
            System.out.print(str);
            switch (str) {
                case "/":
                    break;

                case "-":
                    break;

                case "*":
                    break;

                case "+":

                    if (i != 1 && i != 3){
                        if (i != 5 && i != 15){
                            if (i != 21 && i != 23){
                                if (i != 9 && i != 19){
                                    // Any other '+' position gets all six pairs.
                                    singleForwardBackward(result, data, i);
                                    singleUpwardDownward(result, data, i);
                                    singleForwardUpward(result, data, i);
                                    singleForwardDownward(result, data, i);
                                    singleBackwardUpward(result, data, i);
                                    singleBackwardDownward(result, data, i);
                                } else {
                                    // Positions 9 and 19 are in the right column of a five-wide
                                    // grid, so no pair uses i + 1.
                                    singleUpwardDownward(result, data, i);
                                    singleBackwardUpward(result, data, i);
                                    singleBackwardDownward(result, data, i);
                                }
                            } else {
                                // Positions 21 and 23 are in the last row, so these checks omit i
                                // + 5.
                                singleForwardBackward(result, data, i);
                                singleForwardUpward(result, data, i);
                                singleBackwardUpward(result, data, i);
                            }
                        }else {
                            // Positions 5 and 15 are in the left column, so no pair uses i - 1.
                            singleUpwardDownward(result, data, i);
                            singleForwardUpward(result, data, i);
                            singleForwardDownward(result, data, i);
                        }
                    }else {
                        // Positions 1 and 3 are in the top row, so no pair uses i - 5.
                        singleForwardBackward(result, data, i);
                        singleForwardDownward(result, data, i);
                        singleBackwardDownward(result, data, i);
                    }


                    break;
            }
            i++;
        }
    }

    /**
     * Adds the numbers to the right of and below i. A match needs a non-zero sum whose absolute
     * value equals result: data[i+1] "4" and data[i+5] "-9" give -5, which matches result 5.
     */
    private void singleForwardDownward(int result, String[] data, int i) {
        int sum = 0;
        sum = sum + Integer.parseInt(data[i + 1]);
        sum = sum + Integer.parseInt(data[i + 5]);
        if (sum != 0 && result == Math.abs(sum)) {
            rebindAdapter(i, i + 1, i + 5);
            return;
        }
    }

    /**
     * Pairs the tiles to the left of and above i, with the same non-zero, absolute-value test.
     */
    private void singleBackwardUpward(int result, String[] data, int i) {
        int sum;
        sum = 0;
        sum = sum + Integer.parseInt(data[i - 1]);
        sum = sum + Integer.parseInt(data[i - 5]);
        if (sum != 0 && result == Math.abs(sum)) {
            rebindAdapter(i, i - 1, i - 5);
            return;
        }
    }

    /**
     * Pairs the tiles to the left of and below i.
     */
    private void singleBackwardDownward(int result, String[] data, int i) {
        int sum;
        sum = 0;
        sum = sum + Integer.parseInt(data[i - 1]);
        sum = sum + Integer.parseInt(data[i + 5]);
        if (sum != 0 && result == Math.abs(sum)) {
            rebindAdapter(i, i - 1, i + 5);
            return;
        }
    }

    /**
     * Pairs the tiles above and below i, the vertical counterpart of singleForwardBackward.
     */
    private void singleUpwardDownward(int result, String[] data, int i) {
        int sum;
        sum = 0;
        sum = sum + Integer.parseInt(data[i - 5]);
        sum = sum + Integer.parseInt(data[i + 5]);
        if (sum != 0 && result == Math.abs(sum)) {
            rebindAdapter(i, i - 5, i + 5);
            return;
        }
    }

    /**
     * Pairs the tiles above and to the right of i.
     */
    private void singleForwardUpward(int result, String[] data, int i) {
        int sum;
        sum = 0;
        sum = sum + Integer.parseInt(data[i - 5]);
        sum = sum + Integer.parseInt(data[i + 1]);
        if (sum != 0 && result == Math.abs(sum)) {
            rebindAdapter(i, i - 5, i + 1);
            return;
        }
    }

    /**
     * Goes through getResult with '+', which already returns an absolute value. data[i-1] "3" and
     * data[i+1] "-3" give 0, so no hint is set.
     */
    private void singleForwardBackward(int result, String[] data, int i) {
        int ret;
        ret = getResult("+", Integer.parseInt(data[i - 1]), Integer.parseInt(data[i + 1]));
        if (ret != 0 && result == Math.abs(ret)) {
            rebindAdapter(i, i - 1, i + 1);
            return;
        }
    }

    /**
     * ret starts at 1, which is returned for '/' when neither operand divides the other, when b is
     * 0 (a % b throws and is caught), or when sign is none of the four. For '/' with a 3 and b 12,
     * 3 % 12 is 3, so the second branch gives 12 / 3 = 4. The result is never negative.
     */
    private int getResult(String sign, int a, int b) {
        int ret = 1;
        switch (sign) {
            case "/":
                try {
                    if (a % b == 0) {
                        ret = a / b;
                    } else if (b % a == 0) {
                        ret = b / a;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "-":
                ret = a - b;
                break;

            case "*":
                ret = a * b;
                break;

            case "+":
                ret = a + b;
                break;
        }
        return Math.abs(ret);
    }

    /**
     * Stores the three positions and redraws, so onBindViewHolder paints them as hint tiles until
     * clearHint runs and the tiles are bound again.
     */
    public void rebindAdapter(int hint1, int hint2, int hint3) {
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        notifyDataSetChanged();
    }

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
}
