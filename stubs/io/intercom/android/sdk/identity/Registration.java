// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk-base): the served 9.1.0 and
// 10.6.0 need resources of libraries not served here (flexbox) or not in this app
// (constraintlayout, Intercom's composer), so their resources do not link. Who the user is.
package io.intercom.android.sdk.identity;

public class Registration {

    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
