/*
 * A company's native sharing switches, read by Gson from a JSON object whose keys are numeric
 * strings. Each key maps to one boolean field, so a key the server leaves out reads as false. The
 * JSON key, not the field name, decides which value a field gets, so moving an @SerializedName to
 * another field silently swaps two switches.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

/**
 * The class represents native sharing settings for the Company
 */

public class NativeShareSettings {
    /**
     * Gson compares keys as exact strings, so "21" matches only the key "21". A number sent
     * without quotes as a key would still be a string in JSON, since object keys always are.
     */
    @SerializedName("21")
    public boolean other;

    @SerializedName("22")
    public boolean xing;

    @SerializedName("20")
    public boolean vk;

    @SerializedName("9")
    public boolean slack;

    @SerializedName("17")
    public boolean sms;

    @SerializedName("11")
    public boolean snapchat;

    @SerializedName("4")
    public boolean google;

    @SerializedName("15")
    public boolean weibo;

    @SerializedName("12")
    public boolean messenger;

    @SerializedName("16")
    public boolean hipChat;

    @SerializedName("5")
    public boolean instagram;

    @SerializedName("18")
    public boolean kik;

    @SerializedName("2")
    public boolean facebook;

    @SerializedName("1")
    public boolean twitter;

    @SerializedName("3")
    public boolean linkedIn;

    @SerializedName("14")
    public boolean weChat;

    @SerializedName("8")
    public boolean email;

    @SerializedName("6")
    public boolean pinterest;

    @SerializedName("19")
    public boolean tumblr;

    @SerializedName("10")
    public boolean whatsApp;

    @SerializedName("13")
    public boolean hangouts;

    /**
     * Prints the fields in an order that differs from both the declarations and the key numbers,
     * so don't rely on position when comparing printed output.
     */
    @Override
    public String toString() {
        return "NativeShareSettings{" +
                "whatsApp=" + whatsApp +
                ", tumblr=" + tumblr +
                ", pinterest=" + pinterest +
                ", email=" + email +
                ", weChat=" + weChat +
                ", hangouts=" + hangouts +
                ", linkedIn=" + linkedIn +
                ", twitter=" + twitter +
                ", facebook=" + facebook +
                ", kik=" + kik +
                ", instagram=" + instagram +
                ", hipChat=" + hipChat +
                ", messenger=" + messenger +
                ", weibo=" + weibo +
                ", google=" + google +
                ", snapchat=" + snapchat +
                ", slack=" + slack +
                ", sms=" + sms +
                ", vk=" + vk +
                ", xing=" + xing +
                ", other=" + other +
                '}';
    }
}
