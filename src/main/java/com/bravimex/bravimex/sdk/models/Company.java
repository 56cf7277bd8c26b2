/*
 * Company entries that sort by name through compareTo. All four fields are final, so an instance
 * never changes after construction.
 */
package com.bravimex.bravimex.sdk.models;

/**
 * The class represents company
 */

public class Company implements Comparable<Company>{
    final public int id;
    final public String name;
    final public String logo;
    final public String subdomain;

    public Company(int id, String name, String logo, String subdomain) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.subdomain = subdomain;
    }

    /**
     * Uses case-sensitive String order, so "Zeta" sorts before "alpha". Equal names compare as 0
     * whatever the ids, so sorted sets keep only one of them. A null name throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Company company) {
        return name.compareTo(company.name);
    }
}
