package com.bravimex.bravimex.ui.main.notifications;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity;

/**
 * Opened from a push notification. Has no screen of its own: it hands the notification's post and
 * notification ids to the main screen, which opens that post, and closes.
 */
public class NotificationRedirectActivity extends PBBaseActivity {

    @Override
    protected int layoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent received = getIntent();
        Intent intent = new Intent(this, PBMainActivity.class);
        // An id missing from the notification is passed on as -1.
        intent.putExtra("POST_ID_EXTRA", received.getIntExtra("POST_ID_EXTRA", -1));
        intent.putExtra("NOTIFICATION_ID", received.getIntExtra("NOTIFICATION_ID", -1));
        // A running main screen is replaced, so the new one reads the ids in onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finished straight away so that it leaves nothing in the back stack.
        finish();
    }
}
