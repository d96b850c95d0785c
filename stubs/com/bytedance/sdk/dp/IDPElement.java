// Stand-in for the content SDK's card element.
package com.bytedance.sdk.dp;

public interface IDPElement {
}
