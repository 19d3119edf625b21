package com.transsion.gamead.proguard;

import com.transsion.gamead.impl.ps.PsManager;

/**
 * Created when this class first loads and shared by the whole process. The final field is never
 * replaced.
 */
public abstract class GlobalHolder {
    public static final PsManager instance = new PsManager();
}
