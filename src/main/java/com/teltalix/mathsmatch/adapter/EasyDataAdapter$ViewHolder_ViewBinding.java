/*
 * Fills the three view fields of an EasyDataAdapter.ViewHolder by looking up their ids in the
 * row's root view, and clears them again in unbind.
 */
package com.teltalix.mathsmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltalix.mathsmatch.R;
import com.teltalix.mathsmatch.widgets.DHoboTextView;

public class EasyDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EasyDataAdapter.ViewHolder target;

  @UiThread
  public EasyDataAdapter$ViewHolder_ViewBinding(EasyDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the given field text if the id is missing
    // from the row or its view is of another type.
    target.ivSymbol = Utils.findRequiredViewAsType(source, R.id.ivSymbol, "field 'ivSymbol'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", DHoboTextView.class);
    target.llSquare = Utils.findRequiredViewAsType(source, R.id.llSquare, "field 'llSquare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyDataAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSymbol = null;
    target.tvValue = null;
    target.llSquare = null;
  }
}
