// Stand-in for the StartApp SDK (not available here): an ad; none is ever received.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
