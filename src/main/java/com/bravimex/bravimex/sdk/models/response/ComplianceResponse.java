/*
 * Error response tagged with the share network it concerns, optionally carrying a Compliance
 * result.
 */
package com.bravimex.bravimex.sdk.models.response;

import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.Compliance;

public class ComplianceResponse extends ErrorResponse {

    /**
     * Leaves compliance null, while the three-argument constructor also sets it.
     */
    public ComplianceResponse(int error, @ShareNetwork int network) {
        super(error);
        this.network = network;
    }

    public ComplianceResponse(int error, @ShareNetwork int network, Compliance compliance) {
        super(error);
        this.network = network;
        this.compliance = compliance;
    }

    @ShareNetwork
    public int network;
    public Compliance compliance;

}
