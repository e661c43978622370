/*
 * Holds two fixed lists of packed int color values and maps any string to one entry of the first
 * list, so the same string always yields the same value.
 */
package unnamed;

import java.util.ArrayList;

public class ColorPalette {
    /**
     * Filled once in the static initializer with 19 entries. The list is mutable and shared, so
     * adding or removing entries changes every later pickColor result.
     */
    public static final ArrayList primaryColors;
    /**
     * Built in the same way as primaryColors and also holds 19 entries.
     */
    public static final ArrayList secondaryColors;

    static {
        ArrayList arrayList = new ArrayList();
        primaryColors = arrayList;
        arrayList.add(-769226);
        arrayList.add(-1499549);
        arrayList.add(-6543440);
        arrayList.add(-10011977);
        arrayList.add(-12627531);
        arrayList.add(-14575885);
        arrayList.add(-16537100);
        arrayList.add(-16728876);
        arrayList.add(-16738680);
        arrayList.add(-11751600);
        arrayList.add(-7617718);
        arrayList.add(-3285959);
        arrayList.add(-5317);
        arrayList.add(-16121);
        arrayList.add(-26624);
        arrayList.add(-43230);
        arrayList.add(-8825528);
        arrayList.add(-6381922);
        arrayList.add(-10453621);
        ArrayList arrayList2 = new ArrayList();
        secondaryColors = arrayList2;
        arrayList2.add(-2937041);
        arrayList2.add(-4056997);
        arrayList2.add(-8708190);
        arrayList2.add(-11457112);
        arrayList2.add(-13615201);
        arrayList2.add(-15108398);
        arrayList2.add(-16611119);
        arrayList2.add(-16738393);
        arrayList2.add(-16746133);
        arrayList2.add(-13070788);
        arrayList2.add(-9920712);
        arrayList2.add(-5262293);
        arrayList2.add(-278483);
        arrayList2.add(-24576);
        arrayList2.add(-689152);
        arrayList2.add(-1684967);
        arrayList2.add(-10665929);
        arrayList2.add(-10395295);
        arrayList2.add(-12232092);
    }

    /**
     * Index example: a hash of -40 gives -40 % 19 = -2, and abs gives 2, so the third entry is
     * returned. A null string throws NullPointerException.
     */
    public static int pickColor(String str) {
        ArrayList arrayList = primaryColors;
        // abs after the remainder, so Integer.MIN_VALUE hashes still give a valid index
        return ((Integer) arrayList.get(Math.abs(str.hashCode() % arrayList.size()))).intValue();
    }
}
