package com.evmevel.autoleveller.filters;

import java.util.List;

import javax.vecmath.Point3d;

/**
 * Takes a line of gcode and changes it in some way.  Returns a list as the filtering may
 * result in a single line being split into several commands. 
 *
 */
public interface Filter 
{
	/** 
	 * Filters a line of gcode, splitting or changing it in some way.
	 */
	List<String> filter(Point3d position, String gcodeLine);
}
