/*
 * Holds one shared AdItemList, created when this class is first loaded.
 */
package com.transsion.gamead.proguard;

public abstract class AdItemHolder {

    public static final AdItemList INSTANCE = new AdItemList();
}
