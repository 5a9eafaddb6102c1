// Stand-in for the event-bus subscriber annotation (shrunk name d.k.a.h_2): marks the methods
// BusHelper dispatches events to.
package d.k.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface h_2 {
}
