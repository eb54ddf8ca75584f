/*
 * Declares no members, so it holds no resource ids.
 */
package com.brirenex.cavagrande;

public final class ReservedResources {
}
