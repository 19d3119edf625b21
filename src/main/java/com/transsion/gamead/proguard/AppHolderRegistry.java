/*
 * Holds one shared ApplicationHolder, created eagerly when this class loads.
 */
package com.transsion.gamead.proguard;

public abstract class AppHolderRegistry {
   public static final ApplicationHolder applicationHolder = new ApplicationHolder();
}
