package com.teltalix.mathsmatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.vending.billing.StandInBillingService;
import com.teltalix.mathsmatch.adapter.EasyDataAdapter;
import com.teltalix.mathsmatch.adapter.HardDataAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a player and as the device: tap, let time pass, read the screen, and plug
 * in the billing service stand-in.
 */
final class GameTestSupport {

    private GameTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Lets time pass; the screen draws a frame every 100 ms of it.
     */
    static void idle(long millis) {
        for (long left = millis; left > 0; left -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
        }
    }

    /**
     * Taps like a player, then lets the screen settle.
     */
    static void tap(View view) {
        view.performClick();
        idle(100);
    }

    static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(app(), activityClass));
    }

    /**
     * Screen frames, and so the timer, run only as the test lets time pass.
     */
    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        idle(200);
        return controller.get();
    }

    /**
     * Binds the billing service stand-in for the billing library's bind intent, as the Play Store
     * would be, and runs the library's background work at once.
     */
    static StandInBillingService bindBilling() {
        StandInBillingService service = new StandInBillingService(app());
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        ComponentName name = new ComponentName("com.android.vending", "InAppBillingService");
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, name, service);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = name.getPackageName();
        info.serviceInfo.name = name.getClassName();
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(bind, info);
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        return service;
    }

    static void disconnectInternet() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static int storedInt(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app()).getInt(key, -1);
    }

    static void storeInt(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt(key, value).apply();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static CharSequence dialogMessage() {
        return shadowOf(dialog()).getMessage();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static View tile(Activity activity, int position) {
        return grid(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapTiles(Activity activity, int... positions) {
        for (int position : positions) {
            tap(tile(activity, position));
        }
    }

    /**
     * The board's tiles as the adapter holds them, row by row.
     */
    static List<String> board(Activity activity) {
        RecyclerView.Adapter adapter = grid(activity).getAdapter();
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            tiles.add(adapter instanceof EasyDataAdapter
                    ? ((EasyDataAdapter) adapter).get(i) : ((HardDataAdapter) adapter).get(i));
        }
        return tiles;
    }

    static boolean isOperator(String tile) {
        return "+-*/".contains(tile);
    }

    /**
     * What the game makes of number, operator, number in tap order, sign dropped.
     */
    static int evaluate(String first, String operator, String second) {
        int a = Integer.parseInt(first);
        int b = Integer.parseInt(second);
        switch (operator) {
            case "+":
                return Math.abs(a + b);
            case "-":
                return Math.abs(a - b);
            case "*":
                return Math.abs(a * b);
            default:
                return Math.abs(a / b);
        }
    }

    /**
     * The tiles above, left, right and below a tile, on a square board.
     */
    static List<Integer> neighbours(int position, int width) {
        List<Integer> around = new ArrayList<>();
        int row = position / width;
        int column = position % width;
        if (row > 0) around.add(position - width);
        if (column > 0) around.add(position - 1);
        if (column < width - 1) around.add(position + 1);
        if (row < width - 1) around.add(position + width);
        return around;
    }

    /**
     * The tiles a hint lights up, in board order: each tile is bound as the grid would bind it.
     */
    static List<Integer> litTiles(RecyclerView grid) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        List<Integer> lit = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(app()), 0);
            adapter.bindViewHolder(holder, i);
            int drawn = shadowOf(holder.itemView.getBackground()).getCreatedFromResId();
            if (drawn == R.drawable.hint_tile_white || drawn == R.drawable.hint_tile_black) {
                lit.add(i);
            }
        }
        return lit;
    }

    /**
     * The lit tiles in an order that the player can tap to make the target: a number, the operator
     * beside it and a number beside the operator. Fails when there is none.
     */
    static int[] inScoringOrder(List<String> board, List<Integer> lit, int target) {
        int[] triple = triple(board, lit, target, true);
        if (triple == null) {
            throw new AssertionError("tiles " + lit + " do not make " + target + " on " + board);
        }
        return triple;
    }

    /**
     * Number, operator, number on two different tiles beside the operator whose result is (or,
     * with matches false, is not) the target; null when there is none.
     */
    static int[] findTriple(List<String> board, int target, boolean matches) {
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < board.size(); i++) {
            all.add(i);
        }
        return triple(board, all, target, matches);
    }

    /**
     * The first such triple whose three tiles are all among the given ones.
     */
    private static int[] triple(List<String> board, List<Integer> tiles, int target, boolean matches) {
        int width = (int) Math.sqrt(board.size());
        for (int operator : tiles) {
            if (!isOperator(board.get(operator))) continue;
            for (int first : neighbours(operator, width)) {
                for (int second : neighbours(operator, width)) {
                    if (first != second && tiles.contains(first) && tiles.contains(second)
                            && (evaluate(board.get(first), board.get(operator), board.get(second)) == target) == matches) {
                        return new int[]{first, operator, second};
                    }
                }
            }
        }
        return null;
    }
}
