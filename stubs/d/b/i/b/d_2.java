// Stand-in for AnyThink's splash dismiss info (shrunk name d.b.i.b.d_2).
package d.b.i.b;

public class d_2 {
}
