/*
 * Marker annotation kept at runtime that holds one display-name string per sharing target, ending
 * with a catch-all "Other". Interface fields are implicitly public static final, so callers read
 * them as plain constants such as SocialNetwork.EMAIL.
 */
package com.bravimex.bravimex.ui.main.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SocialNetwork {

    String FACEBOOK = "Facebook";
    String TWITTER = "Twitter";
    String LINKEDIN = "LinkedIn";
    String WECHAT = "WeChat";
    String VK = "VK";
    String TUMBLR = "Tumblr";
    String INSTAGRAM = "Instagram";
    String SLACK = "Slack";
    String XING = "XING";
    String WEIBO = "Weibo";
    String MESSENGER = "Messenger";
    String PINTEREST = "Pinterest";
    String KIK = "Kik";
    String WHATSAPP = "WhatsApp";
    String HANGOUTS = "Hangouts";
    String LINK = "Link";
    String HIPCHAT = "HipChat";
    String EMAIL = "Email";
    String SMS = "SMS";
    String OTHER = "Other";
    String SNAPCHAT = "Snapchat";

}
