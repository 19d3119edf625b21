package com.transsion.gamead;

public final class GameAdCore {
    public static String tag = "GameAd";
}
