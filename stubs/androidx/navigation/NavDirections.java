// Stand-in for AndroidX Navigation NavDirections: an action (or destination) id with its arguments.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
