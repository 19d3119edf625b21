/*
 * Builds analytics events for one ad on a single params object inherited from BaseAnalyticsParams.
 * Every public method goes through set, which clears the optional keys, writes the action and the
 * given key/value pairs, and returns this, so a caller can read .params at once. The target and
 * value keys come from the two-argument constructor and outlive every event, because they are not
 * in KEYS. Each call rewrites the same object, so a caller reads params before making the next
 * event.
 */
package com.transsion.gamead.proguard;

/**
 * The analytics event of one ad. Each method sets the action and its own keys on the one reused
 * bundle, removes the keys it does not set, and returns this.
 */
public class AdEvent extends BaseAnalyticsParams {
    /**
     * Clearing all of these keys first keeps a key from an earlier event, such as msg after a
     * failure, out of the next event.
     */
    private static final String[] KEYS = {"result", "code", "msg", "type", "hsInfo", "adSourceId", "responseId"};

    public AdEvent() {
    }

    /**
     * Written once here and kept by every later event, since set never removes target or value.
     */
    public AdEvent(String target, String value) {
        params.putString("target", target);
        params.putString("value", value);
    }

    /** keyValues holds key and value in turn; an Integer value is put as an int. */
    private AdEvent set(String action, Object... keyValues) {
        // Example: error(7) after loadFailure(3, "x", 1) leaves action load, result 0 and code 7;
        // the msg and type keys from the failure are gone.
        for (String key : KEYS) {
            params.remove(key);
        }
        params.putString("action", action);
        // keyValues must have even length; otherwise the last key has no value and reading i + 1
        // goes past the end of the array.
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            // A null value is not an Integer, so it takes the String branch; a value of any other
            // type fails the String cast.
            if (value instanceof Integer) {
                params.putInt(key, (Integer) value);
            } else {
                params.putString(key, (String) value);
            }
        }
        return this;
    }

    public AdEvent load(int type) {
        return set("callLoad", "type", type);
    }

    public AdEvent error(int code) {
        return set("load", "result", 0, "code", code);
    }

    public AdEvent alreadyLoaded() {
        return set("alreadyLoaded");
    }

    public AdEvent cancel() {
        return set("cancelLoad");
    }

    public AdEvent show() {
        return set("callShow");
    }

    public AdEvent showError(int code) {
        return set("show", "result", 0, "code", code);
    }

    public AdEvent showEvent(String adSourceId, String responseId) {
        return set("show", "result", 1, "adSourceId", adSourceId, "responseId", responseId);
    }

    public AdEvent showFailedEvent(String msg, int code) {
        return set("show", "result", 0, "code", code, "msg", msg);
    }

    public AdEvent clickEvent() {
        return set("click");
    }

    public AdEvent closeEvent() {
        return set("close");
    }

    public AdEvent impressionEvent() {
        return set("impression");
    }

    /**
     * The boolean becomes result 1 or 0, the same encoding that the other load and show events
     * use.
     */
    public AdEvent adLoadResult(boolean success) {
        return set("load", "result", success ? 1 : 0);
    }

    public AdEvent successEvent() {
        return set("userShow");
    }

    public AdEvent onReward() {
        return set("reward");
    }

    public AdEvent loadSuccess(int type) {
        return set("load", "result", 1, "type", type);
    }

    public AdEvent loadFailure(int code, String msg, int type) {
        return set("load", "result", 0, "code", code, "msg", msg, "type", type);
    }

    /**
     * Action onCallLoad is separate from the callLoad action that load(int) writes.
     */
    public AdEvent triggered(int type, String hsInfo) {
        return set("onCallLoad", "type", type, "hsInfo", hsInfo);
    }

    public AdEvent mediationLoadSuccess(String hsInfo, int type) {
        return set("load", "result", 1, "hsInfo", hsInfo, "type", type);
    }

    public AdEvent mediationLoadFailure(String hsInfo, int code, String msg, int type) {
        return set("load", "result", 0, "hsInfo", hsInfo, "code", code, "msg", msg, "type", type);
    }

    public AdEvent triggerShow(String hsInfo) {
        return set("onCallShow", "hsInfo", hsInfo);
    }

    public AdEvent show(String hsInfo, String adSource) {
        return set("show", "result", 1, "hsInfo", hsInfo, "adSourceId", adSource);
    }

    public AdEvent price(String hsInfo) {
        return set("price", "hsInfo", hsInfo);
    }

    public AdEvent showError(String hsInfo, int code, String msg) {
        return set("show", "result", 0, "hsInfo", hsInfo, "code", code, "msg", msg);
    }

    public AdEvent click(String hsInfo) {
        return set("click", "hsInfo", hsInfo);
    }
}
