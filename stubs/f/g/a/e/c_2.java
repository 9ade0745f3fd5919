// Stand-in for MaterialAboutLibrary's item click action (short name): a() runs it.
package f.g.a.e;

public interface c_2 {
    void a();
}
