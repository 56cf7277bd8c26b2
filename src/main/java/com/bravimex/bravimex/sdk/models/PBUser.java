package com.bravimex.bravimex.sdk.models;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user, filled by Gson from the sign-in answer and stored by PBUserDao in the "user"
 * table. companies is stored as JSON (PBTypeConverters), nps as its user id in user_userId, and
 * roleName is not stored.
 */
@Entity(tableName = "user")
public class PBUser {

    /**
     * The JSON id is the primary key, stored in column userId, so the table holds at most one row
     * per user id.
     */
    @PrimaryKey
    @ColumnInfo(name = "userId")
    @SerializedName("id")
    private int id;
    /**
     * This is the company the session belongs to. getCompany() looks up its name in companies by
     * this id.
     */
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("username")
    private String username;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("picture")
    private String picture;
    @SerializedName("companies")
    private List<Company> companies;
    @SerializedName("timezone")
    private String timezone;
    /**
     * 2 and 4 are the admin roles.
     */
    @SerializedName("role")
    private int role;
    @Ignore
    @SerializedName("role_name")
    private String roleName;
    /**
     * With the prefix, Nps.userId becomes column user_userId. A null nps stores a null column, and
     * Room reads an all-null embedded object back as null.
     */
    @Embedded(prefix = "user_")
    @SerializedName("nps")
    private Nps nps;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRoleName() {
        return roleName;
    }

    public Nps getNps() {
        return nps;
    }

    public void setNps(Nps nps) {
        this.nps = nps;
    }

    /**
     * The name of the company the user is signed in to (the one whose id is companyId), or null
     * when the companies list does not hold it.
     */
    public String getCompany() {
        // Without this check, a user with no companies key would throw here.
        if (companies != null) {
            for (Company company : companies) {
                // The first match wins if the list holds the id twice. A company missing from the
                // list falls through to null.
                if (company.id == companyId) {
                    return company.name;
                }
            }
        }
        return null;
    }
}
