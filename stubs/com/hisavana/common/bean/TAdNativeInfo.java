// Stand-in for the hs mediation API: the ad an event is about.
package com.hisavana.common.bean;

public final class TAdNativeInfo {
}
