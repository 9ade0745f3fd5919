// Stand-in for commons-io FilenameUtils: the system and other name separators and isSystemWindows, as commons-io defines them.
package s.a.a.a;

import java.io.File;

public class b {
    /** SYSTEM_SEPARATOR */
    public static final char a = File.separatorChar;
    /** OTHER_SEPARATOR */
    public static final char b = a == '\\' ? '/' : '\\';

    /** isSystemWindows */
    public static boolean a() {
        return a == '\\';
    }
}
