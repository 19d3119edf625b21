/*
 * Mutable holder for an untyped ArrayList of items, null until assigned.
 */
package com.transsion.gamead.proguard;

import java.util.ArrayList;

public final class AdItemList {
    public ArrayList items;

    public AdItemList() {
    }
}
