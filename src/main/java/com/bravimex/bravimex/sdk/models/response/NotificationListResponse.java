/*
 * Holds one page of notifications: the objects list plus the num_results, page_num and total_pages
 * counters, each readable only through a getter.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.google.gson.annotations.SerializedName;
import com.bravimex.bravimex.sdk.models.Notification;

import java.util.List;

public class NotificationListResponse {

    @SerializedName("num_results")
    private int numOfResults;

    @SerializedName("page_num")
    private int pageNum;

    @SerializedName("total_pages")
    private int totalPages;

    /**
     * Stays null when the JSON has no objects key, since this field has no initial value.
     */
    @SerializedName("objects")
    private List<Notification> notifications;

    public int getNumOfResults() {
        return numOfResults;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

}
