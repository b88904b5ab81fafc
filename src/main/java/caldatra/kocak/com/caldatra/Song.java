package caldatra.kocak.com.caldatra;

import android.content.Context;
import android.view.View;

/**
 * A sound player like Animal. SongActivity keeps one and stops it when the user leaves.
 */
public abstract class Song extends AbstractEducator
{
    public Song(Context context, View button) {
        super(context, button);
    }
}
