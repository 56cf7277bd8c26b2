/*
 * Shows a dialog listing companies and reports the one tapped. newInstance stores the list and
 * callback on the fragment. initialize then builds a TeamsListAdapter whose click handler forwards
 * the company to that callback and dismisses the dialog.
 */
package com.bravimex.bravimex.ui.login.teams;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.ui.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PBTeamsListFragment extends BaseDialogFragment {

    @BindView(R.id.pb_login_teams_list)
    RecyclerView listView;

    private List<Company> companies = new ArrayList<>();

    private TeamsListCallback teamsListCallback;

    public static PBTeamsListFragment newInstance(List<Company> companies, TeamsListCallback teamsListCallback) {
        PBTeamsListFragment fragment = new PBTeamsListFragment();
        fragment.setStyle(STYLE_NORMAL, R.style.PBDialogTheme);
        fragment.companies = companies;
        fragment.teamsListCallback = teamsListCallback;
        return fragment;
    }

    @Override
    protected void initialize() {
        // The one-argument adapter leaves selectedId at -1, so rows use the plain item layout with
        // no active marker.
        TeamsListAdapter adapter = new TeamsListAdapter(company -> {
            teamsListCallback.onCompanySelected(company);
            dismiss();
        } );
        listView.setAdapter(adapter);
        // Setting the list after attaching the adapter triggers its notifyDataSetChanged.
        adapter.setCompanyList(companies);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pb_fragment_company_chooser;
    }
}
