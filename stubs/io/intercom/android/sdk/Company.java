// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk-base): the served 9.1.0 and
// 10.6.0 need resources of libraries not served here (flexbox) or not in this app
// (constraintlayout, Intercom's composer), so their resources do not link. A company of the user,
// for UserAttributes.
package io.intercom.android.sdk;

public class Company {

    private final String name;
    private final String companyId;

    private Company(Builder builder) {
        name = builder.name;
        companyId = builder.companyId;
    }

    @Override
    public String toString() {
        return "Company{companyId=" + companyId + ", name=" + name + "}";
    }

    public static class Builder {

        private String name;
        private String companyId;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Company build() {
            return new Company(this);
        }
    }
}
