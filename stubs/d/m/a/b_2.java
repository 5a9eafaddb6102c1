// Stand-in for the wheel picker's adapter (shrunk name d.m.a.b_2): the values a picker shows by index.
package d.m.a;

public interface b_2 {
    int getPosition(String value);

    int getMaxIndex();

    int getMinIndex();

    String getTextWithMaximumLength();

    String getValue(int index);
}
