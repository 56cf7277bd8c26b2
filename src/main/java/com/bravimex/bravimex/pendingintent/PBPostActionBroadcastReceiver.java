/*
 * Builds broadcast PendingIntents that carry a post id and an action code. On receipt, the share
 * action becomes a launch of ShareActivity for that post. createIntent writes the same two extras
 * that onReceive reads, so both keys must change together.
 */
package com.bravimex.bravimex.pendingintent;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.ui.main.share.ShareActivity;

public class PBPostActionBroadcastReceiver extends BroadcastReceiver {

  public static final String KEY_ACTION = "com.bravimex.bravimex.post.ACTION_SOURCE";

  public static final int ACTION_MENU_SHARE = 1;
  public static final int ACTION_BOOKMARK = 2;

  @Override public void onReceive(Context context, Intent intent) {
    String data = intent.getDataString();

    if (data != null) {
      int id = intent.getIntExtra("POST_ID_EXTRA", -1);
      int actionSource = intent.getIntExtra(KEY_ACTION, -1);

      // A missing extra reads as the -1 default, so both the post id and the action code must have
      // been set.
      if (id != -1 && actionSource != -1) {

        // Only ACTION_MENU_SHARE is handled here; ACTION_BOOKMARK and any other code pass through
        // with no effect.
        switch (actionSource) {
          case ACTION_MENU_SHARE:
            Intent intentStartShareActivity = new Intent(context, ShareActivity.class);
            // The context given to a BroadcastReceiver is not an Activity, and Android refuses to
            // start an activity from such a context without this flag.
            intentStartShareActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentStartShareActivity.putExtra("POST_ID_EXTRA", id);
            context.startActivity(intentStartShareActivity);
            break;
        }
      }
    }
  }

  public static PendingIntent createIntent(Context context, int actionSource, PBPost post) {
    Intent intent = new Intent(context, PBPostActionBroadcastReceiver.class);
    intent.putExtra(KEY_ACTION, actionSource);
    intent.putExtra("POST_ID_EXTRA", post.getId());

    // The action code is also the request code, so different actions get separate PendingIntents.
    // FLAG_UPDATE_CURRENT makes a later call for the same action overwrite the extras: share for
    // post 5, then share for post 9, leaves one PendingIntent carrying post 9.
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(context, actionSource, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    return pendingIntent;
  }
}
