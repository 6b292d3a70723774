/*
 * Binds the views of an EasyPlayActivity to its fields and wires its click handling, then undoes
 * both. The constructor finds each required view under a root view, casts it to the field's type
 * and assigns it on the activity. Three of those views (llCounter, ivReset and ivMenu) also get a
 * debouncing listener that forwards to the activity's onViewClicked. Those three raw views are
 * kept in this object's own fields so that unbind, which may run only once, can detach their
 * listeners after it nulls every activity field.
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

public class EasyPlayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value means the bindings are already released.
     */
    private EasyPlayActivity target;

    /**
     * These are the raw views that carry listeners, kept only so unbind can remove those
     * listeners.
     */
    private View view7f08007a;
    private View view7f08006e;
    private View view7f08006a;

    @UiThread
    public EasyPlayActivity_ViewBinding(EasyPlayActivity target) {
        // Uses the window's decor view as the root, so the search covers the whole window; the
        // layout must already be set, or each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EasyPlayActivity_ViewBinding(final EasyPlayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has another type, and the
        // quoted text names the field in that error.
        target.progressTimer = Utils.findRequiredViewAsType(source, R.id.progressTimer, "field 'progressTimer'", ContentLoadingProgressBar.class);
        target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
        target.tvHintCounter = Utils.findRequiredViewAsType(source, R.id.tvHintCounter, "field 'tvHintCounter'", DHoboTextView.class);
        // Looked up untyped first, because the same view is needed both as a cast field and as the
        // holder of a listener.
        View view = Utils.findRequiredView(source, R.id.llCounter, "field 'llCounter' and method 'onViewClicked'");
        target.llCounter = Utils.castView(view, R.id.llCounter, "field 'llCounter'", RelativeLayout.class);
        view7f08007a = view;
        // The anonymous listener captures target, so while it is attached the view keeps the
        // activity reachable; debouncing filters rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same handler and pass the clicked view, which is
                // what lets it tell them apart.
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
        View view1 = Utils.findRequiredView(source, R.id.ivReset, "field 'ivReset' and method 'onViewClicked'");
        target.ivReset = Utils.castView(view1, R.id.ivReset, "field 'ivReset'", ImageView.class);
        view7f08006e = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view2, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        view7f08006a = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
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
        EasyPlayActivity target = this.target;
        // A second call fails here instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any further call hits the guard above.
        this.target = null;

        // Dropping these references lets the views be released while the activity object lives on.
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

        // Removing each listener breaks the link from the view back to the captured activity, and
        // the saved view is then dropped as well.
        view7f08007a.setOnClickListener(null);
        view7f08007a = null;
        view7f08006e.setOnClickListener(null);
        view7f08006e = null;
        view7f08006a.setOnClickListener(null);
        view7f08006a = null;
    }
}
