package com.bravimex.bravimex.sdk.constants;

import java.net.URI;

/**
 * Builds the URLs that depend on the environment from its API base URL (see EnvUrl), so that no
 * host is written into the code. For "https://app.teamhub.example/api/":
 * <ul>
 * <li>getSubDomain gives "https://%s.teamhub.example/api/", a format string whose one
 * placeholder takes a team's sub-domain;</li>
 * <li>getSubDomainUrl gives "https://%s.teamhub.example/api/v1/company/settings", a team's
 * public company settings, formatted the same way;</li>
 * <li>getAwsMediaOriginal gives "https://media.teamhub.example/original", under which uploaded
 * media keep their original size.</li>
 * </ul>
 * A host with no sub-domain label to swap (no dot, such as "localhost", or a numeric address),
 * as a Custom environment may have, is kept as it is: every team then shares that host.
 */
public class EnvironmentHelper {

    private static final String COMPANY_SETTINGS_PATH = "v1/company/settings";
    private static final String MEDIA_SUB_DOMAIN = "media";
    private static final String MEDIA_ORIGINAL_PATH = "/original";

    /**
     * The survey service's client id and account token. The first commit does not carry the
     * account's values; they are the same for every environment.
     */
    private static final String WOOTRIC_CLIENT_ID = "";
    private static final String WOOTRIC_ACCOUNT_TOKEN = "";

    private EnvironmentHelper() {
    }

    /**
     * The environment URL with its sub-domain label replaced by "%s".
     */
    public static String getSubDomain(@EnvUrl String envUrl) {
        return replaceSubDomain(envUrl, "%s");
    }

    /**
     * The company settings URL of a team, with "%s" in place of its sub-domain. The caller formats
     * the sub-domain in, so subDomain itself is not needed to build it (it may be null).
     */
    public static String getSubDomainUrl(@EnvUrl String envUrl, String subDomain) {
        return getSubDomain(envUrl) + COMPANY_SETTINGS_PATH;
    }

    /**
     * The base URL of original-size media; callers append "/" and the media path.
     */
    public static String getAwsMediaOriginal(@EnvUrl String envUrl) {
        // Throws IllegalArgumentException when envUrl is not a valid URI.
        URI uri = URI.create(envUrl);
        String root = uri.getScheme() + "://" + uri.getRawAuthority() + "/";
        return stripTrailingSlash(replaceSubDomain(root, MEDIA_SUB_DOMAIN)) + MEDIA_ORIGINAL_PATH;
    }

    public static String getWootricClientId(@EnvUrl String envUrl) {
        return WOOTRIC_CLIENT_ID;
    }

    public static String getWootricAccountToken(@EnvUrl String envUrl) {
        return WOOTRIC_ACCOUNT_TOKEN;
    }

    private static String replaceSubDomain(String url, String label) {
        URI uri = URI.create(url);
        String host = uri.getHost();
        // No host (no authority), no dot, or only digits and dots (an IPv4 address): nothing is
        // replaced.
        if (host == null || host.indexOf('.') < 0 || host.matches("[0-9.]+")) {
            return url;
        }
        int hostStart = url.indexOf(host);
        int labelEnd = hostStart + host.indexOf('.');
        // Only the first label is replaced: "a.b.example" becomes "%s.b.example".
        return url.substring(0, hostStart) + label + url.substring(labelEnd);
    }

    private static String stripTrailingSlash(String url) {
        // Removes at most one trailing slash.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
