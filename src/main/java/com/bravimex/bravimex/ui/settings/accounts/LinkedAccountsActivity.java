/*
 * The activity is the view of the linked accounts screen. hookUpPresenter injects the presenter,
 * finds the list container and starts the load, and the presenter then calls showNetwork for each
 * network. Each row is made only the first time its network is shown, so a later call for the same
 * network updates that row instead of adding another one. The presenter's subscriptions are
 * cleared in onStop and restored in onResume.
 */
package com.bravimex.bravimex.ui.settings.accounts;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.utils.PBHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * One row per social network, with the linked account's name and a button to link or unlink it.
 */
public class LinkedAccountsActivity extends PBBaseActivity implements LinkedAccountsContract.View {

    @Inject LinkedAccountsPresenter presenter;

    private LinearLayout listView;

    /**
     * Rows by network id, made the first time a network is shown.
     */
    private final SparseArray<View> rows = new SparseArray<>();

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        // Injection must come before presenter.startPresenting, or presenter would still be null.
        AndroidInjection.inject(this);

        listView = findViewById(R.id.pb_linked_accounts_list);

        presenter.startPresenting();
    }

    // LinkedAccountsContract.View implementation

    @Override
    public void showNetwork(@ShareNetwork int network, String username) {
        View row = rows.get(network);
        if (row == null) {
            row = LayoutInflater.from(this).inflate(R.layout.pb_linked_account_item, listView, false);
            ((ImageView) row.findViewById(R.id.pb_linked_account_icon)).setImageResource(PBHelper.getShareDrawableRes(network));
            ((TextView) row.findViewById(R.id.pb_linked_account_name)).setText(PBHelper.getNetworkName(network));
            listView.addView(row);
            rows.put(network, row);
        }
        // The click listener captures linked and network, and it is replaced on every call, so a
        // row acts on its latest state. For example, after an unlink, showNetwork(TWITTER, null)
        // turns the button into a link button that calls linkClicked.
        boolean linked = username != null;
        TextView usernameView = row.findViewById(R.id.pb_linked_account_username);
        // setText(null) shows empty text, and the view is hidden anyway when nothing is linked.
        usernameView.setText(username);
        usernameView.setVisibility(linked ? View.VISIBLE : View.GONE);
        Button action = row.findViewById(R.id.pb_linked_account_action);
        action.setText(linked ? R.string.pb_linked_account_unlink : R.string.pb_linked_account_link);
        action.setOnClickListener(v -> {
            if (linked) presenter.unlinkClicked(network);
            else presenter.linkClicked(network);
        });
    }

    @Override
    public void launchBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity returns null when no app can open the URL, and the call then does
        // nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    // Lifecycle

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_linked_accounts;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void onStop() {
        // Clearing disposes pending requests and empties the presenter's set, so the next onResume
        // loads the list again.
        presenter.clearSubscriptions();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the list again after a network's page was open.
        presenter.resubscribeIfNeeded();
    }
}
