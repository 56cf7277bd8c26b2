package com.bravimex.bravimex.sdk.constants;

/**
 * Apps the share sheet may hand a post to, by package name, with the network id a share through
 * each counts as. PBShareBroadcastReceiver takes the first whose package name occurs in the chosen
 * component, and 21 (ShareNetwork.NATIVE) when none does.
 */
public enum SharePackage {
    /**
     * Order matters: the first entry whose package name occurs in the chosen component wins, so a
     * name containing another must come before it.
     */
    TWITTER("com.twitter.android", ShareNetwork.TWITTER),
    FACEBOOK("com.facebook.katana", ShareNetwork.FACEBOOK),
    LINKEDIN("com.linkedin.android", ShareNetwork.LINKEDIN),
    INSTAGRAM("com.instagram.android", ShareNetwork.INSTAGRAM);

    public final String name;
    @ShareNetwork
    public final int networkId;

    SharePackage(String name, @ShareNetwork int networkId) {
        this.name = name;
        this.networkId = networkId;
    }
}
