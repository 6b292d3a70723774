/*
 * Declares one no-argument callback for implementers to handle leaderboard requests.
 */
package com.teltalix.mathsmatch.listener;

public interface Listener {

    void onShowLeaderBoardsRequested();
}
