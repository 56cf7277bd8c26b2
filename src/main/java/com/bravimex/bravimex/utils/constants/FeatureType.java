package com.bravimex.bravimex.utils.constants;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names of new features announced once to the user. Each name is also the preference key that
 * records it as shown (see PBPreferences.hasShownFeature).
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({})
public @interface FeatureType {
}
