/*
 * Receives the Company a user picks from a teams list.
 */
package com.bravimex.bravimex.ui.login.teams;

import com.bravimex.bravimex.sdk.models.Company;

public interface TeamsListCallback {
    void onCompanySelected(Company company);
}
