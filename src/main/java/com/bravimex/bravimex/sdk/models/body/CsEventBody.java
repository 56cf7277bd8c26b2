/*
 * Request body with one event string, written under the field name event.
 */
package com.bravimex.bravimex.sdk.models.body;

public class CsEventBody {

    public final String event;

    public CsEventBody(String event) {
        this.event = event;
    }
}
