/*
 * Callback that hands an environment picked in a chooser back to its caller.
 */
package com.bravimex.bravimex.ui.login;

import com.bravimex.bravimex.sdk.models.Environment;

public interface EnvListCallback {
    void onEnvironmentSelected(Environment environment);
}
