/*
 * Holds a network's post queue settings: a list of queue times and a single weekday object, read
 * from the post_queue_time and post_queue_weekday keys.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostQueue implements Serializable{

    /**
     * A list because one queue can have several time entries, while the weekday setting below is
     * one object.
     */
    @SerializedName("post_queue_time")
    private List<PostQueueTime> postQueueTime;
    @SerializedName("post_queue_weekday")
    private PostQueueWeekday postQueueWeekday;

    public List<PostQueueTime> getPostQueueTime() {
        return postQueueTime;
    }

    public void setPostQueueTime(List<PostQueueTime> postQueueTime) {
        this.postQueueTime = postQueueTime;
    }

    public PostQueueWeekday getPostQueueWeekday() {
        return postQueueWeekday;
    }

    public void setPostQueueWeekday(PostQueueWeekday postQueueWeekday) {
        this.postQueueWeekday = postQueueWeekday;
    }
}
