/*
 * One page of suggested posts with num_results, page_num and total_pages counters, all public
 * fields filled from the matching JSON keys.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.models.SuggestedPost;

import java.util.List;

public class SuggestedPostsResponse {

    @SerializedName("num_results")
    public int numOfResults;

    @SerializedName("page_num")
    public int pageNum;

    @SerializedName("total_pages")
    public int totalPages;

    @SerializedName("objects")
    public List<SuggestedPost> posts;

}
