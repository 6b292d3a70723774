/*
 * Runs a timed number puzzle on a 5x5 board where numbers from 1 to 10 alternate with operator
 * symbols in a checkerboard. createPlayBoard fills the shared RANDOM_ARRAY and the adapter, and
 * after a short delay createTargetList computes the reachable targets. createTarget then shows one
 * target and restarts the 40-second progress timer. The listener judges each
 * number-operator-number selection: a hit adds its value to the score and high score, and a miss
 * shakes the grid and vibrates. When the timer ends the game-over dialog opens unless a rewarded
 * video is showing, and hints are counted in preferences and refilled by such a video.
 */
package com.teltalix.mathsmatch.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.games.Games;
import com.teltalix.mathsmatch.Baseclass.BaseActivity;
import com.teltalix.mathsmatch.Common.Constants;
import com.teltalix.mathsmatch.Common.Utils;
import com.teltalix.mathsmatch.R;
import com.teltalix.mathsmatch.adapter.EasyDataAdapter;
import com.teltalix.mathsmatch.animation.ProgressBarAnimation;
import com.teltalix.mathsmatch.listener.ItemClickListener;
import com.teltalix.mathsmatch.widgets.DHoboTextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Uses pref, ad objects, googleApiClient and log inherited from BaseActivity. Everything below is
 * per instance except RANDOM_ARRAY.
 */
public class EasyPlayActivity extends BaseActivity {

    /**
     * Read row by row as a 5x5 grid: even indices hold numbers as strings and odd indices hold
     * operator symbols. Being static, it is shared by every instance, and createPlayBoard rewrites
     * all cells before createTargetList reads them.
     */
    private static final String[] RANDOM_ARRAY = new String[25];
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.llScore)
    LinearLayout llScore;
    @BindView(R.id.llTarget)
    LinearLayout llTarget;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.llScoreTarget)
    ConstraintLayout llScoreTarget;
    @BindView(R.id.llPlayBoard)
    ConstraintLayout llPlayBoard;
    @BindView(R.id.llCounter)
    RelativeLayout llCounter;
    @BindView(R.id.ivReset)
    ImageView ivReset;
    @BindView(R.id.llResetMenu)
    ConstraintLayout llResetMenu;
    @BindView(R.id.llTimerHint)
    ConstraintLayout llTimerHint;
    @BindView(R.id.llCartoon)
    ConstraintLayout llCartoon;

    @BindView(R.id.llMain)
    ConstraintLayout llMain;
    @BindView(R.id.llAds)
    LinearLayout llAds;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvScore)
    DHoboTextView tvScore;
    @BindView(R.id.tvTarget)
    DHoboTextView tvTarget;
    @BindView(R.id.progressTimer)
    ContentLoadingProgressBar progressTimer;
    @BindView(R.id.tvHintCounter)
    DHoboTextView tvHintCounter;
    @BindView(R.id.adView)
    AdView adView;

    private Context context;
    private ProgressBarAnimation progressBarAnimation;
    private ItemClickListener listener;
    /**
     * Distinct non-zero target values built by createTargetList, from which createTarget draws.
     */
    private ArrayList<Integer> targets;
    private EasyDataAdapter adapter;
    private Animation blinkAnimation, slideUpAnimation;
    private AlertDialog dialog;

    /**
     * Checked together with isAdShowing when the timer ends; while it is false, the end of the
     * timer means game over.
     */
    private boolean isTargetDone = false;
    /**
     * Length of one timer run: 40 * 1000 = 40000 ms, used as the progress animation's duration.
     */
    private int millis = 40 * 1000;
    /**
     * Wait in ms between filling the board and computing its targets.
     */
    private int delayMillis = 100;
    /**
     * Copy of the stored hint count, refreshed from preferences by updateHintCounter and by the
     * hint click.
     */
    private int hintCounter;

    private int score = 0;

    /**
     * True while a rewarded video plays, so the timer's end listener restarts the timer instead of
     * ending the round.
     */
    private boolean isAdShowing = false;

    /**
     * The listener is built here, before onCreate, because initRecyclerView hands it to the
     * adapter.
     */
    public EasyPlayActivity() {
        listener = new ItemClickListener() {
            @Override
            public void itemClicked(int position, String item, ArrayList<String> selectedItems) {

            }

            @Override
            public void selectedItems(ArrayList<String> selectedItems) {

                // Only a full selection is judged: first number at index 0, operator at 1, second
                // number at 2.
                if (selectedItems.size() == 3) {
                    int firstInt = Integer.parseInt(selectedItems.get(0));
                    int secondInt = Integer.parseInt(selectedItems.get(2));
                    String symbol = selectedItems.get(1);
                    int result = 0;
                    // Operators are matched with contains, so a symbol string with extra
                    // characters still matches. An unrecognised symbol leaves result at 0.
                    if (symbol.contains("+")) {
                        result = firstInt + secondInt;
                    } else if (symbol.contains("-")) {
                        result = firstInt - secondInt;
                    } else if (symbol.contains("*")) {
                        result = firstInt * secondInt;
                    } else if (symbol.contains("/")) {
                        // Integer division truncates, so 7 / 2 gives 3. An ArithmeticException
                        // from a zero divisor is caught and gives 0.
                        try {
                            result = firstInt / secondInt;
                        } catch (Exception e) {
                            result = 0;
                            e.printStackTrace();
                        }
                    }
                    if (Math.abs(result) < 0) {
                        showToast("Wrong Input", true);
                    } else {
                        // Compared by absolute value, so operand order for - does not matter: 2 -
                        // 7 gives -5 and still matches a target of 5, which is also how
                        // createTargetList stores differences.
                        if (tvTarget.getInt() == Math.abs(result)) {
                            // A hit draws a new target and restarts the timer first, then adds the
                            // matched value to the score.
                            createTarget();
                            changeUI(Math.abs(result));
                        } else {
                            // A miss shakes the grid sideways over 500 ms through the listed pixel
                            // offsets and vibrates for 500 ms.
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(recyclerView, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(500);
                            objectAnimator.start();
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            // VibrationEffect exists from API 26; older devices use the plain
                            // millisecond overload.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                //deprecated in API 26
                                v.vibrate(500);
                            }
                            isTargetDone = false;
                        }
                    }
                    // Runs after a hit or a miss, so the adapter is rebound and refreshed before
                    // the next selection.
                    adapter.rebindAdapter(-1, -1, -1);
                    adapter.refreshAdapter();
                }
            }
        };
        targets = new ArrayList<>();
    }

    /**
     * Adds the result to the score shown in the label rather than to the field, so a label of 12
     * and a result of 5 give 17. The new score is shown, stored in preferences and checked against
     * the high score.
     */
    private void changeUI(int result) {
        score = tvScore.getInt() + result;
        tvScore.setText(score + "");
        pref.putInt(Constants.score, score);
        tvScore.startAnimation(slideUpAnimation);
        tvTarget.startAnimation(slideUpAnimation);

        updateHighScore();
    }

    /**
     * Keeps the stored high score at the maximum seen. With nothing stored, the default is the
     * current score, so it is written as is. With 30 stored, a score of 35 writes 35 while a score
     * of 20 writes 30 back.
     */
    private void updateHighScore() {
        int highScore = pref.getInt(Constants.highScore, score);
        if (score > highScore) {
            pref.putInt(Constants.highScore, score);
        } else {
            pref.putInt(Constants.highScore, highScore);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        context = this;


        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_blink);
        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);

        tvScore.setText(score + "");
        updateHintCounter();

        // The banner is hidden once ads are marked removed in preferences; otherwise it is shown
        // and loaded.
        if (pref.getBoolean(Constants.isAdsRemoved, false)) {
            llAds.setVisibility(View.GONE);
        } else {
            llAds.setVisibility(View.VISIBLE);
            loadAds(context, adView);
        }

        // Order matters: this creates the adapter that createPlayBoard fills, and setAnimation
        // creates the progressBarAnimation that createTarget restarts once targets are ready.
        initRecyclerView();

        // setAnimation also starts the first timer run.
        setAnimation();
        createPlayBoard();

        loadRewardedVideoAd();

        connectApiClient();
    }

    /**
     * Requests a rewarded video only when a connection is found, and registers the listener that
     * keeps the next video loading and grants the hint.
     */
    private void loadRewardedVideoAd() {
        if (Utils.isInternetConnectedWithoutDialog(context)) {
            mRewardedVideoAd.loadAd(getString(R.string.rewarded_video), adRequest);
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {

                }

                @Override
                public void onRewardedVideoAdOpened() {

                }

                @Override
                public void onRewardedVideoStarted() {

                }

                @Override
                public void onRewardedVideoAdClosed() {
                    // The timer may end the round again. Load the next rewarded video as soon as
                    // one closes so another is ready for the next hint request.
                    isAdShowing = false;
                    mRewardedVideoAd.loadAd(getString(R.string.rewarded_video), adRequest);
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {

                }

                @Override
                public void onRewardedVideoAdLeftApplication() {

                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    // A failed load is retried straight away with the same request.
                    mRewardedVideoAd.loadAd(getString(R.string.rewarded_video), adRequest);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // Finishing the video restarts the timer from empty and sets the stored hint
                    // count to exactly 1 rather than adding to what remains. Another video is then
                    // requested for next time.
                    progressTimer.startAnimation(progressBarAnimation);
                    mRewardedVideoAd.loadAd(getString(R.string.rewarded_video), adRequest);

                    pref.putInt(Constants.hintCounter, 1);
                    updateHintCounter();
                }
            });

        }
    }

    /**
     * Builds the timer on progressTimer with bounds 0 and 100 over millis. The decelerate
     * interpolator makes the bar move fast at first and slow toward the end of the 40 seconds.
     */
    private void setAnimation() {
        progressBarAnimation = new ProgressBarAnimation(progressTimer, 0, 100);
        progressBarAnimation.setDuration(millis);
        progressBarAnimation.setInterpolator(new DecelerateInterpolator());
        progressTimer.startAnimation(progressBarAnimation);
        progressBarAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // While a rewarded video plays, an ended run is restarted so the round cannot end
                // behind the video.
                if (isAdShowing) {
                    progressTimer.startAnimation(progressBarAnimation);
                }
                // Otherwise the end of the timer opens the game-over dialog.
                if (!isTargetDone && !isAdShowing) {
                    showGameOverDialog();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Picks a random index into targets and shows that value with a blink, then clears both flags
     * and restarts the timer so each new target gets a full run. Used targets stay in the list, so
     * the same value can be drawn again.
     */
    private void createTarget() {
        Random random = new Random();
        int randomNumber = random.nextInt(targets.size());
        if (randomNumber < targets.size()) {
            int target = targets.get(randomNumber);
            tvTarget.setText(target + "");
            tvTarget.startAnimation(blinkAnimation);

            isTargetDone = false;
            isAdShowing = false;
            progressTimer.startAnimation(progressBarAnimation);

        } else {
            createTarget();
        }
    }


    /**
     * Computes the targets reachable from the edge operators at index 1, 3, 5, 9, 15, 19, 21 and
     * 23. Each sits between two numbers along the edge and one number inward, and is applied to
     * three pairs of those neighbours. Operators at 7, 11, 13 and 17 are not used. The list is
     * rebuilt from scratch before one target is drawn.
     */
    private void createTargetList() {
        targets.clear();

        for (int i = 0; i < RANDOM_ARRAY.length; i++) {
            String symbol = RANDOM_ARRAY[i];
            if (symbol.contains("+") || symbol.contains("-") || symbol.contains("*") || symbol.contains("/")) {
                // Top row: the neighbours are left (i - 1), right (i + 1) and below (i + 5),
                // paired left-right, left-below and right-below. For i = 1 that gives cells 0 and
                // 2, 0 and 6, then 2 and 6.
                if (i == 1 || i == 3) {
                    int a = Integer.parseInt(RANDOM_ARRAY[i - 1]);
                    int b = Integer.parseInt(RANDOM_ARRAY[i + 1]);

                    addResult(symbol, a, b);

                    if (RANDOM_ARRAY.length >= (i + 5))
                        b = Integer.parseInt(RANDOM_ARRAY[i + 5]);

                    addResult(symbol, Integer.parseInt(RANDOM_ARRAY[i - 1]), b);

                    if (RANDOM_ARRAY.length >= (i + 5))
                        b = Integer.parseInt(RANDOM_ARRAY[i + 5]);

                    addResult(symbol, Integer.parseInt(RANDOM_ARRAY[i + 1]), b);

                } else if (i == 5 || i == 15) {

                    // Left column: the right-hand number with the numbers below and above.
                    int b = i;
                    if (RANDOM_ARRAY.length >= (i + 5))
                        b = Integer.parseInt(RANDOM_ARRAY[i + 5]);

                    // For i = 5 the pairs are cells 6 and 10, 0 and 6, then 10 and 6. For i = 15
                    // they are 16 and 20, 10 and 16, then 20 and 16.
                    int a = Integer.parseInt(RANDOM_ARRAY[i + 1]);
                    addResult(symbol, a, b);

                    b = Integer.parseInt(RANDOM_ARRAY[i + 1]);

                    a = Integer.parseInt(RANDOM_ARRAY[i - 5]);
                    addResult(symbol, a, b);

                    b = Integer.parseInt(RANDOM_ARRAY[i + 1]);
                    if (RANDOM_ARRAY.length >= (i + 5))
                        a = Integer.parseInt(RANDOM_ARRAY[i + 5]);
                    addResult(symbol, a, b);


                } else if (i == 21 || i == 23) {

                    // Bottom row: above (i - 5) with right, above with left, then left with right.
                    // For i = 21 that gives cells 16 and 22, 16 and 20, then 20 and 22.
                    int a = Integer.parseInt(RANDOM_ARRAY[i - 5]);
                    int b = Integer.parseInt(RANDOM_ARRAY[i + 1]);
                    addResult(symbol, a, b);

                    b = Integer.parseInt(RANDOM_ARRAY[i - 1]);
                    a = Integer.parseInt(RANDOM_ARRAY[i - 5]);
                    addResult(symbol, a, b);

                    a = Integer.parseInt(RANDOM_ARRAY[i - 1]);
                    b = Integer.parseInt(RANDOM_ARRAY[i + 1]);
                    addResult(symbol, a, b);

                } else if (i == 9 || i == 19) {

                    // Right column: above with left, below with left, then above with below. For i
                    // = 9 that gives cells 4 and 8, 14 and 8, 4 and 14. For i = 19 it gives 14 and
                    // 18, 24 and 18, 14 and 24.
                    int a = Integer.parseInt(RANDOM_ARRAY[i - 5]);
                    int b = Integer.parseInt(RANDOM_ARRAY[i - 1]);
                    addResult(symbol, a, b);

                    if (RANDOM_ARRAY.length >= (i + 5)) {
                        a = Integer.parseInt(RANDOM_ARRAY[i + 5]);
                        b = Integer.parseInt(RANDOM_ARRAY[i - 1]);
                        addResult(symbol, a, b);
                    }

                    if (RANDOM_ARRAY.length >= (i + 5)) {
                        a = Integer.parseInt(RANDOM_ARRAY[i - 5]);
                        b = Integer.parseInt(RANDOM_ARRAY[i + 5]);
                        addResult(symbol, a, b);
                    }

                }
            }
        }

        // Random.nextInt needs a positive bound, so the list must hold at least one target when
        // this runs.
        createTarget();
    }

    /**
     * Zero and repeated values are skipped, so targets holds distinct non-zero numbers.
     */
    private void addTarget(int num) {
        if (num != 0 && !targets.contains(num))
            targets.add(num);
    }

    /**
     * Applies symbol to a and b and offers the absolute result as a target, so 3 - 8 adds 5.
     * Division keeps only exact quotients in either direction: 8 and 2 give 4, 3 and 9 give 3, and
     * 4 and 6 give 0, which addTarget drops. A symbol matching no case leaves result at 1, so 1 is
     * added.
     */
    private void addResult(String symbol, int a, int b) {
        int result = 1;
        switch (symbol) {
            case "+":
                result = a + b;
                break;
            case "-":
                result = a - b;
                break;
            case "*":
                result = a * b;
                break;
            case "/":
                try {
                    if (a % b == 0) {
                        result = a / b;
                    } else if (b % a == 0) {
                        result = b / a;
                    } else {
                        result = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        addTarget(Math.abs(result));
    }

    /**
     * Refills RANDOM_ARRAY and the adapter with 25 fresh cells, then schedules createTargetList.
     */
    private void createPlayBoard() {
        adapter.clear();
        String[] arraySymbols = getResources().getStringArray(R.array.symbols);

        for (int i = 0; i < RANDOM_ARRAY.length; i++) {
            if (i % 2 == 0) {
                Random random = new Random();
                // nextInt(11) gives 0 to 10. A 0 is redrawn once, and a second 0 becomes 1, so
                // every number cell holds 1 to 10 and the divisors in addResult are never zero.
                int value = random.nextInt(11);
                if (value == 0) {
                    value = random.nextInt(11);
                }
                if (value != 0) {
                    RANDOM_ARRAY[i] = String.valueOf(value);
                } else {
                    RANDOM_ARRAY[i] = "1";
                }
            } else {
                // Operator cells take one of the first four entries of R.array.symbols.
                int random = new Random().nextInt(4);
                RANDOM_ARRAY[i] = arraySymbols[random];
            }
            adapter.add(RANDOM_ARRAY[i]);
        }

        // Targets are computed 100 ms later on this thread's looper, after the adapter is filled.
        // Until then the previous target stays on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createTargetList();
            }
        }, delayMillis);

    }

    /**
     * Reads the stored hint count, falling back to Constants.defaultHintCounter when none is
     * stored, and shows it.
     */
    private void updateHintCounter() {
        hintCounter = pref.getInt(Constants.hintCounter, Constants.defaultHintCounter);
        tvHintCounter.setText(hintCounter + "");
    }

    /**
     * Five columns match the 5x5 board, so index i lands in row i / 5 and column i % 5, the layout
     * createTargetList relies on.
     */
    private void initRecyclerView() {
        adapter = new EasyDataAdapter(context, listener);
        int spanCount = 5;
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        LayoutAnimationController animController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(animController);
    }

    /**
     * Overwrites the score field with the stored high score and submits that, not the round's
     * score, when the Games client is connected; otherwise it starts a connection. The dialog then
     * shows the round score from the label next to the stored high score.
     */
    private void showGameOverDialog() {
        score = pref.getInt(Constants.highScore, score);
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                Games.Leaderboards.submitScore(googleApiClient, getString(R.string.leaderboard_math_match_board), score);
                log.LOGI("onSuccess: " + score + " score submitted");
            } else {
                googleApiClient.connect();
            }
        }

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_game_over, null);
        dialog = Utils.customDialog(context, inflate);
        ImageView ivTryAgain = inflate.findViewById(R.id.ivTryAgain);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        DHoboTextView tvGameOverScore = inflate.findViewById(R.id.tvScore);
        DHoboTextView tvHighScore = inflate.findViewById(R.id.tvHighScore);
        tvGameOverScore.setText(tvScore.getInt() + "");
        tvHighScore.setText(pref.getInt(Constants.highScore, score) + "");

        ivTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try again starts a new round: score back to 0, timer restarted and a new board
                // built, with its targets following after the delay.
                score = 0;
                tvScore.setText(score + "");
                progressTimer.startAnimation(progressBarAnimation);
                createPlayBoard();
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close leaves the activity with the exit animation.
                dialog.dismiss();
                exitActivityAnimation();
                finish();
            }
        });

        if (!dialog.isShowing()) {
            log.LOGI("Show Dialog..");
            dialog.show();
        }

    }

    /**
     * After the default handling, and only when online, the stored high score is submitted (or a
     * connection started) and a loaded interstitial is shown. The activity finishes with the exit
     * animation either way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Utils.isInternetConnectedWithoutDialog(context)) {
            score = pref.getInt(Constants.highScore, score);
            if (googleApiClient != null) {
                if (googleApiClient.isConnected()) {
                    Games.Leaderboards.submitScore(googleApiClient, getString(R.string.leaderboard_math_match_board), score);
                    log.LOGI("onSuccess: " + score + " score submitted");
                } else {
                    googleApiClient.connect();
                }
            }

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        exitActivityAnimation();
        finish();
    }

    /**
     * The menu button behaves like Back.
     */
    @OnClick({R.id.ivMenu, R.id.ivReset, R.id.llCounter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMenu:
                onBackPressed();
                break;
            // Reset clears only the score on screen and in the field, leaving the stored score and
            // high score as they are. It then restarts the timer and builds a new board.
            case R.id.ivReset:
                score = 0;
                tvScore.setText(score + "");

                progressTimer.startAnimation(progressBarAnimation);
                createPlayBoard();
                break;


            // A hint is spent only when the stored count is above 0: the adapter gets the current
            // target and the board, and the stored count drops by one. With none left, the
            // free-hint dialog opens instead. The label is refreshed either way.
            case R.id.llCounter:
                hintCounter = pref.getInt(Constants.hintCounter, Constants.defaultHintCounter);
                if (hintCounter > 0) {
                    adapter.showHint(tvTarget.getInt(), RANDOM_ARRAY);
                    pref.putInt(Constants.hintCounter, hintCounter - 1);
                } else {
                    showFreeHintDialog();
                }

                updateHintCounter();
                break;
        }
    }

    /**
     * Offers a rewarded video in exchange for a hint. This dialog is a local variable, separate
     * from the game-over dialog field.
     */
    private void showFreeHintDialog() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_get_free_hint, null);
        AlertDialog dialog = Utils.customDialog(context, inflate);
        ImageView ivRewardedVideo = inflate.findViewById(R.id.ivRewardedVideo);
        ImageView ivClose = inflate.findViewById(R.id.ivClose);
        ivRewardedVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Online, a loaded video is shown; otherwise only a new load is requested, and the
                // dialog closes in both cases. Offline, a message appears and this dialog stays
                // open.
                if (Utils.isInternetConnectedWithoutDialog(context)) {
                    if (mRewardedVideoAd.isLoaded()) {
                        // Keeps the timer from ending the round while the video plays; it is
                        // cleared again when the video closes.
                        isAdShowing = true;
                        mRewardedVideoAd.show();
                    } else {
                        mRewardedVideoAd.loadAd(getString(R.string.rewarded_video), adRequest);
                    }
                    dialog.dismiss();
                } else {
                    Utils.showSingleDialog(EasyPlayActivity.this,
                            getString(R.string.no_internet),
                            getString(R.string.turned_on_internet_connection));
                }

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without watching a video restarts the timer from empty.
                progressTimer.startAnimation(progressBarAnimation);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
