// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk-base): the served 9.1.0 and
// 10.6.0 need resources of libraries not served here (flexbox) or not in this app
// (constraintlayout, Intercom's composer), so their resources do not link. The client keeps the
// identified user and its attributes; nothing is sent to Intercom.
package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

public class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    private Intercom() {
    }

    public static synchronized Intercom client() {
        return CLIENT;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        userId = registration.getUserId();
    }

    /** Adds the attributes to those of the identified user. */
    public synchronized void updateUser(UserAttributes userAttributes) {
        attributes.putAll(userAttributes.getAttributes());
    }

    /** Forgets the user and its attributes. */
    public synchronized void logout() {
        userId = null;
        attributes.clear();
    }
}
