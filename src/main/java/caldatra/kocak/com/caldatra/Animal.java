/*
 * Plays the sound that matches the tapped button's id and keeps a vibrate animation running on
 * that button while the sound plays. Play first releases any earlier player, then picks a raw
 * resource by id and starts it along with the animation. The class listens to its own animation.
 * Each time the animation ends, it is restarted while IsPlaying still reports true, so the shaking
 * stops shortly after the sound ends or Stop is called.
 */
package caldatra.kocak.com.caldatra;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class Animal extends AbstractEducator implements Animation.AnimationListener
{
    public Animal(Context context, View button) {
        super(context, button);
    }

    @Override
    public void Play() {
        // Releases any player this object already holds, so a second Play on the same object does
        // not leave an earlier MediaPlayer running.
        super.Stop();

        // Maps each button id to its raw sound. An id not listed here leaves player null, so
        // nothing plays or animates. The null check below also covers MediaPlayer.create returning
        // null when it cannot prepare the resource.
        switch (button.getId())
        {
            case R.id.btnBird:
                player = MediaPlayer.create(context, R.raw.bird);
                break;
            case R.id.btnDog:
                player = MediaPlayer.create(context, R.raw.dog);
                break;
            case R.id.btnCat:
                player = MediaPlayer.create(context, R.raw.cat);
                break;
            case R.id.btnDonkey:
                player = MediaPlayer.create(context, R.raw.donkey);
                break;
            case R.id.btnChicken:
                player = MediaPlayer.create(context, R.raw.chicken);
                break;
            case R.id.btnMaleChicken:
                player = MediaPlayer.create(context, R.raw.malechicken);
                break;
            case R.id.btnBee:
                player = MediaPlayer.create(context, R.raw.bee);
                break;
            case R.id.btnCircir:
                player = MediaPlayer.create(context, R.raw.circir);
                break;
            case R.id.btnCow:
                player = MediaPlayer.create(context, R.raw.cow);
                break;
            case R.id.btnTurkey:
                player = MediaPlayer.create(context, R.raw.turkey);
                break;
            case R.id.btnLion:
                player = MediaPlayer.create(context, R.raw.lion);
                break;
            case R.id.btnDolphin:
                player = MediaPlayer.create(context, R.raw.dolphin);
                break;
            case R.id.btnGoat:
                player = MediaPlayer.create(context, R.raw.goat);
                break;
            case R.id.btnFrog:
                player = MediaPlayer.create(context, R.raw.frog);
                break;
            case R.id.btnCrocodile:
                player = MediaPlayer.create(context, R.raw.crocodile);
                break;
            case R.id.btnWolve:
                player = MediaPlayer.create(context, R.raw.wolve);
                break;
            case R.id.btnDuck:
                player = MediaPlayer.create(context, R.raw.duck);
                break;
            case R.id.btnSnake:
                player = MediaPlayer.create(context, R.raw.snake);
                break;
            case R.id.btnDeer:
                player = MediaPlayer.create(context, R.raw.deer);
                break;
            case R.id.btnSheep:
                player = MediaPlayer.create(context, R.raw.sheep);
                break;
            case R.id.btnElephant:
                player = MediaPlayer.create(context, R.raw.elephant);
                break;
            case R.id.btnCrow:
                player = MediaPlayer.create(context, R.raw.crow);
                break;
        }

        if(player != null)
        {
            player.start();

            // The animation is loaded afresh on each Play and stored through SetAnimation, because
            // DoAnimation in onAnimationEnd replays that stored animation on the same button.
            anim = AnimationUtils.loadAnimation(context, R.anim.vibrate);
            anim.setAnimationListener(this);
            super.SetAnimation(anim);

            button.startAnimation(anim);
        }
    }

    @Override
    public void Stop()
    {
        super.Stop();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Loops the animation for as long as the sound lasts. For example, a sound longer than one
        // vibrate run gets the animation restarted at each end until the player finishes or is
        // stopped, at which point the next end lets it rest.
        if (IsPlaying())
            super.DoAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
