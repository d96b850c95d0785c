// Stand-in for the content SDK's toast controller.
package com.bytedance.sdk.dp;

public abstract class IDPToastController {
}
