/*
 * Attaches the fragment's teams RecyclerView on construction, after the base binding, and releases
 * it on unbind. Unbinding clears this class's target first, so a second unbind throws, and then
 * clears the base bindings.
 */
package com.bravimex.bravimex.ui.login.teams;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.BaseDialogFragment_ViewBinding;

public class PBTeamsListFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private PBTeamsListFragment target;

  public PBTeamsListFragment_ViewBinding(PBTeamsListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a layout without this id fails here instead of leaving listView null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.pb_login_teams_list, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PBTeamsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
