/*
 * Lays out the proxy notice and wires its one retry button. No network call happens here, because
 * retry only starts the dashboard again.
 */
package no.zenroro.wattcat.proxyauth;

import android.content.Intent;
import android.os.Bundle;

import f.f_2;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.dashboard.DashboardActivity;

/**
 * Shown when the network answered the vehicle list with 407 (proxy authentication required): it
 * tells the user to sign in to the network's proxy and offers to try again, which reopens the
 * dashboard.
 */
public class ProxyAuthActivity extends f_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_auth);
        findViewById(R.id.proxy_auth_retry).setOnClickListener(view -> {
            startActivity(new Intent(this, DashboardActivity.class));
            // Finishing removes this screen from the back stack, so Back from the dashboard does
            // not return here.
            finish();
        });
    }
}
