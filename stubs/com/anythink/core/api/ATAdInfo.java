// Stand-in for the TopOn API: what an event tells of the ad.
package com.anythink.core.api;

public final class ATAdInfo {
}
