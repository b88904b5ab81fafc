/*
 * Acts only as a launch step. On creation it opens SongActivity in a new task that clears the
 * existing one, then finishes itself so the back key never returns to it.
 */
package caldatra.kocak.com.caldatra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startSongs();
    }

    private void startSongs() {
        Intent intent = new Intent(this, SongActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
