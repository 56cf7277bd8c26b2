/*
 * Holds one page of timeline entries with the result count, total pages and page number, each read
 * from its matching JSON key.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.models.Timeline;

import java.util.ArrayList;
import java.util.List;

public class TimelineResponse {

    @SerializedName("num_results")
    private int results;

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("page_num")
    private int pageNum;

    /**
     * Starts as an empty list, so getTimeline returns an empty list rather than null when the JSON
     * has no objects key.
     */
    @SerializedName("objects")
    private List<Timeline> timeline = new ArrayList<>();

    public int getResults() {
        return results;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<Timeline> getTimeline() {
        return timeline;
    }

}
