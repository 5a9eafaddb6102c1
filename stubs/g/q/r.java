// Stand-in for the shrunk list helper g.q.r that DBManager calls.
package g.q;

import java.util.Collections;
import java.util.List;

public final class r {
    private r() {
    }

    /**
     * Reverses the list in place.
     */
    public static void s(List<?> list) {
        Collections.reverse(list);
    }
}
