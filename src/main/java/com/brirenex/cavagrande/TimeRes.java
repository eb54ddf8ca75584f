/*
 * Holds ten hexadecimal int constants from 0x7f0c0003 to 0x7f0c000d, in listed order and skipping
 * 0x7f0c0007; short and long unit names get separate values.
 */
package com.brirenex.cavagrande;

public final class TimeRes {

    public static final int d = 0x7f0c0003;
    public static final int days = 0x7f0c0004;
    public static final int h = 0x7f0c0005;
    public static final int hours = 0x7f0c0006;
    public static final int min = 0x7f0c0008;
    public static final int minutes = 0x7f0c0009;
    public static final int month = 0x7f0c000a;
    public static final int sec = 0x7f0c000b;
    public static final int week = 0x7f0c000c;
    public static final int year = 0x7f0c000d;
}
