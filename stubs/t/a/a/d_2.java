// Stand-in for EasyPermissions' PermissionRequest: the permissions and request code.
package t.a.a;

public class d_2 {
    public final t.a.a.i.e_2 helper;
    public final String[] perms;
    public final int requestCode;

    /**
     * Rationale, button texts and theme are dropped in this stub; EasyPermissions keeps them for
     * its rationale dialog.
     */
    public d_2(t.a.a.i.e_2 helper, String[] perms, int requestCode, String rationale, String positiveText,
               String negativeText, int theme, Object unused) {
        this.helper = helper;
        this.perms = perms;
        this.requestCode = requestCode;
    }
}
