// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk-base): the served 9.1.0 and
// 10.6.0 need resources of libraries not served here (flexbox) or not in this app
// (constraintlayout, Intercom's composer), so their resources do not link. The attributes of the
// identified user.
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public class UserAttributes {

    private final Map<String, Object> attributes;

    private UserAttributes(Builder builder) {
        attributes = new HashMap<>(builder.attributes);
    }

    Map<String, Object> getAttributes() {
        return attributes;
    }

    public static class Builder {

        private final Map<String, Object> attributes = new HashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            attributes.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
