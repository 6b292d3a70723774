/*
 * Binds the views of HardPlayActivity's layout to its fields, sends clicks on three of them to its
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each id under a root
 * view, which is the window's decor view by default. ButterKnife's Utils throws at once if a
 * required view is missing or has the wrong type. The three clickable views are also kept in this
 * object's own fields, so unbind can remove their listeners after clearing the activity's fields.
 * Construction must happen after the layout is set, and unbind may run only once.
 */
package com.teltalix.mathsmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.teltalix.mathsmatch.R;
import com.teltalix.mathsmatch.widgets.DHoboTextView;

public class HardPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private HardPlayActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to remove its click
   * listener after the activity field has been cleared.
   */
  private View viewLlCounter;

  private View viewIvReset;

  private View viewIvMenu;

  @UiThread
  public HardPlayActivity_ViewBinding(HardPlayActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardPlayActivity_ViewBinding(final HardPlayActivity target, View source) {
    this.target = target;

    View view;
    target.progressTimer = Utils.findRequiredViewAsType(source, R.id.progressTimer, "field 'progressTimer'", ContentLoadingProgressBar.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.tvHintCounter = Utils.findRequiredViewAsType(source, R.id.tvHintCounter, "field 'tvHintCounter'", DHoboTextView.class);
    // Found as a plain View first because the same reference both fills llCounter and receives the
    // click listener; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.llCounter, "field 'llCounter' and method 'onViewClicked'");
    target.llCounter = Utils.castView(view, R.id.llCounter, "field 'llCounter'", RelativeLayout.class);
    viewLlCounter = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which has to tell them apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.llTimerHint = Utils.findRequiredViewAsType(source, R.id.llTimerHint, "field 'llTimerHint'", ConstraintLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", DHoboTextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", DHoboTextView.class);
    target.llTarget = Utils.findRequiredViewAsType(source, R.id.llTarget, "field 'llTarget'", LinearLayout.class);
    target.llScoreTarget = Utils.findRequiredViewAsType(source, R.id.llScoreTarget, "field 'llScoreTarget'", ConstraintLayout.class);
    target.llCartoon = Utils.findRequiredViewAsType(source, R.id.llCartoon, "field 'llCartoon'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llPlayBoard = Utils.findRequiredViewAsType(source, R.id.llPlayBoard, "field 'llPlayBoard'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivReset, "field 'ivReset' and method 'onViewClicked'");
    target.ivReset = Utils.castView(view, R.id.ivReset, "field 'ivReset'", ImageView.class);
    viewIvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llResetMenu = Utils.findRequiredViewAsType(source, R.id.llResetMenu, "field 'llResetMenu'", ConstraintLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", ConstraintLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'llAds'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HardPlayActivity target = this.target;
    // The target is nulled before the fields are cleared, so any later call lands on this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressTimer = null;
    target.llTimer = null;
    target.tvHintCounter = null;
    target.llCounter = null;
    target.llTimerHint = null;
    target.tvScore = null;
    target.llScore = null;
    target.tvTarget = null;
    target.llTarget = null;
    target.llScoreTarget = null;
    target.llCartoon = null;
    target.recyclerView = null;
    target.llPlayBoard = null;
    target.ivReset = null;
    target.ivMenu = null;
    target.llResetMenu = null;
    target.llMain = null;
    target.adView = null;
    target.scrollView = null;
    target.llAds = null;

    // Listeners are removed from the saved views so those views stop holding the anonymous
    // listeners, which capture the activity.
    viewLlCounter.setOnClickListener(null);
    viewLlCounter = null;
    viewIvReset.setOnClickListener(null);
    viewIvReset = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
  }
}
