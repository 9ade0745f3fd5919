// Stand-in for AndroidX NavController: reads the graph (an xml resource), keeps the back stack h, shows each destination's fragment in the host and tells the listeners l.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d.x.f_2;

import org.xmlpull.v1.XmlPullParser;

public class NavController {

    public interface OnDestinationChangedListener {
        void a(NavController controller, NavDestination destination, Bundle arguments);
    }

    public final ArrayDeque<f_2> h = new ArrayDeque<>();
    /**
     * Adding a listener here does not call it, whereas AndroidX addOnDestinationChangedListener
     * calls it at once with the current destination.
     */
    public final List<OnDestinationChangedListener> l = new ArrayList<>();

    private final Fragment host;
    private final int containerId;
    private final Map<Integer, NavDestination> destinations = new HashMap<>();

    public NavController(Fragment host, int containerId, int graphId) {
        this.host = host;
        this.containerId = containerId;
        int start = 0;
        NavDestination current = null;
        try (XmlResourceParser parser = host.getResources().getXml(graphId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "navigation":
                        start = reference(parser, "startDestination");
                        break;
                    case "fragment":
                        current = new NavDestination(reference(parser, "id"),
                                parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name"));
                        destinations.put(current.id, current);
                        break;
                    case "action":
                        // Only an action's id and destination are read, so popUpTo and other
                        // action options are ignored, unlike AndroidX.
                        current.actions.put(reference(parser, "id"), reference(parser, "destination"));
                        break;
                    default:
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
        show(destinations.get(start), null);
    }

    private static int reference(AttributeSet attributes, String name) {
        for (int i = 0; i < attributes.getAttributeCount(); i++) {
            if (name.equals(attributes.getAttributeName(i))) {
                return attributes.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    public NavDestination getCurrentDestination() {
        return h.isEmpty() ? null : h.peekLast().b_3;
    }

    /** navigate(directions) */
    public void e(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    public void navigate(NavDirections directions) {
        e(directions);
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    /** An action of the current destination, or a destination id. */
    public void navigate(int resId, Bundle arguments) {
        NavDestination current = getCurrentDestination();
        Integer target = current != null ? current.actions.get(resId) : null;
        NavDestination destination = destinations.get(target != null ? target : resId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination "
                    + host.getResources().getResourceName(resId) + " cannot be found from the current destination");
        }
        show(destination, arguments);
    }

    /** navigateUp: false when the start destination is the only one left */
    public boolean f() {
        if (h.size() <= 1) {
            return false;
        }
        h.removeLast();
        // A new fragment is made for the previous destination, so its earlier instance and state
        // are lost; AndroidX pops back to the kept instance.
        f_2 entry = h.removeLast();
        show(entry.b_3, entry.c);
        return true;
    }

    private void show(NavDestination destination, Bundle arguments) {
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination.className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the fragment of " + destination.className, e);
        }
        fragment.setArguments(arguments);
        host.getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        h.add(new f_2(destination, arguments));
        for (OnDestinationChangedListener listener : new ArrayList<>(l)) {
            listener.a(this, destination, arguments);
        }
    }
}
