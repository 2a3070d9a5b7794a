/*
 * Shows the first-run agreement. The agree button does nothing but show a hint until the box is
 * ticked. After that it records consent in AppPreferences, opens MainActivity and closes itself.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.galtanix.master.R;
import com.galtanix.master.app.AppPreferences;

/**
 * First-run agreement. Agreeing needs the box ticked; it stores "clone_agreement" and opens the
 * main screen.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        final CheckBox agreeCheck = (CheckBox) findViewById(R.id.agreement_agree_check);
        findViewById(R.id.agreement_agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box leaves the preference unwritten and keeps this screen open, so
                // the user can tick it and tap again.
                if (!agreeCheck.isChecked()) {
                    Toast.makeText(AgreementActivity.this, R.string.declaration_uncheck_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag is written before MainActivity starts.
                AppPreferences.getInstance().putBoolean("clone_agreement", true);
                startActivity(new Intent(AgreementActivity.this, MainActivity.class));
                // Finishing here keeps the agreement out of the back stack, so Back from the main
                // screen does not return to it.
                finish();
            }
        });
    }
}
