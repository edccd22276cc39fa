/*
 * Entry screen for incoming deep links. It logs the open, passes the launch intent to
 * DeepLinkHelper, starts ContainerActivity, and then finishes itself so it is removed from the
 * back stack.
 */
package com.bellavio.aeon.customer.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.AppLogger;

public class DeepLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.error(this, "Open deep link");
        DeepLinkHelper.getData(getIntent());
        startActivity(new Intent(this, ContainerActivity.class));
        finish();
    }
}
