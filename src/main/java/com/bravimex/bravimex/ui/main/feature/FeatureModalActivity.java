/*
 * Shows the feature name carried in its launch intent, and closes when the dismiss button is
 * tapped. show() puts the name into the intent and onCreate reads it back under the same key.
 */
package com.bravimex.bravimex.ui.main.feature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.utils.constants.FeatureType;

/**
 * Announces a new feature, named by its FeatureType, until the user dismisses it.
 */
public class FeatureModalActivity extends PBBaseActivity {

    private static final String ARG_FEATURE = "arg:feature";

    @BindView(R.id.pb_feature_name)
    TextView featureName;
    @BindView(R.id.pb_feature_dismiss)
    Button dismissButton;

    /**
     * Stores the FeatureType string under ARG_FEATURE, the same key onCreate reads.
     */
    public static void show(Activity activity, @FeatureType String feature) {
        Intent intent = new Intent(activity, FeatureModalActivity.class);
        intent.putExtra(ARG_FEATURE, feature);
        activity.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_feature_modal;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and setText shows null as empty
        // text.
        featureName.setText(getIntent().getStringExtra(ARG_FEATURE));
        dismissButton.setOnClickListener(v -> finish());
    }
}
