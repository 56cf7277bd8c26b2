// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk-base): the served 9.1.0 and
// 10.6.0 need resources of libraries not served here (flexbox) or not in this app
// (constraintlayout, Intercom's composer), so their resources do not link. Keeps the device's push
// token; nothing is sent to Intercom.
package io.intercom.android.sdk.push;

import android.app.Application;

public class IntercomPushClient {

    private String token;

    public void sendTokenToIntercom(Application application, String token) {
        this.token = token;
    }
}
