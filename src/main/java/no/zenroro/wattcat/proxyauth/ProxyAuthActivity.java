package no.zenroro.wattcat.proxyauth;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.proxy_auth_title);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        TextView text = new TextView(this);
        text.setText(R.string.proxy_auth_text);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, padding, 0, padding);
        layout.addView(text);

        Button retry = new Button(this);
        retry.setId(R.id.proxy_auth_retry);
        retry.setText(R.string.proxy_auth_retry);
        retry.setOnClickListener(view -> {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        });
        layout.addView(retry);

        setContentView(layout);
    }
}
