// Stand-in for the hs mediation API: the events of a load and a show.
package com.hisavana.common.interfacz;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;

public abstract class TAdditionalListener {

    public void onTrigger(AdditionalInfo info) {
    }

    public void onLoadSuccess(AdditionalInfo info) {
    }

    public void onLoadFailure(TAdErrorCode errorCode, AdditionalInfo info) {
    }

    public void onTriggerShow(AdditionalInfo info) {
    }

    public void onShow(TAdNativeInfo nativeInfo, AdditionalInfo info) {
    }

    public void onShowed(AdditionalInfo info) {
    }

    public void onShowError(TAdErrorCode errorCode, AdditionalInfo info) {
    }

    public void onClick(TAdNativeInfo nativeInfo, AdditionalInfo info) {
    }

    public void onClosed(int closeType) {
    }

    public void onReward() {
    }
}
