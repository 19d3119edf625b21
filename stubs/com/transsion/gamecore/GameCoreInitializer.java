// Stand-in for the outside game core library: the one instance that holds the game's app key.
package com.transsion.gamecore;

public final class GameCoreInitializer {

    private static final GameCoreInitializer INSTANCE = new GameCoreInitializer();

    /** Set by the game. */
    public String appKey;

    private GameCoreInitializer() {
    }

    public static GameCoreInitializer get() {
        return INSTANCE;
    }
}
