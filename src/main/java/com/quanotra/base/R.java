package com.quanotra.base;

public final class R {
  private R() {
  }

  public static final class layout {
    public static final int base_adapter_item = 0x7f0b0020;

    public static final int base_fragment = 0x7f0b0021;

    private layout() {
    }
  }
}
