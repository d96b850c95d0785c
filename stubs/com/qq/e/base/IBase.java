// Stand-in for the GDT (Tencent ads) SDK's activity marker interface com.qq.e.base.IBase.
package com.qq.e.base;

public interface IBase {}
