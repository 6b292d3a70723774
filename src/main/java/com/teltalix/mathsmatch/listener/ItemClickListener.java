package com.teltalix.mathsmatch.listener;

import java.util.ArrayList;

/**
 * Both callbacks hand over the selected items; itemClicked also passes the tapped tile's position
 * and text.
 */
public interface ItemClickListener {

    void itemClicked(int position, String item, ArrayList<String> selectedItems);
    void selectedItems(ArrayList<String> selectedItems);
}
