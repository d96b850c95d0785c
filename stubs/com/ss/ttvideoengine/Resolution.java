// Stand-in for TTVideoEngine's resolutions.
package com.ss.ttvideoengine;

public enum Resolution { Standard, High, SuperHigh, ExtremelyHigh }
