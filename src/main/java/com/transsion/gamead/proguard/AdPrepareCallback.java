/*
 * Callback pair: one call on prepare, one on release.
 */
package com.transsion.gamead.proguard;

public interface AdPrepareCallback {
   void onPrepare();

   void onRelease();
}
