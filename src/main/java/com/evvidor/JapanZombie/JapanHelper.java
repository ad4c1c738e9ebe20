/*
 * Declares the native methods through which Java reports init, billing and video results to the
 * native game layer.
 */
package com.evvidor.JapanZombie;

public class JapanHelper {
    public static native void NotifyInitFinish(boolean success, int bsOType);
    public static native void NotifyBillingFinish(boolean success, String feeCall, int code, boolean unSubSucc);
    public static native void NotifyVideoFinish(boolean success);
    
}
