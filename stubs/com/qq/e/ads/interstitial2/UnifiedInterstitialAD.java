// Stand-in for the GDT ad SDK (com.qq.e, not served): an interstitial; show() puts a placeholder over the activity until tapped.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    private boolean used;

    public int getECPM() { return -1; }

    public String getECPMLevel() { return ""; }

    public int getAdPatternType() { return 0; }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    public boolean isValid() { return !used; }

    public void show(Activity activity) {
        if (used) return;
        used = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFF90CAF9);
        ad.setOnClickListener(v -> content.removeView(ad));
        content.addView(ad, -1, -1);
    }

    /**
     * Empty here, while the GDT SDK reports the bidding result to its ad server.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() { used = true; }
}
