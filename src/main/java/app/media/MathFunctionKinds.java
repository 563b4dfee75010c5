/*
 * Gathers unrelated behaviours in one class: evaluating, naming and checking the argument count of
 * math functions selected by the kind field, plus a reflective advertising-id lookup, writing a
 * ByteBuffer to a file, and choosing a chart's fill line. Only evaluate, isValidArgCount and
 * toString read kind; the other methods act the same for every instance and keep no state of their
 * own.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.ads.AdvertisingClient;
import app.bytes.ByteWriter;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Implementations of the math functions (like "cosh(x)")
 *
 * The instance side of the merged MathFunction class (its static null checks stay in MathFunction).
 * Nothing in the app builds one; it stays out of the build.
 */
public
class MathFunctionKinds implements app.identity.ConnectionListener, app.encode.ResultHandler, app.lifecycle.ChartRenderer, app.lifecycle.ValueFunction ,  app.expr.Sensor
{
    /**
     * Set once. In evaluate, kinds outside 9 to 15 fall to tan, and toString names kinds 9 to 16.
     */
    public final int kind ;
    public
    MathFunctionKinds ( int i ) {
        this.kind = i ;
    }

    /**
     * Ends in a NullPointerException for any arguments, since throwing null raises one.
     */
    public
    void fail ( ArrayList iList , boolean normalization )
        {throw null ;
    }

    @Override
    public
    String getAdvertisingId ( Context context ) {
        // Both reflective pieces must be present; otherwise the id is null and no call is made.
        if ( ! ( AdvertisingClient.idProviderClass != null && AdvertisingClient.idProviderImpl != null ) ) {
            return null ;
        }

        String advertisingId = null ;
        final Method getIdMethod = AdvertisingClient.getIdMethod ;
        final Object advertisingIdObj = AdvertisingClient.idProviderImpl ;
        if ( advertisingIdObj != null && getIdMethod != null ) {
            // Any exception from the reflective call or the String cast is logged and yields null.
            try {
                Object advertisingIdInfo = getIdMethod.invoke ( advertisingIdObj , context ) ;
                if ( advertisingIdInfo != null ) {
                    advertisingId = (String)advertisingIdInfo ;
                }
            }
            catch ( Exception exception ) {
                Log.e ( "IdentifierManager" , "invoke exception!" , exception ) ;
            }
        }

        return advertisingId ;
    }

    @Override
    public
    void notifyStart ( app.lifecycle.LifecycleListener listener ) {
        listener.onStart ( ) ;

    }

    @Override
    public boolean writeByteBuffer ( Object data , File file , app.encode.EncodeOptions options ) {
        ByteBuffer byteBuffer = (ByteBuffer) data ;
        boolean success = true ;
        try {
            ByteWriter.writeToFile ( byteBuffer , file ) ;
        }
        catch ( IOException exception ) {
            // The failure is logged only at debug level when that tag allows it; the caller learns
            // of it only through false.
            if ( Log.isLoggable ( "ByteBufferEncoder" , Log.DEBUG ) ) {
                Log.d ( "ByteBufferEncoder" , "Failed to write data" , exception ) ;
            }
            success = false ;
        }

        return success ;
    }

    @Override public
    void onActivityAttached ( Activity activity ) {

    }

    @Override public
    void onDetach ( app.lifecycle.LifecycleListener listener ) {

    }

    /**
     * Picks the y value a data set's fill ends at. A set crossing zero fills to 0. Otherwise, a
     * set with no negative value fills to the chart's minimum, or to 0 when the line data holds a
     * negative value. A set with a negative minimum fills to the chart's maximum, or to 0 when the
     * line data holds a positive value. Example: set 10..50, line data minimum 10 and chart
     * minimum 5 give 5.
     */
    public
    float getFillLinePosition ( com.github.mikephil.charting.data.LineDataSet dataSet ,
                                LineDataProvider data )
    {
        float fillMin ;

        float yMax = data.getYChartMax ( ) ;
        float yMin = data.getYChartMin ( ) ;

        LineData lineData = data.getLineData ( ) ;
        if ( dataSet.getYMax ( ) > 0 && dataSet.getYMin ( ) < 0 )
        {
            fillMin = 0f ;
        }
        else
        {
            float max , min ;

            if ( lineData.yMax > 0 )
            {
                max = 0f ;
            }
            else
            {
                max = yMax ;
            }

            if ( lineData.yMin < 0 )
            {
                min = 0f ;
            }
            else
            {
                min = yMin ;
            }

            if ( dataSet.getYMin ( ) >= 0 )
            {
                fillMin = min ;
            }
            else
            {
                fillMin = max ;
            }
        }

        return fillMin ;
    }

    @Override
    public
    double evaluate ( final double [] iArr , final int startIdx ) {
        double ret ;
        switch ( kind ) {
            case 9 :
                ;
            {
                // Computes acosh as 2·ln(√((x+1)/2) + √((x−1)/2)); x = 1 gives 2·ln(1) = 0, and x
                // below 1 gives NaN from the square root.
                ret = Math.log ( Math.sqrt ( ( iArr [ 0 ] + 1 ) * 0.5 ) + Math.sqrt
                                     ( ( iArr [ 0 ] - 1 ) * 0.5 ) ) * 2 ;
            } break ;

            case 10:
            {
                // x = 0.5 gives (ln 1.5 − ln 0.5) / 2 = ln 3 / 2 ≈ 0.549; x = 1 gives infinity.
                ret = ( Math.log ( iArr[0] + 1 ) - Math.log ( 1 - iArr[0] ) ) * .5 ;
            }break ;

            case 11:
            {
                ret = ( Math.pow ( Math.E , iArr[0] ) + Math.pow ( Math.E , -iArr[0] ) ) * .5 ;
            }break ;

            case 12:
            {
                ret = Math.floor ( iArr[0] ) ;
            }break ;

            case 13:
            {
                // Takes the maximum of the first startIdx values. With none it returns
                // Double.MAX_VALUE; {3, 7, 5} with startIdx 3 gives 7.
                if ( startIdx == 0 ) {
                    ret = Double.MAX_VALUE ;
                }
                else {
                    ret = -Double.MAX_VALUE ;
                    for ( int argIdx = 0 ; argIdx < startIdx ; argIdx++ ) {
                        if ( iArr [ argIdx ] > ret ) {
                            ret = iArr [ argIdx ] ;
                        }
                    }

                }
            }break ;

            case 14:
            {
                ret = Math.pow ( iArr [ 0 ] , iArr [ 1 ] ) ;
            }break ;

            case 15:
            {
                ret = Math.sin ( iArr [ 0 ] ) ;
            }break ;

            default:
            {
                ret = Math.tan ( iArr [ 0 ] ) ;
            }
        }
        return ret ;
    }

    @Override
    public
    boolean isValidArgCount ( int count ) {

        // pow needs exactly two arguments, max accepts any number including zero, and every other
        // kind needs one.
        switch ( kind ) {

            case 14:
            {
                return count == 2 ;
            }

            case 13:
            {
                return count >= 0 ;
            }

            default:
            {
                return count == 1 ;
            }
        }
    }

    @Override
    public
    String toString ( ) {
        // Kinds outside 9 to 16 fall back to Object's default name.
        switch ( kind ) {
            case 11 :
                ;
            {
                return "cosh(x)" ;
            }

            case 12:
            {
                return "floor(x)" ;
            }

            case 9:
                return "acosh(x)" ;

            case 10:
            {
                return "atanh(x)" ;
            }

            case 15:
            {
                return "sin(x)" ;
            }

            case 13:
            {
                return "max(x1, x2, ..., xn)" ;
            }

            case 16:
            {
                return "tan(x)" ;
            }

            case 14:
            {
                return "pow(x, y)" ;
            }

            default:
            {
                return super.toString ( ) ;
            }
        }

    }
}
