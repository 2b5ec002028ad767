package com.evmevel.autoleveller.filters;

import com.evmevel.autoleveller.Circle;
import com.evmevel.autoleveller.DoubleManipulator;
import com.evmevel.autoleveller.GCodeBreaker;
import com.evmevel.autoleveller.GCodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.vecmath.Point2d;
import javax.vecmath.Point3d;

import org.apache.log4j.Logger;

public final class ArcSegmentor implements Filter 
{
	private final double _segmentLength;
	
	private static final Logger _log = Logger.getLogger(ArcSegmentor.class);
	
	private ArcSegmentor(double segmentLength)  {_segmentLength = segmentLength;} 
	
	static ArcSegmentor newInstance(double segmentLength) {return new ArcSegmentor(segmentLength);}
	
	@Override
	public List<String> filter(Point3d currentPos, String gcodeLine) 
	{
		// nothing to filter for a null line
		if(gcodeLine == null ) return Collections.emptyList();
		
		// only parse if this is an arc move
		String gCode = GCodeReader.getWord(gcodeLine.toUpperCase(), "G");
		// Lines with no G word, or whose G word is not an arc, come back unchanged as a
		// one-element list; substring(1) drops the letter so only the number is tested.
		if(gCode.isEmpty() || !GCodeReader.isMoveArc(gCode.substring(1))) return Collections.singletonList(gcodeLine);
				
		// ensure we have uppercase symbols
		gcodeLine = gcodeLine.toUpperCase();

		// initialise the list
		List<String> lines = new ArrayList<>();	
		
		
		Direction direction  = GCodeReader.isMoveClockwiseArc(gCode.substring(1)) ? Direction.CLOCKWISE : Direction.ANTICLOCKWISE;  
		Point2d startPoint   = new Point2d(currentPos.x, currentPos.y);
		Point3d endPointTemp = GCodeBreaker.createPointFromString(currentPos, gcodeLine);
		Point2d endPoint     = new Point2d(endPointTemp.x, endPointTemp.y);
		Point2d centre = Circle.getCentreFromString(startPoint, endPoint, gcodeLine);	
		// newStartPos3d is the caller's currentPos object, not a copy, so this z assignment and
		// the x/y updates in the loop change the caller's point; every emitted segment carries the
		// end Z.
		Point3d newStartPos3d = currentPos;
		newStartPos3d.z = endPointTemp.z;
		Point2d newStartPos = startPoint;
		Point2d newEndPoint = endPoint;
		

		// For anticlockwise arcs the two points are passed in the opposite order, and the same
		// swapped order is kept in the loop and in the getPointOnCirumference call below.
		double arcLength = direction == Direction.CLOCKWISE ? 
			Circle.getArcLength(startPoint, endPoint, centre) 
			: Circle.getArcLength(endPoint, startPoint, centre);
		
		// If each step shortens the remaining arc by _segmentLength, an arc of 2.5 with a length
		// of 1 gives two full segments and then the 0.5 remainder after the loop: three lines in
		// all. An arc no longer than _segmentLength skips the loop and stays a single line.
		while(arcLength > _segmentLength)
		{
			newEndPoint = direction == Direction.CLOCKWISE ?
					Circle.getPointOnCirumference(centre, newStartPos, endPoint, _segmentLength) 
					: Circle.getPointOnCirumference(centre, endPoint, newStartPos, arcLength - _segmentLength);
			
			lines.add(replaceArcLine(gcodeLine, newStartPos3d, newEndPoint, centre, direction));
			               
			newStartPos = newEndPoint;
			newStartPos3d.x = newStartPos.x; newStartPos3d.y = newStartPos.y; 
			
			arcLength = direction == Direction.CLOCKWISE ? 
				Circle.getArcLength(newStartPos, endPoint, centre) 
				: Circle.getArcLength(endPoint, newStartPos, centre);
		}
		
		// add the rest of the arc that was less than segmentLength
		lines.add(replaceArcLine(gcodeLine, newStartPos3d, endPoint, centre, direction));
		
		return formatList(lines);
	}

	private List<String> formatList(List<String> original)
	{
		List<String> formattedList = new ArrayList<>();
		for(String line : original) formattedList.add(DoubleManipulator.formatOutput(line));
		
		return formattedList;
	}
	
	/**
	 * Example: start (0,0), end (10,0), centre (5,0) and CLOCKWISE give "G2 X10.0 Y0.0 I5.0 J0.0";
	 * unlike replaceArcLine, it writes no Z.
	 */
	String arcToOffsetString(Point2d startPoint, Point2d endPoint, Point2d centrePoint, Direction direction)
	{
		Point2d offset = new Point2d(centrePoint.x - startPoint.x, centrePoint.y - startPoint.y);
		return new StringBuilder(direction.toString()).append(" X").append(endPoint.x).append(" Y").append(endPoint.y)
										.append(" I").append(offset.x).append(" J").append(offset.y).toString();  
	}

	
	String replaceArcLine(String arcLine, Point3d currentPos, Point2d endPoint, Point2d centrePoint, Direction direction)
	{ 
		String upperOrig = GCodeReader.stripComments(arcLine).toUpperCase().trim();
		if(!GCodeReader.isMoveArc(GCodeReader.getWord(upperOrig, "G").substring(1))) return upperOrig;
				
		Point2d offset = new Point2d(centrePoint.x - currentPos.x, centrePoint.y - currentPos.y);
		String replacement = new StringBuilder(direction.toString()).append(" X").append(endPoint.x).append(" Y").append(endPoint.y).append(" Z").append(currentPos.z)
		                                          .append(" I").append(offset.x).append(" J").append(offset.y).toString();  
		

		// replaceAll treats each word it finds as a regex and removes every occurrence; R is
		// removed as well, because the rebuilt command uses I/J offsets.
		String strippedLine = upperOrig.replaceAll(GCodeReader.getWord(upperOrig, "X"), "");
				strippedLine = strippedLine.replaceAll(GCodeReader.getWord(strippedLine, "Y"), "");
				strippedLine = strippedLine.replaceAll(GCodeReader.getWord(strippedLine, "Z"), "");
				strippedLine = strippedLine.replaceAll(GCodeReader.getWord(strippedLine, "I"), "");
				strippedLine = strippedLine.replaceAll(GCodeReader.getWord(strippedLine, "J"), "");
				strippedLine = strippedLine.replaceAll(GCodeReader.getWord(strippedLine, "R"), "");//just in case

		// Only the first arc G word is replaced by the rebuilt command, so other words such as F
		// stay; the next step collapses the gaps left by the removals.
		strippedLine = strippedLine.replaceFirst("G2|G02|G3|G03", replacement);
		strippedLine = strippedLine.replaceAll("\\s{2,}"," ");

		return strippedLine;
	} 

	
	@Override
	public String toString()
	{
		return new StringBuilder(getClass().getSimpleName())
		.append(": segmentLength = ").append(_segmentLength).toString();
	}
	
	enum Direction
	{
		CLOCKWISE("G2"),
		ANTICLOCKWISE("G3");
		
		private final String _gcodeString;
		Direction(String gcodeEquivalent) { _gcodeString = gcodeEquivalent;}
		
		@Override public String toString() {return _gcodeString;}
	}
}
