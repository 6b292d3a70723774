/*
 * Connects a HardDataAdapter.ViewHolder to its row layout: the constructor looks up the symbol
 * image, value text and square container by resource ID in source and stores them in the holder's
 * fields, and unbind later sets those fields and target back to null.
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

public class HardDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HardDataAdapter.ViewHolder target;

  @UiThread
  public HardDataAdapter$ViewHolder_ViewBinding(HardDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSymbol = Utils.findRequiredViewAsType(source, R.id.ivSymbol, "field 'ivSymbol'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", DHoboTextView.class);
    target.llSquare = Utils.findRequiredViewAsType(source, R.id.llSquare, "field 'llSquare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HardDataAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSymbol = null;
    target.tvValue = null;
    target.llSquare = null;
  }
}
