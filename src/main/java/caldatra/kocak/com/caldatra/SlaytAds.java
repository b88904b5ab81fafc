/*
 * Builds a full-banner AdMob view inside a given layout and requests an ad, starting in the
 * constructor. An AsyncTask posts the setup to runOnUiThread, where the AdView is created with its
 * own unit id, added to the layout and loaded.
 */
package caldatra.kocak.com.caldatra;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SlaytAds extends
        Activity {

    AsyncTask aTask;
    AdRequest request;
    AdView adView;
    LinearLayout banner;
    Activity act;

    public SlaytAds(Activity act, LinearLayout banner)
    {
        this.act = act;
        this.banner = banner;
        aTask = new AdMob().execute();
    }

    private class AdMob extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... aurl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView = new AdView(act);

                    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
                    // FULL_BANNER asks for a wider ad slot than the BANNER size, so the container
                    // needs room for it.
                    adView.setAdSize(AdSize.FULL_BANNER);
                    banner.addView(adView);

                    request = new AdRequest.Builder().build();
                    adView.loadAd(request);

                }
            });
            return null;
        }

    }
}
