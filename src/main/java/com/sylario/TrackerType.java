/*
 * Names two kinds of tracker; the constants carry no fields or behavior.
 */
package com.sylario;

public enum TrackerType {
	APP_TRACKER,
	STRING_TRACKER
}
