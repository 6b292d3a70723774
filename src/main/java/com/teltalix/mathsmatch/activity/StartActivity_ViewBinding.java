/*
 * Binds StartActivity's six image buttons to its fields and routes every click to its
 * onViewClicked. Binding looks up, casts and stores each view and attaches a forwarding click
 * listener. The private view fields keep those views only so unbind can remove the listeners
 * later. unbind clears the activity's fields, detaches the listeners and can run only once.
 */
package com.teltalix.mathsmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltalix.mathsmatch.R;

public class StartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private StartActivity target;

  private View view2131230827;

  private View view2131230824;

  private View view2131230825;

  private View view2131230820;

  private View view2131230829;

  private View view2131230828;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method when this id is missing from the layout, so
    // all six buttons must be present.
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view2131230827 = view;
    // The debouncing listener suppresses rapid repeat clicks; all six buttons share one handler
    // that tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInstruction, "field 'ivInstruction' and method 'onViewClicked'");
    target.ivInstruction = Utils.castView(view, R.id.ivInstruction, "field 'ivInstruction'", ImageView.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeaderboard, "field 'ivLeaderboard' and method 'onViewClicked'");
    target.ivLeaderboard = Utils.castView(view, R.id.ivLeaderboard, "field 'ivLeaderboard'", ImageView.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBuyHints, "field 'ivBuyHints' and method 'onViewClicked'");
    target.ivBuyHints = Utils.castView(view, R.id.ivBuyHints, "field 'ivBuyHints'", ImageView.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRemoveAds, "field 'ivRemoveAds' and method 'onViewClicked'");
    target.ivRemoveAds = Utils.castView(view, R.id.ivRemoveAds, "field 'ivRemoveAds'", ImageView.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPurchaseRestore, "field 'ivPurchaseRestore' and method 'onViewClicked'");
    target.ivPurchaseRestore = Utils.castView(view, R.id.ivPurchaseRestore, "field 'ivPurchaseRestore'", ImageView.class);
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // Throws on a second unbind rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the bound views.
    target.ivPlay = null;
    target.ivInstruction = null;
    target.ivLeaderboard = null;
    target.ivBuyHints = null;
    target.ivRemoveAds = null;
    target.ivPurchaseRestore = null;

    // Removing the listeners breaks the links from the views back to the activity before the
    // handles themselves are dropped.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
  }
}
