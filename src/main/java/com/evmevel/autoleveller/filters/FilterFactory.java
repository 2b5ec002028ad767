/*
 * Builds a Filter from a FilterEnum constant and a segment length by delegating to the constant's
 * newInstance, and logs both the request and the resulting filter at debug level.
 */
package com.evmevel.autoleveller.filters;

import org.apache.log4j.Logger;

public final class FilterFactory 
{
	private static final Logger _log = Logger.getLogger(FilterFactory.class);
	
	public static Filter createFilter(FilterEnum filterType, double segmentLength)
	{
		_log.debug("Creating a new " + filterType.toString() + " with segmentLength " + segmentLength);
		Filter filter = filterType.newInstance(segmentLength);
		_log.debug("Successfully created " + filter.toString());
		return filter;
	}
}
