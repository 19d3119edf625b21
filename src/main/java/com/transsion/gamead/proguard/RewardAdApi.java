/*
 * Empty marker interface; it declares no methods.
 */
package com.transsion.gamead.proguard;

public interface RewardAdApi {
}
