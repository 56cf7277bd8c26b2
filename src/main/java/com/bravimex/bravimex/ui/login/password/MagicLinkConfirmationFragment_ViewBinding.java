/*
 * Binds the confirmation dialog's description TextView by id and clears it again on unbind. In
 * both steps the base binding handles its own views, first when binding and last when unbinding.
 */
package com.bravimex.bravimex.ui.login.password;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.BaseDialogFragment_ViewBinding;

public class MagicLinkConfirmationFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
    private MagicLinkConfirmationFragment target;

    public MagicLinkConfirmationFragment_ViewBinding(MagicLinkConfirmationFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or that view is not a TextView, and names
        // the field in the message.
        target.description = Utils.findRequiredViewAsType(source, R.id.pb_login_magic_link_sent_desc, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        MagicLinkConfirmationFragment target = this.target;
        // A second unbind fails fast; target is nulled right away, so only the first call gets
        // through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;

        super.unbind();
    }
}
