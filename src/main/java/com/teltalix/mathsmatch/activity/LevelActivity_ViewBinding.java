/*
 * Connects LevelActivity's two level buttons and its ad view to its fields, sends taps on either
 * button to onViewClicked, and reverses this in unbind. A lookup throws if a view id is missing or
 * has the wrong type. unbind clears the fields, removes both listeners, and throws if it is called
 * a second time.
 */
package com.teltalix.mathsmatch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.teltalix.mathsmatch.R;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  private View viewIvEasy;

  private View viewIvHard;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    // Searches the activity's whole window, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // stored for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.ivEasy, "field 'ivEasy' and method 'onViewClicked'");
    target.ivEasy = Utils.castView(view, R.id.ivEasy, "field 'ivEasy'", ImageView.class);
    viewIvEasy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHard, "field 'ivHard' and method 'onViewClicked'");
    target.ivHard = Utils.castView(view, R.id.ivHard, "field 'ivHard'", ImageView.class);
    viewIvHard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    // A null target means unbind has already run, so the second call fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEasy = null;
    target.ivHard = null;
    target.adView = null;

    viewIvEasy.setOnClickListener(null);
    viewIvEasy = null;
    viewIvHard.setOnClickListener(null);
    viewIvHard = null;
  }
}
