// Stand-in for AudioWife's own pause listener.
package p.a.a;

import android.view.View;

public class d_2 implements View.OnClickListener {
    public final a player;

    public d_2(a player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.b();
    }
}
