/*
 * Describes one deferred post entry for a network, with a date, id, network and attempt count. id
 * and attempts are final and set only by the constructor, while date and network can be changed
 * afterwards. Equality and hashing look only at id and network.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostDeferred implements Serializable{

    @SerializedName("date")
    private String date;
    @SerializedName("id")
    private final int id;
    @SerializedName("network")
    private int network;
    @SerializedName("attempts")
    private final int attempts;

    /**
     * Both id and attempts are fixed here, and no setter exists for either.
     */
    public PostDeferred(String date, int id, int network, int attempts) {
        this.date = date;
        this.id = id;
        this.network = network;
        this.attempts = attempts;
    }

    @Override
    public String toString() {
        return "PostDeferred{" +
                "date=" + date +
                ", id=" + id +
                ", network=" + network +
                ", attempts=" + attempts +
                '}';
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Changing network on an entry that is already in a HashSet or HashMap changes its hash, and
     * that collection will then no longer find it.
     */
    public void setNetwork(int network) {
        this.network = network;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getNetwork() {
        return network;
    }

    public int getAttempts() {
        return attempts;
    }

    /**
     * Equality uses id and network only, ignoring date and attempts. hashCode uses the same fields,
     * so hashed collections treat equal entries as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PostDeferred)) return false;
        PostDeferred that = (PostDeferred) o;
        return getId() == that.getId()
                && getNetwork() == that.getNetwork();
    }

    @Override
    public int hashCode() {
        // Combines the same two fields used by equals. For example, id 7 with network 2 gives 31 *
        // 7 + 2 = 219. Overflow for large ids just wraps, which is harmless for a hash.
        return 31 * getId() + getNetwork();
    }
}
