/*
 * Each newInstance fills one of two modes on a fresh fragment, and initialize later picks the
 * adapter by checking whether the environment callback is set. Environments use a row position as
 * the selection, companies a company id. In both modes a row click passes the picked item to the
 * callback and then dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package com.bravimex.bravimex.ui.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.Environment;
import com.bravimex.bravimex.ui.base.BaseDialogFragment;
import com.bravimex.bravimex.ui.login.EnvListCallback;
import com.bravimex.bravimex.ui.login.teams.TeamsListAdapter;
import com.bravimex.bravimex.ui.login.teams.TeamsListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog to change team: lists the user's companies, or the environments on the login screen,
 * marks the current one, and reports the pick to the callback before closing.
 */
public class SwitchTeamFragment extends BaseDialogFragment {

    /**
     * Both lists start empty, and each factory replaces only the list of its own mode.
     */
    private List<Company> companies = new ArrayList<>();
    private List<Environment> environments = new ArrayList<>();

    /**
     * A company id for companies, a row position for environments.
     */
    private int selected;

    private TeamsListCallback teamsListCallback;
    private EnvListCallback envListCallback;

    public static SwitchTeamFragment newInstance(List<Company> companies, int selectedId, TeamsListCallback teamsListCallback) {
        SwitchTeamFragment fragment = new SwitchTeamFragment();
        // setStyle has to run before the dialog is created, which is why it is called in the
        // factory.
        fragment.setStyle(STYLE_NORMAL, R.style.PBDialogTheme);
        fragment.companies = companies;
        fragment.selected = selectedId;
        fragment.teamsListCallback = teamsListCallback;
        return fragment;
    }

    public static SwitchTeamFragment newInstance(List<Environment> environments, int selected, EnvListCallback envListCallback) {
        SwitchTeamFragment fragment = new SwitchTeamFragment();
        fragment.setStyle(STYLE_NORMAL, R.style.PBDialogTheme);
        fragment.environments = environments;
        fragment.selected = selected;
        fragment.envListCallback = envListCallback;
        return fragment;
    }

    @Override
    protected void initialize() {
        RecyclerView listView = requireView().findViewById(R.id.pb_login_teams_list);
        TeamsListAdapter adapter;
        // Only the environment factory sets envListCallback, so a fragment built with companies
        // takes the else branch.
        if (envListCallback != null) {
            // The environment mode passes the callback first and the selection second, and the
            // company mode passes them the other way round; that order picks the adapter
            // constructor.
            adapter = new TeamsListAdapter(environment -> {
                envListCallback.onEnvironmentSelected(environment);
                dismiss();
            }, selected);
            listView.setAdapter(adapter);
            adapter.setEnvironments(environments);
        } else {
            adapter = new TeamsListAdapter(selected, company -> {
                teamsListCallback.onCompanySelected(company);
                dismiss();
            });
            listView.setAdapter(adapter);
            adapter.setCompanyList(companies);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pb_fragment_company_chooser;
    }
}
