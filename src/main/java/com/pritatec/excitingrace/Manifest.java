package com.pritatec.excitingrace;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name is prefixed with this flavor's application id.
   */
  public static final class permission {
    public static final String TT_PANGOLIN = "com.pritatec.jxqcjs.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
