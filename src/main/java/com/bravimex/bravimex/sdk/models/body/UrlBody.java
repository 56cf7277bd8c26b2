/*
 * Request body that wraps one URL string, sent under the field name url.
 */
package com.bravimex.bravimex.sdk.models.body;

public class UrlBody {

    public final String url;

    public UrlBody(String url) {
        this.url = url;
    }
}
