/*
 * Shows a dialog telling the user that a magic link went to a given address. newInstance stores
 * the address on a new fragment and sets the dialog style. getLayoutResId names the layout.
 * initialize, an override of the base class hook, tints the toolbar's navigation icon and fills
 * the description with the address through an HTML-formatted string.
 */
package com.bravimex.bravimex.ui.login.password;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.BaseDialogFragment;
import com.bravimex.bravimex.utils.PBViewUtils;

/**
 * a confirmation dialog that will be shown once the magic link has been
 * successfully sent
 */
public class MagicLinkConfirmationFragment extends BaseDialogFragment {
    @BindView(R.id.pb_login_magic_link_sent_desc) TextView description;

    /**
     * Set by newInstance and formatted into the description string in initialize.
     */
    private String emailAddress;

    public static MagicLinkConfirmationFragment newInstance(String emailAddress) {

        MagicLinkConfirmationFragment myFragment = new MagicLinkConfirmationFragment();
        myFragment.emailAddress = emailAddress;
        // Normal dialog style with the app's dialog theme, applied here before the dialog is ever
        // shown.
        myFragment.setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.PBDialogTheme);

        return myFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pb_fragment_magic_link_confirmation;
    }

    @Override
    protected void initialize() {

        // Both checks let a layout with no toolbar, or a toolbar without a navigation icon, skip
        // tinting, since tintDrawable receives the icon itself.
        if(null != toolbar && null != toolbar.getNavigationIcon())
            PBViewUtils.tintDrawable(toolbar.getNavigationIcon());

        // inject the email address
        description.setText(Html.fromHtml(getResources().getString(R.string.pb_auth_magic_link_sent_desc, emailAddress)));
    }


}
