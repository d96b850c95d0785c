// Stand-in for TTVideoEngine's network client base.
package com.ss.ttvideoengine.net;

public class TTVNetClient {
}
