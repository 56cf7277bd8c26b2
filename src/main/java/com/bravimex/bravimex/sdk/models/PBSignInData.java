package com.bravimex.bravimex.sdk.models;

/**
 * What the sign-in screens have learned so far (email, company, sub-domain), shared between them
 * for the length of the process.
 */
public class PBSignInData {

    /**
     * There is one instance for the whole process. It is never reset here, so values from an
     * abandoned sign-in stay until they are overwritten.
     */
    private static PBSignInData instance;

    private String emailAddress;
    /**
     * This is an int, so "no company" is 0, never null.
     */
    private int companyId;
    private String subDomain;

    /**
     * Synchronized, so two threads calling it first cannot create two instances.
     */
    public static synchronized PBSignInData getInstance() {
        if (instance == null) {
            instance = new PBSignInData();
        }
        return instance;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * 0 until a company is chosen.
     */
    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public void setSubDomain(String subDomain) {
        this.subDomain = subDomain;
    }
}
