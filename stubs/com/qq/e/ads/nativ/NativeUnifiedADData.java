/*
 * Plain stand-in for the GDT ad SDK's loaded native ad; none is ever loaded, so it has no members.
 */
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
