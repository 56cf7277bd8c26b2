/*
 * Handles the broadcast that arrives after a user picks a target in a share chooser. It maps the
 * chosen component's name to a share network id and posts an ExternalShareEvent with that network
 * and the share id on the RxBus singleton.
 */
package com.bravimex.bravimex.pendingintent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.constants.SharePackage;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.ui.main.share.events.ExternalShareEvent;

public class PBShareBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        int id = intent.getIntExtra("SHARE_INTENT_ID", -1);
        // Ids of zero or below, including the -1 default for a missing extra, are ignored.
        if (bundle != null && id > 0) {
            // String.valueOf never returns null, so sendIntent can call contains on the result
            // without a null check.
            String componentName = String.valueOf(bundle.get(Intent.EXTRA_CHOSEN_COMPONENT));
            sendIntent(componentName, id);
        }
    }

    private void sendIntent(String componentName, int id) {

        int networkId = ShareNetwork.NATIVE;//used when no known package matches

        SharePackage[] packages = SharePackage.values();
        // The first match in declaration order wins, so a component name that contains two package
        // names maps to the earlier one.
        for (SharePackage aPackage : packages) {
            if (componentName.contains(aPackage.name)) {
                networkId = aPackage.networkId;
                break;
            }
        }

        RxBus.getInstance().send(new ExternalShareEvent(networkId, id));
    }
}
