package com.bravimex.bravimex.sdk.models;

/**
 * One search request: the text and the results page wanted (1 for a new search).
 */
public class SearchQuery {

    /**
     * The fields are final, so a new page or query needs a new SearchQuery.
     */
    public final int page;
    public final String query;

    public SearchQuery(int page, String query) {
        this.page = page;
        this.query = query;
    }
}
