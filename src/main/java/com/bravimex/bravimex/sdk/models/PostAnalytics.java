/*
 * Holds five post counters as boxed Integers, so each one can be null rather than zero.
 */
package com.bravimex.bravimex.sdk.models;

import java.io.Serializable;

public class PostAnalytics implements Serializable{

    public Integer clickthroughs;
    public Integer comments;
    public Integer impressions;
    public Integer likes;
    public Integer reshares;
}
