/*
 * Lists the filter kinds that FilterFactory can build. Each constant overrides newInstance to call
 * its class's factory method, and toString returns the name given to the constant.
 */
package com.evmevel.autoleveller.filters;

public enum FilterEnum 
{
	ARC_TO_LINE_SEGMENTOR("ArcToLineSegmentor") {
		@Override Filter newInstance(double segmentLength) {return ArcToLineSegmentor.newInstance(segmentLength);}
	},
	ARC_SEGMENTOR("ArcSegmentor") {
		@Override Filter newInstance(double segmentLength) {return ArcSegmentor.newInstance(segmentLength);}
	};
	
	private final String _filterName;
	
	private FilterEnum(String filterName) { _filterName = filterName; }

	@Override
	public String toString() { return _filterName; }
	
	abstract Filter newInstance(double segmentLength);
}
