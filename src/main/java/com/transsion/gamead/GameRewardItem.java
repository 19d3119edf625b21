package com.transsion.gamead;

/**
 * The reward the game grants; every source hands the game DEFAULT_REWARD.
 */
public final class GameRewardItem {
    public static final GameRewardItem DEFAULT_REWARD = new GameRewardItem("reward", 1);

    public final String type;
    public final int amount;

    public GameRewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
