// Stand-in for the Facebook SDK's share content (com.facebook.android:facebook-share): the served
// 4.x and 5.x builds are compiled against android.support, which this androidx app lacks, and no
// androidx build is served. What ShareDialog can send.
package com.facebook.share.model;

public abstract class ShareContent {
}
