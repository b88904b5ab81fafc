/*
 * Builds a banner-size AdMob view inside a given layout and requests an ad for it, starting as
 * soon as the object is constructed. The constructor keeps the host activity and layout, then runs
 * an AsyncTask. Its background step only hands the view setup to runOnUiThread, where the AdView
 * is created, added to the layout and loaded.
 */
package caldatra.kocak.com.caldatra;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAds extends Activity {

    AsyncTask aTask;
    AdRequest request;
    AdView adView;
    LinearLayout banner;
    Activity act;

    public BannerAds(Activity act, LinearLayout banner)
    {
        this.act = act;
        this.banner = banner;
        aTask = new AdMob().execute();
    }

    private class AdMob extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... aurl) {
            // Views must be created and changed on the UI thread, so the background method does
            // nothing but post this block and return null.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView = new AdView(act);

                    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    adView.setAdSize(AdSize.BANNER);
                    banner.addView(adView);

                    request = new AdRequest.Builder().build();
                    adView.loadAd(request);

                }
            });
            return null;
        }

    }
}
