package com.bravimex.bravimex.sdk.client;

import com.bravimex.bravimex.sdk.constants.AuthType;
import com.bravimex.bravimex.sdk.models.Integrations;
import com.bravimex.bravimex.sdk.models.PostQuery;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;

/**
 * The process-wide session: the token every request carries, the company config and integrations
 * loaded after sign-in, the posts query shared by the explore screen and its paged source, the
 * sign-in state, and the unread notification count. Nothing here is persisted; clear() starts a
 * fresh session.
 */
public class PBClientData {

    /**
     * Created lazily and dropped by clear(). Code that kept a reference across clear() still sees
     * the old session's data.
     */
    private static PBClientData instance;

    private String token;
    private ConfigInfo configInfo;
    private Integrations integrations;
    /**
     * A fresh session starts with an empty query, so getPostQuery() is non-null unless null is set
     * explicitly.
     */
    private PostQuery postQuery = new PostQuery();
    /**
     * Starts at 0 in every new session.
     */
    private int notificationUnreadCount;

    /**
     * 1 while a sign-in through an outside page (SSO, Google) is under way, 0 otherwise.
     */
    public int authState;

    /**
     * How the current sign-in was made; null means none was recorded (a magic link).
     */
    @AuthType
    public String authType;

    /**
     * Synchronized so threads racing on the first call still share a single instance.
     */
    public static synchronized PBClientData getInstance() {
        if (instance == null) {
            instance = new PBClientData();
        }
        return instance;
    }

    /**
     * Drops the whole session; the next getInstance() returns a fresh, empty one.
     */
    public static synchronized void clear() {
        instance = null;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(ConfigInfo configInfo) {
        this.configInfo = configInfo;
    }

    public Integrations getIntegrations() {
        return integrations;
    }

    public void setIntegrations(Integrations integrations) {
        this.integrations = integrations;
    }

    public PostQuery getPostQuery() {
        return postQuery;
    }

    public void setPostQuery(PostQuery postQuery) {
        this.postQuery = postQuery;
    }

    public int getNotificationUnreadCount() {
        return notificationUnreadCount;
    }

    public void setNotificationUnreadCount(int notificationUnreadCount) {
        this.notificationUnreadCount = notificationUnreadCount;
    }

    /**
     * Reactions are on when the loaded config's feature toggles enable them; with no config yet
     * they count as off.
     */
    public boolean isReactionsEnabled() {
        return configInfo != null && configInfo.getFeatureToggles() != null
                && configInfo.getFeatureToggles().isPostReactionsEnabled();
    }

    /**
     * Comments are on when the loaded config's feature toggles enable them; with no config yet
     * they count as off.
     */
    public boolean isCommentsEnabled() {
        return configInfo != null && configInfo.getFeatureToggles() != null
                && configInfo.getFeatureToggles().isPostCommentsEnabled();
    }
}
