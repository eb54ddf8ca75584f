package com.brirenex.cavagrande;

/**
 * Ids of animation resources; each value is a lookup key, not an animation, and must match the
 * generated table.
 */
public final class AnimResources {

	/** The abc_fade_in. */
	public static final int abc_fade_in = 0x7f050000;
	
	/** The abc_fade_out. */
	public static final int abc_fade_out = 0x7f050001;
	
	/** The abc_slide_in_bottom. */
	public static final int abc_slide_in_bottom = 0x7f050002;
	
	/** The abc_slide_in_top. */
	public static final int abc_slide_in_top = 0x7f050003;
	
	/** The abc_slide_out_bottom. */
	public static final int abc_slide_out_bottom = 0x7f050004;
	
	/** The abc_slide_out_top. */
	public static final int abc_slide_out_top = 0x7f050005;

	/** The list_appear. */
	public static final int list_appear = 0x7f05000c;

		
}
