package com.dortalor.global.data;

public final class R {
  private R() {}
}
