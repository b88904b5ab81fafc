/*
 * Runs the main screen: a grid of animal buttons whose backgrounds are decoded from image
 * resources at creation, with a banner ad below them. Each tap goes through imgBtnAnimalClick to
 * playAnimal, which stops the previous Animal held in educ, creates a new one for the tapped
 * button and plays it. It also counts the tap, so that full-screen ads are requested on some taps.
 * The back key and the exit menu item both open a confirmation dialog that stops playback before
 * finishing, and onDestroy stops any sound still playing.
 */
package caldatra.kocak.com.caldatra;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SongActivity extends AppCompatActivity {

    Song song;
    AbstractEducator educ;

    /**
     * Number of animal taps since this activity was created. It only grows, and it decides when an
     * interstitial is requested.
     */
    int ClickCounter = 0;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_song);

        loadAnimals();

        // The BannerAds object is not kept, because its constructor starts loading the banner into
        // the Banner_Layout container by itself.
        new BannerAds(this, findViewById(R.id.Banner_Layout));
    }

    private void loadAds()
    {
        // A new InterstitialAd is made on every call, and onAdLoaded shows it as soon as the
        // request succeeds, so the ad appears a moment after the tap. A failed load shows nothing.
        final InterstitialAd slaytAds = new InterstitialAd(this);
        slaytAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ");
        AdRequest adRequest = new AdRequest.Builder().build();
        slaytAds.loadAd(adRequest);

        slaytAds.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

                slaytAds.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        // Releases the current player, so a sound still playing does not outlive the screen.
        if(educ != null)
            educ.Stop();
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void loadAnimals() {
        // Pairs each animal button with its picture. These are the same 22 ids that Animal.Play
        // switches on, so every pictured button has a sound.
        loadViewBackground(findViewById(R.id.btnCow), R.drawable.cow);
        loadViewBackground(findViewById(R.id.btnGoat), R.drawable.goat);
        loadViewBackground(findViewById(R.id.btnCat), R.drawable.cat);
        loadViewBackground(findViewById(R.id.btnBird), R.drawable.bird);
        loadViewBackground(findViewById(R.id.btnDog), R.drawable.dog);
        loadViewBackground(findViewById(R.id.btnDolphin), R.drawable.dolphin);
        loadViewBackground(findViewById(R.id.btnTurkey), R.drawable.hindi);
        loadViewBackground(findViewById(R.id.btnDonkey), R.drawable.donkey);
        loadViewBackground(findViewById(R.id.btnChicken), R.drawable.chicken);
        loadViewBackground(findViewById(R.id.btnMaleChicken), R.drawable.malechicken);
        loadViewBackground(findViewById(R.id.btnBee), R.drawable.bee);
        loadViewBackground(findViewById(R.id.btnCircir), R.drawable.circir);
        loadViewBackground(findViewById(R.id.btnLion), R.drawable.lion);
        loadViewBackground(findViewById(R.id.btnFrog), R.drawable.frog);
        loadViewBackground(findViewById(R.id.btnCrocodile), R.drawable.crocodile);
        loadViewBackground(findViewById(R.id.btnWolve), R.drawable.wolve);
        loadViewBackground(findViewById(R.id.btnDuck), R.drawable.duck);
        loadViewBackground(findViewById(R.id.btnSnake), R.drawable.snake);
        loadViewBackground(findViewById(R.id.btnDeer), R.drawable.deer);
        loadViewBackground(findViewById(R.id.btnElephant), R.drawable.elephant);
        loadViewBackground(findViewById(R.id.btnSheep), R.drawable.sheep);
        loadViewBackground(findViewById(R.id.btnCrow), R.drawable.crow);

    }

    // Decodes the image resource and sets it as the view's background
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void loadViewBackground(View bgimg, int id)
    {
        InputStream stream = getResources().openRawResource(id);
        Bitmap background = BitmapFactory.decodeStream(stream);
        try {
            stream.close();
        } catch (IOException e) {
            // The bitmap is already decoded, so a failed close changes nothing here.
        }
        // Wrapping the bitmap with the resources gives it the display density. setBackground needs
        // API 16, which is why this method and loadAnimals carry the JELLY_BEAN annotation.
        Drawable bg = new BitmapDrawable(getResources(), background);
        bgimg.setBackground(bg);
    }

    /**
     * Entry point for an animal tap. It only forwards the view, whose id selects the sound in
     * Animal.Play.
     */
    public void imgBtnAnimalClick(View v)
    {
        playAnimal(v);
    }

    private void playAnimal(View animalButton)
    {
        // Stopping the old helper first releases its MediaPlayer, so only one sound plays at a
        // time. The old button's animation then stops at its next end, because IsPlaying turns
        // false.
        if(educ != null)
            educ.Stop();

        educ = new Animal(this, animalButton);
        educ.Play();

        ClickCounter++;

        if(isTimeToShowSlaytAds())
            loadAds();
    }

    private boolean isTimeToShowSlaytAds()
    {
        // True on the second tap and on every multiple of 8. Taps 2, 8, 16, 24 and so on request
        // an interstitial, while taps 1 and 3 through 7 do not.
        return ClickCounter == 2 || (ClickCounter % 8 == 0);
    }

    private void showAbout()
    {
        // Shows a one-button dialog with the app name, the icon and a fixed text. OK only
        // dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);

        builder.setMessage("Animal Sounds V1.1 2017\r\n\r\ndeveloper@mail.example");

        builder.setIcon(R.mipmap.ic_launcher);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void exit()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);

        builder.setMessage("Are you sure you want to leave?");

        builder.setIcon(R.mipmap.ic_launcher);

        // Confirming stops both players before finish, so no sound keeps playing after the
        // activity closes. Each one is null-checked because it may never have been set.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if(song != null)
                    song.Stop();
                if(educ != null)
                    educ.Stop();
                finish();
            }
        });

        // No only closes the dialog and leaves playback as it is.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it asks for confirmation through exit.
        exit();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returning true marks exit and about as handled, while any other item goes to the
        // superclass.
        int id = item.getItemId();

        if (id == R.id.action_exit)
            exit();
        else if (id == R.id.action_about)
            showAbout();
        else
            return super.onOptionsItemSelected(item);

        return true;
    }
}
