// Stand-in for AnyThink's ad error (shrunk name d.b.d.c.n).
package d.b.d.c;

public class n {
    private final String message;

    public n(String message) {
        this.message = message;
    }

    /**
     * The error's full description.
     */
    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
