/*
 * Holds one drawing state for a graphics context: a thickness, a drawing mode, a stroke style, a
 * fill style and a pattern, plus one saved slot each for mode, stroke and fill. deserializeTrace
 * and deserializeFill read fixed records of ints and doubles from a byte array and turn the codes
 * into stroke or fill objects. They go through updateTrace and updateFill, which ask the
 * GraphicsContext for a new style only when the wanted parameters differ from the current one.
 * save(flag) and restore(flag) use the FLAG_MODE, FLAG_TRACE and FLAG_FILL bits to snapshot and
 * bring back parts of the state. copy and release act on both the current and the saved styles.
 */
package app.graphics;

import app.color.ColorFactory;
import app.graphics.GraphicsContext.DashStyle;
import app.graphics.GraphicsContext.FillStyle;
import app.graphics.GraphicsContext.GradientFillStyle;
import app.graphics.GraphicsContext.LineCap;
import app.graphics.GraphicsContext.LineJoin;
import app.graphics.GraphicsContext.StrokeStyle;
import app.util.StreamUtils;
import app.util.StreamUtils.TypedInputStream;
import font.FontSpec;
import logging.Logger;

import java.io.IOException;

public class GraphicStyle implements Cloneable{
	/**
	 * Bit masks that callers combine with | for save and restore; for example FLAG_TRACE |
	 * FLAG_FILL (6) saves the stroke and the fill but resets savedMode to -9999.
	 */
	public static final int FLAG_MODE = 0x1;
	public static final int FLAG_TRACE = 0x2;
	public static final int FLAG_FILL = 0x4;
	public static final int FLAG_EXTRA = 0x8;
      
    /**
     * Dash codes of the serialized stroke record; deserializeTrace handles codes 0 to 5 in this
     * order, and 6 or any other value falls back to CONTINUOUS with a warning.
     */
    public static final int TYPE_TRAIT_CONTINU = 0;
    public static final int TYPE_TRAIT_TIRETS = 1;
    public static final int TYPE_TRAIT_POINTILLE = 2;
    public static final int TYPE_TRAIT_TIRET_POINT = 3;
    public static final int TYPE_TRAIT_TIRET_DOUBLE_POINT = 4;
    public static final int TYPE_TRAIT_INVISIBLE = 5;
    public static final int TYPE_TRAIT_RESERVE = 6;
    /**
     * Fill type codes, the first int of a fill record: 0 and 1 both give a plain fill, 2 gives a
     * hatch, and 3 or any other value logs a warning and falls back to a plain fill.
     */
    public static final int TYPE_REMPLISSAGE_VIDE = 0;
    public static final int TYPE_REMPLISSAGE_UNI = 1;
    public static final int TYPE_REMPLISSAGE_HACHURE = 2;
    public static final int TYPE_REMPLISSAGE_RESERVE = 3;
    
    public FontSpec pattern = null;
    public double thickness = 0;
    public int mode = 0;
    public StrokeStyle trace = null;	
    public FillStyle fill = null;
   
    /**
     * -9999 marks a mode that was not saved; save writes it whenever FLAG_MODE is absent, and
     * restore(FLAG_MODE) copies it into mode anyway.
     */
    public int savedMode = -9999;
    public StrokeStyle savedTrace = null;
    public FillStyle savedFill = null;

	public final StrokeStyle getTrace()
	{
		return trace;
	}

	public final double getThickness()
	{
		return thickness;
	}

	public final void setThickness(double thickness)
	{
		this.thickness = thickness;
	}
	
	/**
	 * A thickness of zero or less becomes 1. With an INVISIBLE dash and no stroke yet, nothing is
	 * created and trace stays null. Otherwise a new stroke is requested when there is none or when
	 * any checked property differs, and the existing object is kept when all match. microLimit is
	 * only compared when the stroke is an AndroidPainter.StrokeTrace.
	 */
	public final void updateTrace(double thickness, LineCap lineCap, DashStyle pattern, LineJoin lineJoin, float microLimit, GraphicsContext graphics)
	{
		if(thickness <= 0)
			thickness = 1;
		if(pattern != DashStyle.INVISIBLE || trace != null)
		{
			if(trace == null
				|| trace.getMiterLimit() != thickness
				|| trace instanceof AndroidPainter.StrokeTrace && ((AndroidPainter.StrokeTrace) trace).miter != microLimit
				|| trace.getCap() != lineCap
				|| trace.getDash() != pattern
				|| trace.getJoin() != lineJoin)
				trace = graphics.creerStyleTrace(thickness, pattern, lineCap, lineJoin, microLimit);
		}
	}

	/**
	 * The current fill is kept only if it is a GradientFillStyle whose opacity equals level and
	 * whose getLevel equals color. In every other case, a hatch fill included, a new plain fill is
	 * built; deserializeFill always passes level 255.
	 */
	public final void updateFill(int color, int level, GraphicsContext graphics)
	{
		if( fill == null ||
			! (fill instanceof GradientFillStyle) ||
			fill.getOpacity() != level ||
			color != ((GradientFillStyle)fill).getLevel())
			fill = graphics.creerStyleRemplissageUni(color, level);
	}

	public final void setFill(FillStyle value)
	{
		fill = value;
	}

	public final void setTrace(StrokeStyle value)
	{
		trace = value;
	}

	public final <T extends FontSpec> void setPattern(T pattern)
	{
		this.pattern = pattern;
	}
	
	/**
	 * The record is three ints in order: fill type, hatch pattern code and color. The pattern code
	 * is read for every type but used only by type 2. An IOException, such as one from a short
	 * array, is raised before any fill change, so it is only logged. The stream is closed on every
	 * path, including the early return for an unknown hatch code.
	 */
	public final void deserializeFill(byte fillData[], GraphicsContext graphics)
    {
        TypedInputStream input = null;
        try
        {
            input = new TypedInputStream(fillData);
            int fillType = input.readInt();
            int patternType = input.readInt();
            int color = input.readInt();
            switch(fillType)
            {
            case TYPE_REMPLISSAGE_VIDE: // '\0'
            case TYPE_REMPLISSAGE_UNI: // '\001'
                updateFill(color, 255, graphics);
                break;

            // Type 2 builds a hatch fill. Pattern codes 0..5 map to styles 2, 3, 4, 5, 0, 1, so
            // code 4 gives style 0.
            case TYPE_REMPLISSAGE_HACHURE: // '\002'
                int style = 2;
                switch(patternType)
                {
                case 0: // '\0'
                    style = 2;
                    break;

                case 1: // '\001'
                    style = 3;
                    break;

                case 2: // '\002'
                    style = 4;
                    break;

                case 3: // '\003'
                    style = 5;
                    break;

                case 4: // '\004'
                    style = 0;
                    break;

                case 5: // '\005'
                    style = 1;
                    break;

                default:
                    // unknown hatch pattern: the fill is left unchanged
                    return;
                }
                // setFill replaces the fill directly, without the reuse test that updateFill
                // applies.
                setFill(graphics.creerStyleRemplissageHachure(ColorFactory.fromArgb(color), style));
                break;

            default:
            	Logger.warning("Type de remplissage non supporté.");
                updateFill(color, 255, graphics);
                break;
            }
        } catch(IOException ex)
        {
        	Logger.error("Erreur de désérialisation du style de remplissage", ex);
        } finally
        {
            StreamUtils.closeQuietly(input);
        }
    }

	
	/**
	 * Object.clone copies thickness, mode, savedMode and the pattern reference. Each non-null
	 * style object is then replaced by its getClone result, so the copy gets its own style
	 * objects. If cloning fails, the error is logged and this same instance is returned, so the
	 * caller then shares state with it.
	 */
	public GraphicStyle copy()
	{

		try
		{
			GraphicStyle clone = (GraphicStyle)super.clone();
			if(trace != null)
				clone.trace = trace.getClone();
			if(savedTrace != null)
				clone.savedTrace = savedTrace.getClone();
			if(fill != null)
				clone.fill = fill.getClone();
			if(savedFill != null)
				clone.savedFill = savedFill.getClone();
			return clone;
		} catch(CloneNotSupportedException cnse)
		{
			Logger.exception(cnse);
		}
		return this;
	}
	
	/**
	 * Copies back each part whose bit is set, without checking what save stored. Restoring a part
	 * that was not saved therefore sets mode to -9999 or the stroke or fill to null. Bits other
	 * than the three flags are ignored.
	 */
	public void restore(int flag)
	{
		if((flag & FLAG_MODE) == 0x01)
			mode = savedMode;
		if((flag & FLAG_TRACE) == 0x02)
			trace = savedTrace;
		if((flag & FLAG_FILL) == 0x04)
			fill = savedFill;
	}

	/**
	 * The record holds an int dash code, a double thickness, an int draw mode, an int antialias
	 * flag (on when greater than 0), an int cap code, an int join code and a double passed on as
	 * microLimit. Cap codes 0 and 4 give BUTT, 1 SQUARE and 2 ROUNDED; join codes 0 give ROUND, 1
	 * BEVEL, and 2 and 3 MITER. Unknown codes log a warning and use CONTINUOUS, BUTT or MITER. The
	 * stroke, the mode and the context's antialiasing are set only after every field is read, so a
	 * short array changes nothing.
	 */
	public final void deserializeTrace(byte traceData[], GraphicsContext graphicsContext)
	{
		TypedInputStream input = null;
		try
		{
			input = new TypedInputStream(traceData);
			int style = input.readInt();
			double epaisseur = input.readDouble();
			int drawMode = input.readInt();
			int antialiase = input.readInt();
			boolean antialiasing = antialiase > 0;
			int terminaison = input.readInt();
			int jointure = input.readInt();
			double microLimite = input.readDouble();
			DashStyle dash = DashStyle.CONTINUOUS;
			switch(style)
			{
			case 0: // '\0'
				dash = DashStyle.CONTINUOUS;
				break;

			case 1: // '\001'
				dash = DashStyle.DASH;
				break;

			case 2: // '\002'
				dash = DashStyle.DOTTED;
				break;

			case 3: // '\003'
				dash = DashStyle.DASH_AND_DOT;
				break;

			case 4: // '\004'
				dash = DashStyle.DASH_AND_DOUBLE_DOT;
				break;

			case 5: // '\005'
				dash = DashStyle.INVISIBLE;
				break;

			default:
				dash = DashStyle.CONTINUOUS;

				Logger.warning("Type de tracé non supporté.");
				break;
			}
			LineCap lineCap = LineCap.BUTT;
			switch(terminaison)
			{
			case 0: // '\0'
				lineCap = LineCap.BUTT;
				break;

			case 1: // '\001'
				lineCap = LineCap.SQUARE;
				break;

			case 2: // '\002'
				lineCap = LineCap.ROUNDED;
				break;

			case 4: // '\004'
				lineCap = LineCap.BUTT;
				break;

			default:
				lineCap = LineCap.BUTT;
				Logger.warning("Terminaison de ligne non supporté.");
				break;
			}
			LineJoin lineJoin = LineJoin.MITER;
			switch(jointure)
			{
			case 0: // '\0'
				lineJoin = LineJoin.ROUND;
				break;

			case 1: // '\001'
				lineJoin = LineJoin.BEVEL;
				break;

			case 3: // '\003'
				lineJoin = LineJoin.MITER;
				break;

			case 2: // '\002'
				lineJoin = LineJoin.MITER;
				break;

			default:
				lineJoin = LineJoin.MITER;
				Logger.warning("Jointure de ligne non supporté.");
				break;
			}
			
			updateTrace(epaisseur, lineCap, dash, lineJoin, (float)microLimite, graphicsContext);
			setMode(drawMode);
			graphicsContext.setAntialiasing(antialiasing);
		} catch(IOException ioe)
		{
			Logger.error("Erreur de désérialisation du style de tracé", ioe);
		} finally
		{
			StreamUtils.closeQuietly(input);
		}
	}
	
	/**
	 * Releases each non-null current and saved style and drops every reference, the pattern
	 * included. thickness, mode and savedMode keep their values, and getTrace and getFill return
	 * null afterwards.
	 */
	public void release()
	{
		pattern = null;
        if(trace != null)
        {
        	trace.release();
        	trace = null;
        }
        if(fill != null)
        {
        	fill.release();
        	fill = null;
        }
		if(savedTrace != null)
		{
			savedTrace.release();
			savedTrace = null;
		}
		if(savedFill != null)
		{
			savedFill.release();
			savedFill = null;
		}
	}
	/**
	 * Stores references to the current mode, stroke and fill, not copies, for each bit that is
	 * set. A part whose bit is clear has its saved slot reset to -9999 or null, so each call
	 * replaces the whole earlier snapshot. Example: save(FLAG_FILL) followed by restore(FLAG_MODE
	 * | FLAG_FILL) brings back the fill and sets mode to -9999.
	 */
	public void save(int flag)
	{
		if((flag & FLAG_MODE) == 0x01)
			savedMode = mode;
		else
			savedMode = -9999;
		if((flag & FLAG_TRACE) == 0x02)
			savedTrace = trace;
		else
			savedTrace = null;
		if((flag & FLAG_FILL) == 0x04)
			savedFill = fill;
		else
			savedFill = null;
	}
	
	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public final int getMode()
	{
		return mode;
	}

	/**
	 * The cast to T is unchecked, so a caller that expects the wrong FontSpec subtype gets a
	 * ClassCastException at its own assignment, not here.
	 */
	public final <T extends FontSpec> T getPattern()
	{
		return (T)pattern;
	}

	public final FillStyle getFill()
	{
		return fill;
	}

}
