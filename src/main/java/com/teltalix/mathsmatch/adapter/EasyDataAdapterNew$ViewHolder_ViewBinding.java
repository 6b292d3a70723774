/*
 * Looks up the three views of an EasyDataAdapterNew.ViewHolder by id in the source view and stores
 * them in the holder's fields; unbind later sets those fields back to null.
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

public class EasyDataAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private EasyDataAdapterNew.ViewHolder target;

  @UiThread
  public EasyDataAdapterNew$ViewHolder_ViewBinding(EasyDataAdapterNew.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the view is
    // missing or of another type.
    target.ivSymbol = Utils.findRequiredViewAsType(source, R.id.ivSymbol, "field 'ivSymbol'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", DHoboTextView.class);
    target.llSquare = Utils.findRequiredViewAsType(source, R.id.llSquare, "field 'llSquare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyDataAdapterNew.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSymbol = null;
    target.tvValue = null;
    target.llSquare = null;
  }
}
