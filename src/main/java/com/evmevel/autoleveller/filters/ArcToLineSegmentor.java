package com.evmevel.autoleveller.filters;

import com.evmevel.autoleveller.Circle;
import com.evmevel.autoleveller.GCodeBreaker;
import com.evmevel.autoleveller.GCodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.vecmath.Point2d;
import javax.vecmath.Point3d;

/**
 * Segments an arc into small lines.
 */
public final class ArcToLineSegmentor implements Filter 
{	
	private final double _segmentLength;
	
	private ArcToLineSegmentor(double segLength) { _segmentLength = segLength; }
	
	static ArcToLineSegmentor newInstance(double segmentLength) {return new ArcToLineSegmentor(segmentLength);}
	
	double getSegmentLength() {return _segmentLength;}
	
	@Override
	public List<String> filter(Point3d currentPos, String gcodeLine) 
	{
		if(gcodeLine == null ) return Collections.emptyList();
		
		// only parse this if it is an arc move
		String gCode = GCodeReader.getWord(gcodeLine.toUpperCase(), "G");
		// A line with no G word, or one that is not an arc, is passed through unchanged.
		if(gCode.isEmpty() || !GCodeReader.isMoveArc(gCode.substring(1)))  return Collections.singletonList(gcodeLine);

		// ensure we have an uppercase line for parsing
		String upperLine = gcodeLine.toUpperCase();

		// initialise our return list
		List<String> lines = new ArrayList<>();	
		
		// determine useful variables from the arc
		boolean clockwiseArc = GCodeReader.isMoveClockwiseArc(gCode.substring(1));
		Point2d startPoint   = new Point2d(currentPos.x, currentPos.y);
		Point3d endPointTemp = GCodeBreaker.createPointFromString(currentPos, upperLine);
		Point2d endPoint     = new Point2d(endPointTemp.x, endPointTemp.y);
		Point2d centre       = Circle.getCentreFromString(startPoint, endPoint, upperLine);	
		Point2d newStartPos  = startPoint;
		
		
		// find the length of the arc 
		double arcLength = clockwiseArc ? 
			Circle.getArcLength(newStartPos, endPoint, centre) 
			: Circle.getArcLength(endPoint, newStartPos, centre);
		

		// start segmenting this arc into lines 
		while(arcLength > _segmentLength)
		{
			// A negative distance walks the circle the other way for anticlockwise arcs.
			Point2d newEndPoint = clockwiseArc ?
					Circle.getPointOnCirumference(centre, newStartPos, endPoint, _segmentLength) 
					: Circle.getPointOnCirumference(centre, newStartPos, endPoint, _segmentLength * -1);
			
			// The original-case line is passed here; arcLineToLinearLine uppercases it.
			lines.add(arcLineToLinearLine(newEndPoint, gcodeLine));
			               
			newStartPos = newEndPoint;
			
			arcLength = clockwiseArc ? 
				Circle.getArcLength(newStartPos, endPoint, centre) 
				: Circle.getArcLength(endPoint, newStartPos, centre);
		}
		
		// add the rest of the arc that was less than segmentLength
		lines.add(arcLineToLinearLine(endPoint, gcodeLine));
		
		// These lines are returned without the output formatting that ArcSegmentor applies.
		return lines;
	}

	/**
	 * Replaces a line containing an arc with a line containing a straight line segment.
	 */
	String arcLineToLinearLine(Point2d newPos, String gcodeLine)
	{
		String upperOrig = gcodeLine.toUpperCase();
		
		if(!GCodeReader.isMoveArc(GCodeReader.getWord(upperOrig, "G").substring(1))) return gcodeLine;
		
		//generate the replacement string to swap in
		String replacement = new StringBuilder("G1 X").append(newPos.x).append(" Y").append(newPos.y).toString();
		
		//strip out the old arc related codes and coords
		String linearLine = upperOrig.replaceAll(GCodeReader.getWord(upperOrig, "[Xx]"), "");
			linearLine = linearLine.replaceAll(GCodeReader.getWord(linearLine, "[Yy]"), "");
			linearLine = linearLine.replaceAll(GCodeReader.getWord(linearLine, "[Ii]"), "");
			linearLine = linearLine.replaceAll(GCodeReader.getWord(linearLine, "[Jj]"), "");
			// Z is not stripped, so any Z word on the arc stays on every line segment.
			linearLine = linearLine.replaceAll(GCodeReader.getWord(linearLine, "[Rr]"), "");//just in case
		
		//replace Arc gcode with linear gcode
			linearLine = linearLine.replaceFirst("G2|G02|G3|G03",replacement);
			//we may have left double spaces after removing gcodes, reduce these to single spaces
			linearLine = linearLine.replaceAll("\\s{2,}"," ");

		return linearLine;
	}

	@Override
	public String toString()
	{
		return new StringBuilder(getClass().getSimpleName())
										.append(": segmentLength = ").append(_segmentLength).toString();
	}
}
