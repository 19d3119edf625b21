package com.transsion.gamead.proguard;

import com.transsion.gamead.floatball.FloatBallManager;

public abstract class SharedInstances {

    /**
     * Created once when this class initializes, so every caller shares this one FloatBallManager.
     */
    public static final FloatBallManager helper = new FloatBallManager();

}
