// Stand-in for Glide's CenterCrop transformation (short name).
package f.e.a.l.w.c;

public class i_2 {
}
