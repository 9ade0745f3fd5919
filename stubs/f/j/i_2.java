// Stand-in for Facebook SDK FacebookException: the error of a failed login.
package f.j;

public class i_2 extends RuntimeException {
    public i_2(String message) {
        super(message);
    }
}
