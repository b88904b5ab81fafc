/*
 * Holds the shared state for a helper that plays a sound for one button: the context used to
 * create a MediaPlayer, the player itself, and an animation run on that button. Subclasses fill in
 * the player in Play. Stop and IsPlaying work on whatever player is current, and IsPlaying returns
 * false when there is none.
 */
package caldatra.kocak.com.caldatra;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;

public abstract class AbstractEducator
{
    protected Context context;
    protected MediaPlayer player;
    protected Animation anim;
    protected View button;

    public AbstractEducator(Context context, View button) {
        this.context = context;
        this.button = button;
    }

    public boolean IsPlaying() {
        return (player != null) && (player.isPlaying());
    }

    public void Stop(){
        if(player != null) {
            if(player.isPlaying())
                player.stop();
            player.release();
        }
        player = null;
    }

    public abstract void Play();

    protected void SetAnimation(Animation animation) {
        this.anim = animation;
    }

    protected void DoAnimation(){
        button.startAnimation(anim);
    }
}
