package com.transsion.gamead.proguard;

public abstract class SharedInstances {

    /**
     * Created once when this class initializes, so every caller shares this one FloatBallManager2.
     */
    public static final FloatBallManager2 helper = new FloatBallManager2();

}
