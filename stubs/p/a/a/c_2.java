// Stand-in for AudioWife's play button: runs the play listeners.
package p.a.a;

import android.view.View;

public class c_2 implements View.OnClickListener {
    public final a player;

    public c_2(a player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        for (View.OnClickListener listener : player.i) {
            listener.onClick(view);
        }
    }
}
