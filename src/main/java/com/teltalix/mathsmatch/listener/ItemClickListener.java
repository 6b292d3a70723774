package com.teltalix.mathsmatch.listener;

import java.util.ArrayList;

/**
 * Both callbacks hand over a list of strings; itemClicked also passes a length and the tapped
 * text.
 */
public interface ItemClickListener {

    void itemClicked(int length, String text, ArrayList<String> array);
    void selectedItems(ArrayList<String> array);
}
