// Stand-in for the hs mediation API: the end of a splash ad, skipped or timed out.
package com.hisavana.common.interfacz;

public interface OnSkipListener {

    void onClick();

    void onTimeReach();
}
