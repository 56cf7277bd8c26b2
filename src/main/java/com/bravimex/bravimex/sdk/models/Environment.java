/*
 * Pairs an environment name with its base URL, both annotated with @EnvName and @EnvUrl. The name
 * is fixed after construction.
 */
package com.bravimex.bravimex.sdk.models;

import com.bravimex.bravimex.sdk.constants.EnvName;
import com.bravimex.bravimex.sdk.constants.EnvUrl;

/**
 * The class represents an environment with its name and url
 */

public class Environment {

    @EnvName
    private String name;

    @EnvUrl
    private String url;

    public Environment(@EnvName String name, @EnvUrl String url) {
        this.name = name;
        this.url = url;
    }

    @EnvName
    public String getName() {
        return name;
    }

    @EnvUrl
    public String getUrl() {
        return url;
    }

    /**
     * The only field that can change after construction, so code holding an Environment may see
     * its URL switch while its name stays the same.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
