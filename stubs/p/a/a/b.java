// Stand-in for AudioWife's own play listener.
package p.a.a;

import android.view.View;

public class b implements View.OnClickListener {
    public final a player;

    public b(a player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.play();
    }
}
