/*
 * Lists either companies or environments in one RecyclerView, in whichever mode its constructor
 * sets up. onBindViewHolder picks the data by which list is non-empty, while getItemCount picks it
 * by whether an environment callback was given, so each mode relies on only its own list being
 * filled. selectedId chooses the layout and marks the active row, compared with the company id for
 * companies and with the row position for environments. A row named Custom becomes an editable URL
 * field that writes the edited address, with an /api/ suffix, back into its Environment.
 */
package com.bravimex.bravimex.ui.login.teams;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.Environment;
import com.bravimex.bravimex.ui.custom.PBSimpleTextWatcher;
import com.bravimex.bravimex.ui.login.EnvListCallback;

import java.util.ArrayList;
import java.util.List;

public class TeamsListAdapter extends RecyclerView.Adapter<TeamsListAdapter.TeamHolder> {

    private List<Company> companyList = new ArrayList<>();

    private List<Environment> environments = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * -1 means no selection and picks the plain item layout, while any other value picks the
     * choose layout.
     */
    private int selectedId = -1;

    private TeamsListCallback teamsListCallback;

    private EnvListCallback envListCallback;

    private static final String API = "/api/";

    private static final String HTTPS = "https://";

    /**
     * Company mode with an active company marked.
     */
    public TeamsListAdapter(int selectedId, TeamsListCallback teamsListCallback) {
        this.selectedId = selectedId;
        this.teamsListCallback = teamsListCallback;
    }

    /**
     * Environment mode: a non-null envListCallback makes getItemCount count environments.
     */
    public TeamsListAdapter(EnvListCallback envListCallback, int selectedId) {
        this.envListCallback = envListCallback;
        this.selectedId = selectedId;
    }

    /**
     * Company mode with no selection, so rows only get a tap handler.
     */
    TeamsListAdapter(TeamsListCallback teamsListCallback) {
        this.teamsListCallback = teamsListCallback;
    }

    public void setCompanyList(List<Company> companyList) {
        this.companyList = companyList;
        notifyDataSetChanged();
    }

    public void setEnvironments(List<Environment> environments) {
        this.environments = environments;
        notifyDataSetChanged();
    }

    @Override
    public TeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for later rows.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(selectedId == -1 ? R.layout.pb_team_list_item : R.layout.pb_team_list_item_choose,
                                     parent,
                                     false);
        return new TeamHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamHolder holder, int position) {
        if (!companyList.isEmpty()) {
            //Companies list
            Company company = companyList.get(position);
            holder.name.setText(company.name);
            holder.subDomain.setText(holder.itemView.getResources().getString(R.string.pb_team_domain, company.subdomain));
            holder.itemView.setOnClickListener(v -> teamsListCallback.onCompanySelected(company));
            if (holder.imgActive == null)
                return;
            holder.subDomain.setText(HTTPS + holder.subDomain.getText());
            holder.imgActive.setVisibility(selectedId == company.id ? View.VISIBLE : View.GONE);
        } else if (!environments.isEmpty()) {
            //Take environments
            Environment environment = environments.get(position);
            holder.name.setText(environment.getName());
            // Only the Custom row in a layout with an input field shows an editable URL, and other
            // environments show their URL as read-only text.
            if ("Custom".equals(environment.getName()) && holder.urlInput != null) {
                holder.subDomain.setVisibility(View.GONE);
                holder.urlInput.setVisibility(View.VISIBLE);
                // Every /api/ occurrence is removed for display, and the cursor is put at the end
                // of the text.
                holder.urlInput.setText(environment.getUrl().replace(API, ""));
                holder.urlInput.setSelection(holder.urlInput.getText().length());
                holder.urlInput.addTextChangedListener(new PBSimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        String newUrl = holder.urlInput.getText().toString();
                        // The suffix is added only when missing: typed "host" is saved as
                        // "host/api/", while "host/api/" is saved unchanged.
                        newUrl = newUrl.endsWith(API) ? newUrl : newUrl + API;
                        environment.setUrl(newUrl);
                    }
                });
            } else {
                holder.subDomain.setText(environment.getUrl().replace(API, ""));
                holder.subDomain.setVisibility(View.VISIBLE);
                if (holder.urlInput != null)
                    holder.urlInput.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> envListCallback.onEnvironmentSelected(environment));
            if (holder.imgActive == null)
                return;
            // Environments are marked by row position, not by any id.
            holder.imgActive.setVisibility(selectedId == position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (envListCallback == null ? companyList : environments).size();
    }

    /**
     * Holds one row's views. imgActive and urlInput exist only in some layouts and may be null
     * after binding.
     */
    static class TeamHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_team_name)
        TextView name;

        @BindView(R.id.pb_team_domain)
        TextView subDomain;

        @BindView(R.id.pb_team_active)
        ImageView imgActive;

        @BindView(R.id.pb_environment_input)
        EditText urlInput;

        TeamHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
