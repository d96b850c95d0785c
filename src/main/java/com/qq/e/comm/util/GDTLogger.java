package com.qq.e.comm.util;

import app.ads.core.base.common.log.Logger;

public class GDTLogger {
  /**
   * Constant false; d and i discard their messages whatever this says.
   */
  public static final boolean DEBUG_ENABLE = false;

  /**
   * 调试级别的日志，当前不输出
   *
   * @param msg 日志的内容
   */
  public static void d(String msg) {
  }

  /**
   * 普通信息的日志，当前不输出
   *
   * @param msg 日志的内容
   */
  public static void i(String msg) {
  }

  /**
   * 打印一般警告的信息 无条件打印
   *
   * @param msg 日志的内容
   */
  public static void w(String msg) {
    Logger.e("gdt_ad_mob", msg);
  }

  /**
   * 打印一般警告的信息 无条件打印
   *
   * @param msg 日志的内容
   * @param tr 异常堆栈记录
   */
  public static void w(String msg, Throwable tr) {
    // A null throwable falls back to the message-only call rather than passing null on.
    if (tr == null) {
      Logger.w("gdt_ad_mob", msg);
    } else {
      Logger.w("gdt_ad_mob", msg, tr);
    }
  }

  /**
   * 打印错误信息 无条件打印
   *
   * @param msg 日志的内容
   */
  public static void e(String msg) {
    Logger.e("gdt_ad_mob", msg);
  }

  /**
   * 打印错误信息 无条件打印
   *
   * @param msg 日志的内容
   * @param tr 异常堆栈记录
   */
  public static void e(String msg, Throwable tr) {
    if (tr == null) {
      Logger.e("gdt_ad_mob", msg);
    } else {
      Logger.e("gdt_ad_mob", msg, tr);
    }
  }

}
