/*
 * Holds one shared NetworkState, created when this class is first loaded.
 */
package com.transsion.gamead.proguard;

public abstract class NetworkStateHolder {

    public static final NetworkState INSTANCE = new NetworkState();
}
