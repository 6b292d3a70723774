/*
 * Runs one game on a 7x7 arithmetic board where the player selects number, operator, number to hit
 * a shown target before a 20-second timer runs out. createPlayBoard fills the static RANDOM_ARRAY
 * and the adapter. After a short delay, createTargetList collects results from the operators on
 * the board's edge, and createTarget picks one and restarts the timer. The adapter reports each
 * selection to the listener, which either adds the match to the score and draws a new target, or
 * shakes the board and vibrates. When the timer ends with no rewarded video showing, a game-over
 * dialog submits the stored high score and offers a new board or exit. Hints are counted in shared
 * preferences, and watching a rewarded video sets the count to one.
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
import com.teltalix.mathsmatch.adapter.HardDataAdapter;
import com.teltalix.mathsmatch.animation.ProgressBarAnimation;
import com.teltalix.mathsmatch.listener.ItemClickListener;
import com.teltalix.mathsmatch.widgets.DHoboTextView;

import java.util.ArrayList;
import java.util.Random;

public class HardPlayActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.llAds)
    LinearLayout llAds;
    @BindView(R.id.llPlayBoard)
    ConstraintLayout llPlayBoard;
    @BindView(R.id.tvTarget)
    DHoboTextView tvTarget;
    @BindView(R.id.llTarget)
    LinearLayout llTarget;
    @BindView(R.id.tvScore)
    DHoboTextView tvScore;
    @BindView(R.id.llScore)
    LinearLayout llScore;
    @BindView(R.id.llScoreTarget)
    ConstraintLayout llScoreTarget;
    @BindView(R.id.progressTimer)
    ContentLoadingProgressBar progressTimer;
    @BindView(R.id.tvHintCounter)
    DHoboTextView tvHintCounter;
    @BindView(R.id.llCounter)
    RelativeLayout llCounter;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.llTimerHint)
    ConstraintLayout llTimerHint;
    @BindView(R.id.ivReset)
    ImageView ivReset;
    @BindView(R.id.llResetMenu)
    ConstraintLayout llResetMenu;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.llCartoon)
    ConstraintLayout llCartoon;
    @BindView(R.id.llMain)
    ConstraintLayout llMain;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Cell texts of the board in row-major order, so cell i sits in row i / 7 and column i % 7,
     * with neighbours at i - 1, i + 1, i - 7 and i + 7. Even indices hold numbers and odd indices
     * hold operators. Being static, it is shared by every instance of this activity, and each
     * createPlayBoard overwrites all 49 entries.
     */
    private static final String[] RANDOM_ARRAY = new String[49];
    private int hintCounter;
    /**
     * Cleared on a wrong answer and on each new target. The timer's end opens the game-over dialog
     * only while this and isAdShowing are both false.
     */
    private boolean isTargetDone = false;
    private AlertDialog dialog;
    private ProgressBarAnimation progressBarAnimation;
    /**
     * Length of one timer run: 20000 ms, i.e. 20 seconds per target, since every new target
     * restarts the timer.
     */
    private int millis = 20000;
    private Context context;
    private Animation blinkAnimation;
    private Animation slideUpAnimation;
    private HardDataAdapter adapter;
    /**
     * Distinct non-zero absolute results built from the edge operators; createTarget draws the
     * shown target from this list.
     */
    private ArrayList<Integer> targets = new ArrayList<>();
    private int score = 0;
    /**
     * Milliseconds between filling the board and building the target list.
     */
    private int delayMillis = 100;
    /**
     * True from showing a rewarded video until it closes; while true, a timer end restarts the
     * timer instead of ending the game.
     */
    private boolean isAdShowing = false;

    private ItemClickListener listener = new ItemClickListener() {
        @Override
        public void itemClicked(int position, String item, ArrayList<String> selectedItems) {

        }

        @Override
        public void selectedItems(ArrayList<String> items) {
            // Acts only once three items are selected, read as number, operator, number.
            // Integer.parseInt throws if either outer item is not an integer.
            if (items.size() == 3) {

                int value1 = Integer.parseInt(items.get(0));
                int value2 = Integer.parseInt(items.get(2));
                String operator = items.get(1);

                int result = 0;
                // Operators are matched with contains. Division truncates, so 7 / 2 gives 3, and a
                // division by zero is caught, which leaves result at 0.
                if (operator.contains("+")) {
                    result = value1 + value2;
                } else if (operator.contains("-")) {
                    result = value1 - value2;
                } else if (operator.contains("*")) {
                    result = value1 * value2;
                } else if (operator.contains("/")) {
                    try {
                        result = value1 / value2;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (Math.abs(result) < 0) {
                    showToast("Wrong Input", true);
                } else if (tvTarget.getInt() == Math.abs(result)) {
                    // The next target is drawn first, which restarts the timer; then the matched
                    // value is added to the score.
                    createTarget();
                    changeUI(Math.abs(result));
                } else {
                    // Shakes the grid sideways through the listed pixel offsets over 500 ms,
                    // ending back at 0.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(recyclerView, "translationX",
                            0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                            .setDuration(500);
                    objectAnimator.start();
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    // VibrationEffect exists from API 26; older devices use the plain
                    // vibrate(long) call with the same 500 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(500);
                    }

                    isTargetDone = false;
                }
                // Both outcomes end by calling rebindAdapter with -1 for all three arguments and
                // then refreshAdapter, so the adapter is reset after every three-item selection.
                adapter.rebindAdapter(-1, -1, -1);
                adapter.refreshAdapter();
            }
        }
    };

    /**
     * The new score is derived from the displayed text, not from the score field. For example, if
     * the display shows 12 and the match is worth 5, the result is 17. The value is also stored
     * under Constants.score.
     */
    private void changeUI(int addScore) {
        score = tvScore.getInt() + addScore;
        tvScore.setText("" + score);
        pref.putInt(Constants.score, score);
        tvScore.startAnimation(slideUpAnimation);
        tvTarget.startAnimation(slideUpAnimation);
        updateHighScore();
    }

    /**
     * Defaults to the current score when nothing is stored, so the first game writes its own
     * score. With 30 stored and a score of 17, it rewrites 30.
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
        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView. Android throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        context = this;

        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_blink);
        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        tvScore.setText("" + score);
        updateHintCounter();
        // When the ads-removed flag is set, the banner is hidden and never loaded.
        if (pref.getBoolean(Constants.isAdsRemoved, false)) {
            llAds.setVisibility(View.GONE);
        } else {
            llAds.setVisibility(View.VISIBLE);
            loadAds(context, adView);
        }

        // Order matters here. The adapter must exist before createPlayBoard clears and fills it.
        // The timer animation must exist before the delayed createTarget restarts it.
        initRecyclerView();
        setAnimation();
        createPlayBoard();
        loadRewardedVideoAd();
        connectApiClient();
    }

    /**
     * Only loads when a connection is present. The listener is attached in the same branch, so an
     * offline start leaves no listener on the rewarded video.
     */
    public void loadRewardedVideoAd() {
        if (Utils.isInternetConnectedWithoutDialog(context)) {
            mRewardedVideoAd.loadAd(getString(R.string.rewarded_video),
                    adRequest);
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
                    // The timer may end the game again. Reloads after close or failure so a video
                    // is ready for the next request.
                    isAdShowing = false;
                    mRewardedVideoAd.loadAd(getString(R.string.rewarded_video),
                            adRequest);
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {

                }

                @Override
                public void onRewardedVideoAdLeftApplication() {

                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    // A failed load immediately requests another one.
                    mRewardedVideoAd.loadAd(getString(R.string.rewarded_video),
                            adRequest);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // Restarts the timer for a fresh 20 seconds and requests the next video. It
                    // then sets the stored hint count to 1 rather than adding to it, and refreshes
                    // the display.
                    progressTimer.startAnimation(progressBarAnimation);
                    mRewardedVideoAd.loadAd(getString(R.string.rewarded_video),
                            adRequest);
                    pref.putInt(Constants.hintCounter, 1);
                    updateHintCounter();
                }
            });
        }
    }

    private void setAnimation() {
        // Moves the timer bar from 1 to 100 over millis milliseconds.
        progressBarAnimation = new ProgressBarAnimation(progressTimer, 1, 100);
        progressBarAnimation.setDuration(millis);
        progressTimer.startAnimation(progressBarAnimation);
        progressBarAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // While a video is showing, each end restarts the timer, so the game cannot end
                // behind the video. Closing the video clears the flag, so a later end can end the
                // game.
                if (isAdShowing) {
                    progressTimer.startAnimation(progressBarAnimation);
                }
                if (!isTargetDone) {
                    if (!isAdShowing) {
                        showGameOverDialog();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Requires a non-empty target list, because Random.nextInt throws IllegalArgumentException for
     * a bound of 0. It resets both flags and restarts the timer, giving the player a full run for
     * the new target.
     */
    private void createTarget() {
        Random random = new Random();
        int randomNumber = random.nextInt(targets.size());
        if (randomNumber < targets.size()) {
            int target = targets.get(randomNumber);
            tvTarget.setText("" + target);
            tvTarget.startAnimation(blinkAnimation);
            isTargetDone = false;
            isAdShowing = false;
            progressTimer.startAnimation(progressBarAnimation);
        } else {
            createTarget();
        }
    }


    /**
     * Only the 12 operator cells on the border are used: top 1, 3, 5; left 7, 21, 35; right 13,
     * 27, 41; bottom 43, 45, 47. Each is applied to pairs taken from its three number neighbours,
     * and interior operators add nothing. Afterwards a target is drawn.
     */
    private void createTargetList() {
        targets.clear();
        for (int i = 0; i < RANDOM_ARRAY.length; i++) {
            String item = RANDOM_ARRAY[i];
            if (item.contains("+") || item.contains("-") || item.contains("*") || item.contains("/")) {
                //Top row operators
                if (i == 1 || i == 3 || i == 5) {
                    // For a top cell i, the pairs are left-right (i - 1, i + 1), left-below (i -
                    // 1, i + 7) and right-below (i + 1, i + 7). For i = 1 that gives cells 0 and
                    // 2, 0 and 8, and 2 and 8.
                    int value1 = Integer.parseInt(RANDOM_ARRAY[i - 1]);
                    int value2 = Integer.parseInt(RANDOM_ARRAY[i + 1]);
                    addResult(item, value1, value2);

                    if (RANDOM_ARRAY.length >= (i + 7)) {
                        value2 = Integer.parseInt(RANDOM_ARRAY[i + 7]);
                    }
                    addResult(item, Integer.parseInt(RANDOM_ARRAY[i - 1]), value2);

                    if (RANDOM_ARRAY.length >= (i + 7)) {
                        value2 = Integer.parseInt(RANDOM_ARRAY[i + 7]);
                    }
                    addResult(item, Integer.parseInt(RANDOM_ARRAY[i + 1]), value2);

                }
                //Left column operators
                else if (i == 7 || i == 21 || i == 35) {
                    // For a left cell i, the pairs are right with below, above with right, and
                    // below with right. For i = 7 that gives cells 8 and 14, 0 and 8, and 14 and
                    // 8. The first and last pairs are the same cells in swapped order, and
                    // addTarget keeps their equal absolute results once.
                    int value1 = i;
                    if (RANDOM_ARRAY.length >= (i + 7)) {
                        value1 = Integer.parseInt(RANDOM_ARRAY[i + 7]);
                    }
                    int value2 = Integer.parseInt(RANDOM_ARRAY[i + 1]);
                    addResult(item, value2, value1);

                    value2 = Integer.parseInt(RANDOM_ARRAY[i - 7]);
                    addResult(item, value2, Integer.parseInt(RANDOM_ARRAY[i + 1]));

                    if (RANDOM_ARRAY.length >= (i + 7)) {
                        value2 = Integer.parseInt(RANDOM_ARRAY[i + 7]);
                    }
                    addResult(item, value2, Integer.parseInt(RANDOM_ARRAY[i + 1]));
                }
                //Bottom row operators
                else if (i == 43 || i == 45 || i == 47) {
                    // For a bottom cell i, the pairs are above-right, above-left and left-right.
                    // For i = 43 that gives cells 36 and 44, 36 and 42, and 42 and 44.
                    int value1 = Integer.parseInt(RANDOM_ARRAY[i + 1]);
                    int value2 = Integer.parseInt(RANDOM_ARRAY[i - 7]);
                    addResult(item, value2, value1);

                    value1 = Integer.parseInt(RANDOM_ARRAY[i - 1]);
                    addResult(item, Integer.parseInt(RANDOM_ARRAY[i - 7]), value1);

                    addResult(item, Integer.parseInt(RANDOM_ARRAY[i - 1]), Integer.parseInt(RANDOM_ARRAY[i + 1]));
                }
                //Right column operators
                else if (i == 13 || i == 27 || i == 41) {
                    // For a right cell i, the pairs are above-left, below-left and above-below.
                    // For i = 13 that gives cells 6 and 12, 20 and 12, and 6 and 20.
                    int value1 = Integer.parseInt(RANDOM_ARRAY[i - 1]);
                    int value2 = Integer.parseInt(RANDOM_ARRAY[i - 7]);
                    addResult(item, value2, value1);

                    if (RANDOM_ARRAY.length >= (i + 7)) {
                        value1 = Integer.parseInt(RANDOM_ARRAY[i - 1]);
                        value2 = Integer.parseInt(RANDOM_ARRAY[i + 7]);
                        addResult(item, value2, value1);
                    }

                    if (RANDOM_ARRAY.length >= (i + 7)) {
                        value1 = Integer.parseInt(RANDOM_ARRAY[i + 7]);
                        value2 = Integer.parseInt(RANDOM_ARRAY[i - 7]);
                        addResult(item, value2, value1);
                    }
                }
            }
        }
        createTarget();
    }

    /**
     * Zero results and repeats are dropped, so each target appears once.
     */
    private void addTarget(int num) {
        if (num != 0 && !targets.contains(num)) {
            targets.add(num);
        }
    }

    /**
     * result starts at 1, so an operator string equal to none of the four cases adds target 1.
     * Division tries both orders: 8 / 2 gives 4; 3 / 9 gives 3, since 9 % 3 is 0; 4 / 6 gives 0,
     * which addTarget drops. A zero value2 makes value1 % value2 throw, and the catch then leaves
     * result at 1.
     */
    private void addResult(String operator, int value1, int value2) {
        int result = 1;
        switch (operator) {
            case "+": {
                result = value1 + value2;
            }
            break;
            case "-": {
                result = value1 - value2;
            }
            break;
            case "*": {
                result = value1 * value2;
            }
            break;
            case "/": {
                try {
                    if (value1 % value2 == 0) {
                        result = value1 / value2;
                    } else if (value2 % value1 == 0) {
                        result = value2 / value1;
                    } else {
                        result = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
        // Absolute value, so 3 - 8 adds target 5.
        addTarget(Math.abs(result));
    }

    private void createPlayBoard() {
        adapter.clear();
        String[] symbols = getResources().getStringArray(R.array.symbols);
        for (int i = 0; i < RANDOM_ARRAY.length; i++) {
            if (i % 2 == 0) {
                Random random = new Random();
                // nextInt(11) yields 0 to 10. A zero is drawn once more, and a second zero becomes
                // "1", so cells hold 1 to 10 and never 0.
                int num = random.nextInt(11);
                if (num == 0) {
                    num = random.nextInt(11);
                }
                if (num != 0) {
                    RANDOM_ARRAY[i] = String.valueOf(num);
                } else {
                    RANDOM_ARRAY[i] = "1";
                }
            } else {
                // Picks one of the first four entries, so the symbols array needs at least four.
                int position = new Random().nextInt(4);
                RANDOM_ARRAY[i] = symbols[position];
            }
            adapter.add(RANDOM_ARRAY[i]);
        }
        // The Handler is created on the UI thread, so createTargetList runs there after
        // delayMillis, then draws a target and restarts the timer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createTargetList();
            }
        }, delayMillis);
    }

    private void updateHintCounter() {
        hintCounter = pref.getInt(Constants.hintCounter, Constants.defaultHintCounter);
        tvHintCounter.setText("" + hintCounter);
    }

    private void initRecyclerView() {
        adapter = new HardDataAdapter(context, listener);
        // Seven columns match the row length of RANDOM_ARRAY, so its 49 items form the 7x7 board.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(context,
                R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(animationController);
    }

    private void showGameOverDialog() {
        // The score field is overwritten with the stored high score, which is the value submitted
        // to the leaderboard. If the client is not connected, only a connection is started and
        // nothing is submitted on this call.
        score = pref.getInt(Constants.highScore, score);
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                Games.Leaderboards.submitScore(googleApiClient,
                        getString(R.string.leaderboard_math_match_board), score);
                log.LOGI("onSuccess: " + score + " score submitted");
            } else {
                googleApiClient.connect();
            }
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.dialog_game_over, null);
        // The dialog field is replaced on each call, and the button listeners below dismiss
        // through that field.
        dialog = Utils.customDialog(context, view);

        ImageView ivTryAgain = view.findViewById(R.id.ivTryAgain);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        DHoboTextView tvGameOverScore = view.findViewById(R.id.tvScore);
        DHoboTextView tvHighScore = view.findViewById(R.id.tvHighScore);

        tvGameOverScore.setText("" + tvScore.getInt());
        tvHighScore.setText("" + pref.getInt(Constants.highScore, score));

        ivTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Try again starts a new game from a score of 0 on a new board.
                score = 0;
                tvScore.setText("" + score);
                // The timer restarts here, and again when the delayed createTargetList reaches
                // createTarget.
                progressTimer.startAnimation(progressBarAnimation);
                createPlayBoard();
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    public void onBackPressed() {
        // The rest still runs after super.onBackPressed returns. When online, the stored high
        // score is submitted (or a connection is started) and a loaded interstitial is shown. The
        // exit animation and finish follow in every case. The menu button also routes here.
        super.onBackPressed();
        if (Utils.isInternetConnectedWithoutDialog(context)) {
            score = pref.getInt(Constants.highScore, score);
            if (googleApiClient != null) {
                if (googleApiClient.isConnected()) {
                    Games.Leaderboards.submitScore(googleApiClient,
                            getString(R.string.leaderboard_math_match_board), score);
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

    @OnClick({R.id.llCounter, R.id.ivReset, R.id.ivMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCounter:
                // The count is re-read from preferences rather than taken from the field, so a
                // reward that set it to 1 is seen. A hint for the current target uses the board
                // array and decrements the stored count. At zero, the rewarded-video offer opens
                // instead.
                hintCounter = pref.getInt(Constants.hintCounter, Constants.defaultHintCounter);
                if (hintCounter > 0) {
                    adapter.showHint(tvTarget.getInt(), RANDOM_ARRAY);
                    pref.putInt(Constants.hintCounter, hintCounter - 1);
                } else {
                    showFreeHintDialog();
                }
                updateHintCounter();
                break;
            case R.id.ivReset:
                // Same reset as the game-over dialog's try again, done without a dialog.
                score = 0;
                tvScore.setText("" + score);
                progressTimer.startAnimation(progressBarAnimation);
                createPlayBoard();
                break;
            case R.id.ivMenu:
                onBackPressed();
                break;
        }
    }

    private void showFreeHintDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_get_free_hint, null);
        // This local dialog shadows the field, and the listeners below dismiss this one.
        AlertDialog dialog = Utils.customDialog(context, view);

        ImageView ivRewardedVideo = view.findViewById(R.id.ivRewardedVideo);
        ImageView ivClose = view.findViewById(R.id.ivClose);

        ivRewardedVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View rewarded) {
                if (Utils.isInternetConnectedWithoutDialog(context)) {
                    if (mRewardedVideoAd.isLoaded()) {
                        // Set before show so that a timer ending during the ad does not open the
                        // game over dialog. Closing the ad clears it again.
                        isAdShowing = true;
                        mRewardedVideoAd.show();
                    } else {
                        // When no video is ready, this tap only requests one, and the hint dialog
                        // still closes.
                        mRewardedVideoAd.loadAd(getString(R.string.rewarded_video),
                                adRequest);
                    }
                    dialog.dismiss();
                } else {
                    // When offline, the hint dialog stays open and a notice is shown over it.
                    Utils.showSingleDialog(HardPlayActivity.this, getString(R.string.no_internet),
                            getString(R.string.turned_on_internet_connection));
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View close) {
                // Closing restarts the timer, so the player gets a full 20 seconds after leaving
                // the offer.
                progressTimer.startAnimation(progressBarAnimation);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
