package com.transsion.gamead.proguard;

import java.util.concurrent.atomic.AtomicReference;

public final class AdProviders {
    /** The fallback loader a failed load is handed to; none until one is registered. */
    public static final AtomicReference<AdFormatTag> fallback = new AtomicReference<>();
}
