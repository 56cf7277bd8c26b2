/*
 * Wraps the companies list passed to the constructor, and the getter returns that same list rather
 * than a copy.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.bravimex.bravimex.sdk.models.Company;

import java.util.List;

public class UserCompaniesResponse {

    private List<Company> companies;

    public UserCompaniesResponse(List<Company> companies) {
        this.companies = companies;
    }

    public List<Company> getCompanies() {
        return companies;
    }
}
