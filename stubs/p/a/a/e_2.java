// Stand-in for AudioWife's pause button: runs the pause listeners.
package p.a.a;

import android.view.View;

public class e_2 implements View.OnClickListener {
    public final a player;

    public e_2(a player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        for (View.OnClickListener listener : player.j) {
            listener.onClick(view);
        }
    }
}
