package com.obdelix.ali.mosabqa;

/**
 * Shown when every question is answered right; like PlayAgain, its button starts a new game.
 */
public class GameWon extends PlayAgain {

    @Override
    public int layout() {
        return R.layout.activity_game_won;
    }
}
