/*
 * Static helpers read the primary and fallback codes from a MultiFactorInfo's FactorCodes, and
 * return 1 when that info has no codes.
 */
package app.init;

import kotlin.jvm.internal.Intrinsics;

import model.FactorCodes;
import model.MultiFactorInfo;

public abstract class StatusChecker {
  public static final int getPrimaryCode(MultiFactorInfo $this$primaryCode) {
    // A null receiver throws here, before getCodes is called.
    Intrinsics.checkNotNullParameter($this$primaryCode, "<this>");
    FactorCodes source = $this$primaryCode.getCodes();
    return source != null ? source.primaryCode : 1;
  }

  public static final int getFallbackCode(MultiFactorInfo $this$fallbackCode) {
    Intrinsics.checkNotNullParameter($this$fallbackCode, "<this>");
    FactorCodes source = $this$fallbackCode.getCodes();
    return source != null ? source.fallbackCode : 1;
  }
}
