// Stand-in for Facebook SDK CallbackManager: the type of the activity's callback manager field.
package f.j;

public interface e_2 {
}
