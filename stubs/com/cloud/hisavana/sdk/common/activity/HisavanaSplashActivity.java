// Stand-in for the outside hs ad SDK: the activity its splash ads are shown in.
package com.cloud.hisavana.sdk.common.activity;

import android.app.Activity;

public class HisavanaSplashActivity extends Activity {
}
