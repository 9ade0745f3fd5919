// Stand-in for AudioWife's seek bar listener: a drag seeks.
package p.a.a;

import android.widget.SeekBar;

public class f_2 implements SeekBar.OnSeekBarChangeListener {
    public final a player;

    public f_2(a player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            player.b.seekTo(progress);
            player.e(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
