package com.transsion.gamead.impl.ps;

import com.transsion.gamead.proguard.ConfigHolder;

public final class PsManager {
    /** The retry config every ad format reads. */
    public final ConfigHolder config = ConfigHolder.INSTANCE;
}
