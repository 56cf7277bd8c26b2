package com.bravimex.bravimex.sdk.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a String holding an environment's API base URL, such as "https://app.example/api/": a
 * scheme, a host whose first label is the team sub-domain ("app" when no team is chosen), and a
 * path ending in "/". The URL is a setting (the "pb_environment" preference, or a Custom
 * environment typed in at login), so there is no fixed list of values.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EnvUrl {
}
