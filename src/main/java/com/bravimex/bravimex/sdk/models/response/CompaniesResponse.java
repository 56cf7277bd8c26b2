/*
 * Exposes a companies list through a getter only, and nothing in this class assigns it.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.bravimex.bravimex.sdk.models.Company;

import java.util.List;

public class CompaniesResponse {
    private List<Company> companies;

    public List<Company> getCompanies() {
        return companies;
    }
}
