// Stand-in for com.wootric.androidsdk.Wootric of the Wootric survey SDK
// (com.wootric:wootric-sdk-android), which no registry here serves. No survey service is reached
// and nothing is shown: survey() only logs the end user it would have asked.
package com.wootric.androidsdk;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public class Wootric {

    private static final String TAG = "Wootric";

    private String endUserEmail;
    private long endUserCreatedAt;
    private String languageCode;
    private HashMap<String, String> properties = new HashMap<>();

    private Wootric() {
    }

    public static Wootric init(FragmentActivity activity, String clientId, String accountToken) {
        return new Wootric();
    }

    /** No survey is drawn, so the colour is not kept. */
    public void setSurveyColor(int surveyColor) {
    }

    public void setEndUserEmail(String endUserEmail) {
        this.endUserEmail = endUserEmail;
    }

    /** Seconds since the epoch. */
    public void setEndUserCreatedAt(long endUserCreatedAt) {
        this.endUserCreatedAt = endUserCreatedAt;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }

    public void survey() {
        Log.d(TAG, "No survey service: end user " + endUserEmail + ", created at " + endUserCreatedAt
                + ", language " + languageCode + ", properties " + properties);
    }
}
