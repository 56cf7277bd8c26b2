/*
 * Looks up the four views of a team row and assigns them to the holder, then nulls them on unbind.
 * A second unbind throws because the target is cleared first.
 */
package com.bravimex.bravimex.ui.login.teams;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class TeamsListAdapter$TeamHolder_ViewBinding implements Unbinder {
  private TeamsListAdapter.TeamHolder target;

  public TeamsListAdapter$TeamHolder_ViewBinding(TeamsListAdapter.TeamHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.pb_team_name, "field 'name'", TextView.class);
    target.subDomain = Utils.findRequiredViewAsType(source, R.id.pb_team_domain, "field 'subDomain'", TextView.class);
    // Optional lookups: in a layout lacking these ids, imgActive and urlInput stay null, which is
    // why the adapter null-checks both before use. name and subDomain above must exist.
    target.imgActive = Utils.findOptionalViewAsType(source, R.id.pb_team_active, "field 'imgActive'", ImageView.class);
    target.urlInput = Utils.findOptionalViewAsType(source, R.id.pb_environment_input, "field 'urlInput'", EditText.class);
  }

  @Override
  public void unbind() {
    TeamsListAdapter.TeamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.subDomain = null;
    target.imgActive = null;
    target.urlInput = null;
  }
}
