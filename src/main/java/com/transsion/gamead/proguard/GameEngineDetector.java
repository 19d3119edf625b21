/*
 * Guesses which game engine the app was built with. It first probes for known Cocos and Unity
 * player classes in a fixed order. If none loads, it scans the file names in the app's native
 * library folder and returns the engine of the first matching library, or Other.
 */
package com.transsion.gamead.proguard;

import com.transsion.core.CoreUtil;

import java.io.File;

public abstract class GameEngineDetector {

    public static String detectEngine() {
        try {
            // Class.forName also initializes the class when it is found. Only
            // ClassNotFoundException moves on to the next check.
            Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
            return "Cocos";
        } catch (ClassNotFoundException e1) {
            try {
                Class.forName("com.cocos.lib.CocosActivity");
                return "Cocos";
            } catch (ClassNotFoundException e2) {
                try {
                    Class.forName("com.unity3d.player.UnityPlayer");
                    return "Unity";
                } catch (ClassNotFoundException e3) {
                    try {
                        Class.forName("com.unity3d.player.UnityPlayerActivity");
                        return "Unity";
                    } catch (ClassNotFoundException e4) {
                        // 通过应用的 so 库判断引擎
                        String nativeLibraryDir = CoreUtil.getContext().getApplicationInfo().nativeLibraryDir;
                        File libDir = new File(nativeLibraryDir);
                        // list returns null if the folder is missing or unreadable, which falls
                        // through to Other.
                        String[] libs = libDir.list();
                        if (libs != null) {
                            // The order of the listed files decides the answer when libraries of
                            // several engines are present.
                            for (String lib : libs) {
                                if ("libgame.so".equals(lib) || "libcocos.so".equals(lib)) {
                                    return "Cocos";
                                } else if ("libunity.so".equals(lib)) {
                                    return "Unity";
                                } else if ("liblayaair.so".equals(lib)) {
                                    return "LayaAir";
                                }
                            }
                        }
                        return "Other";
                    }
                }
            }
        }
    }
}
