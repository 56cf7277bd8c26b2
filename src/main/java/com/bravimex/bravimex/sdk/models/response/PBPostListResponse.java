/*
 * Holds one page of posts with paging counters mapped from the JSON keys num_results, page_num and
 * total_pages. Regular posts come from objects and featured posts from the separate
 * objects_featured list, so one page can carry both. Every field also has a setter, so code can
 * build or change a page after parsing.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.models.PBPost;

import java.util.List;

public class PBPostListResponse {

    @SerializedName("num_results")
    private int numOfResults;

    @SerializedName("page_num")
    private int pageNum;

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("objects")
    private List<PBPost> posts;

    /**
     * Separate from posts, and null when the JSON has no objects_featured key.
     */
    @SerializedName("objects_featured")
    private List<PBPost> featured;

    public int getNumOfResults() {
        return numOfResults;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<PBPost> getPosts() {
        return posts;
    }

    public List<PBPost> getFeatured() {
        return featured;
    }

    public void setNumOfResults(int numOfResults) {
        this.numOfResults = numOfResults;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setPosts(List<PBPost> posts) {
        this.posts = posts;
    }

    public void setFeatured(List<PBPost> featured) {
        this.featured = featured;
    }

    /**
     * The two lists print using each post's own toString output.
     */
    @Override
    public String toString() {
        return "PBPostListResponse{" +
                "numOfResults=" + numOfResults +
                ", pageNum=" + pageNum +
                ", totalPages=" + totalPages +
                ", posts=" + posts +
                ", featured=" + featured +
                '}';
    }
}
