/*
 * Five fixed labels. As a source-retained StringDef, the annotation is checked only by lint and
 * leaves nothing in the compiled class, so any string still passes at runtime.
 */
package com.bravimex.bravimex.sdk.constants;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names of the environments offered by the login screen's environment chooser.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({EnvName.PRODUCTION, EnvName.STAGE, EnvName.STAGE_EUROPE, EnvName.DEVELOPMENT,
        EnvName.CUSTOM})
public @interface EnvName {
    String PRODUCTION = "Production";
    String STAGE = "Stage";
    String STAGE_EUROPE = "Stage Europe";
    String DEVELOPMENT = "Development";
    String CUSTOM = "Custom";
}
