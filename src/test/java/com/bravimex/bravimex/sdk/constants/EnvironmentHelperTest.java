/*
 * Checks that EnvironmentHelper builds team and media URLs from an environment's base URL. The
 * host's first label gives way to the team name or to media, the media URL drops the /api/ path,
 * and a localhost host is kept as it is.
 */
package com.bravimex.bravimex.sdk.constants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnvironmentHelperTest {

    private static final String ENV = "https://app.teamhub-stage.example/api/";

    @Test
    public void buildsTheTeamUrlsFromTheEnvironment() {
        // getSubDomain returns a format whose %s takes the team name, with the /api/ path kept for
        // routes to be appended.
        assertEquals("https://acme.teamhub-stage.example/api/v1/auth/recover",
                String.format(EnvironmentHelper.getSubDomain(ENV), "acme") + "v1/auth/recover");
        assertEquals("https://acme.teamhub-stage.example/api/v1/company/settings",
                String.format(EnvironmentHelper.getSubDomainUrl(ENV, "acme"), "acme"));
        assertEquals("https://media.teamhub-stage.example/original",
                EnvironmentHelper.getAwsMediaOriginal(ENV));
    }

    @Test
    public void keepsAHostWithoutSubDomain() {
        String env = "http://localhost:8000/api/";
        assertEquals(env + "v1/company/settings",
                String.format(EnvironmentHelper.getSubDomainUrl(env, null), "acme"));
        assertEquals("http://localhost:8000/original", EnvironmentHelper.getAwsMediaOriginal(env));
    }
}
