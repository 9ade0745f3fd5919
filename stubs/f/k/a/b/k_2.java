// Stand-in for Jackson's JsonProcessingException under its short name.
package f.k.a.b;

import com.fasterxml.jackson.core.JsonProcessingException;

public class k_2 extends JsonProcessingException {
    public k_2(Throwable cause) {
        super(cause);
    }
}
