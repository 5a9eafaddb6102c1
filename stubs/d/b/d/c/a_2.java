// Stand-in for AnyThink's ad info (shrunk name d.b.d.c.a_2), passed to the ad listeners of a shown ad.
package d.b.d.c;

public class a_2 {
}
