/*
 * Mutable static defaults: source and code start at -1, extras null.
 */
package com.transsion.gamead.proguard;

import android.os.Bundle;

public abstract class AdDefaults {
   public static int defaultSource = -1;
   public static int defaultCode = -1;
   public static Bundle extras;
}
