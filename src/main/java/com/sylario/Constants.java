/*
 * Holds no members at all; it is an empty public final class.
 */
package com.sylario;

public final class Constants {
}
