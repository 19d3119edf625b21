/*
 * Holds the NetworkType enum, which names Wi-Fi, mobile and unknown connections.
 */
package com.transsion.gamead;

public final class Utils {
    public enum NetworkType {
        NETWORK_WIFI, NETWORK_MOBILE, NETWORK_UNKNOWN
    }
}
