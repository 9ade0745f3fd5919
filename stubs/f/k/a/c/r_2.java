// Stand-in for Jackson's ObjectMapper under its short name: Jackson's own mapper, g is writeValueAsString.
package f.k.a.c;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class r_2 extends ObjectMapper {

    public String g(Object value) throws f.k.a.b.k_2 {
        try {
            return writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new f.k.a.b.k_2(e);
        }
    }
}
