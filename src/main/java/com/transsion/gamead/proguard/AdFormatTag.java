/*
 * Empty marker interface; the fallback ad provider returns values of this type.
 */
package com.transsion.gamead.proguard;

public interface AdFormatTag {
}
