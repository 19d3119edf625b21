/*
 * Abstract NativeAdImpl subclass that adds no members of its own.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.impl.NativeAdImpl;

public abstract class BaseAdImpl extends NativeAdImpl {
}
