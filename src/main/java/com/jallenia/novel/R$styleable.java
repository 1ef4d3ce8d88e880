/*
 * Holds five public static final int arrays whose names give their lengths: five, six, twenty-six,
 * six and fourteen entries, each in ascending order. Only the array references are final, so any
 * code that reaches an array can still reassign its entries.
 */
package com.jallenia.novel;

public final class R$styleable {
    public static final int[] fiveAttrIds = {2130904287, 2130904346, 2130904588, 2130904883, 2130905482};
    public static final int[] sixAttrIds = {2130904760, 2130904761, 2130904762, 2130904763, 2130904764, 2130904765};
    /**
     * The run jumps from 2130905411 to 2130905415, so an entry's index is not its value minus the
     * first entry: index 3 holds 2130905415, not 2130905412.
     */
    public static final int[] twentySixAttrIds = {2130905409, 2130905410, 2130905411, 2130905415, 2130905416,
            2130905417, 2130905418, 2130905419, 2130905420, 2130905421, 2130905422, 2130905423, 2130905424,
            2130905425, 2130905426, 2130905427, 2130905428, 2130905429, 2130905430, 2130905431, 2130905432,
            2130905433, 2130905434, 2130905435, 2130905436, 2130905437};
    public static final int[] otherSixAttrIds = {2130904003, 2130904004, 2130904005, 2130904006, 2130904143,
            2130905247};
    public static final int[] fourteenAttrIds = {2130904884, 2130904885, 2130904886, 2130904887, 2130904888,
            2130904889, 2130904890, 2130904891, 2130904892, 2130904893, 2130904894, 2130904895, 2130904896,
            2130904897};
}
