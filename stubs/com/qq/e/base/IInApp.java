// Stand-in for the GDT (Tencent ads) SDK's activity marker interface com.qq.e.base.IInApp.
package com.qq.e.base;

public interface IInApp {}
