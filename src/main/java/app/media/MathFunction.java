/*
 * Static null checks and error helpers: each require method returns quietly on a non-null value
 * and otherwise throws an exception whose stack trace has passed through sanitizeStackTrace.
 * sanitizeStackTrace removes every frame up to and including the deepest one belonging to this
 * class, so the trace starts at the caller. nonNullParamMessage walks the current thread's stack
 * the same way to name the calling method in its message.
 */
package app.media;

import app.lazy.InternalRuntimeException;
import app.lazy.NullValueException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * The null checks and messages that compiled Kotlin code calls (kotlin.jvm.internal.Intrinsics's
 * work); the merged class's instance side is MathFunctionKinds.
 */
public
class MathFunction
{

    /**
     * Equality that tolerates null: two nulls are equal, a null and a non-null are not, and
     * otherwise first.equals(second) decides.
     */
    public static boolean equal ( Object first , Object second ) {
        return first != null
               ? first.equals ( second )
               :
               (
               second == null
               ) ;
    }

    public static void requireNotNullMessage (
            Object param ,
            String name ) {
        if ( param != null ) {
            return ;
        }
        // Intrinsics.stringPlus appends the suffix to name; this check throws
        // IllegalStateException, unlike the NullPointerException thrown by requireNotNull and
        // requireNotNullWithMessage.
        IllegalStateException ise = new IllegalStateException ( Intrinsics.stringPlus ( name , " must not be null" ) ) ;
        throw sanitizeStackTrace ( ise , MathFunction.class.getName ( ) ) ;
    }
    
    
    public static void requireNotNull ( Object param ) {
        if ( param != null ) {
            return ;
        }
        throw sanitizeStackTrace ( new NullPointerException ( ) , MathFunction.class.getName ( ) ) ;
    }



    public static void requireNotNullWithMessage ( Object param , String message ) {
        if ( param != null ) {
            return ;
        }
        throw sanitizeStackTrace ( new NullPointerException ( Intrinsics.stringPlus ( message , " must not be null" ) ) , MathFunction.class.getName ( ) ) ;
    }

    /** The same check as requireNotNullWithMessage, under the name some callers use. */
    public static void requireNonNullWithMessage ( Object param , String message ) {
        requireNotNullWithMessage ( param , message ) ;
    }

    /**
     * The message comes from nonNullParamMessage, which names the method that called this check.
     */
    public static void requireNonNullParam ( Object param , String name ) {
        if ( param == null ) {
            throw sanitizeStackTrace ( new NullPointerException ( nonNullParamMessage ( name ) ) , MathFunction.class.getName ( ) ) ;
        }
    }

      public static String nonNullParamMessage ( String varName ) {
    StackTraceElement[] stackTrace = Thread.currentThread ( ).getStackTrace ( ) ;

    // The caller is the first frame after the deepest frame of this class, however it was reached.
    int callerIndex = stackTrace.length ;
    // Example: with frames Thread.getStackTrace, nonNullParamMessage, requireNonNullParam and then
    // the user's method, the last match is requireNonNullParam at index 2, so callerIndex is 3 and
    // the user's method is named.
    for ( int i = 0 ; i < stackTrace.length ; i++ ) {
        if ( MathFunction.class.getName ( ).equals ( stackTrace [ i ].getClassName ( ) ) ) {
            callerIndex = i + 1 ;
        }
    }
    // When no frame matches, or this class's frame is the last one, callerIndex equals the length
    // and both names fall back to <unknown>.
    StackTraceElement callerFun = callerIndex < stackTrace.length ? stackTrace [ callerIndex ] : null ;
    String callerClass = callerFun != null ? callerFun.getClassName ( ) : "<unknown>" ;
    String callerMethod = callerFun != null ? callerFun.getMethodName ( ) : "<unknown>" ;

    // TextJoiner.concat supplies the first five pieces, and the parameter name is appended after
    // them.
    return TextJoiner.concat ( "Parameter specified as non-null is null: method " ,
                               callerClass , "." ,
                               callerMethod , ", parameter " ).append (
        varName ).toString ( ) ;
}

    public static void requireNonNullArg ( Object param , String name ) {
        if ( param == null ) {
            throw sanitizeStackTrace ( new IllegalArgumentException ( nonNullParamMessage ( name ) ) , MathFunction.class.getName ( ) ) ;
        }
    }



    public static void reifiedUnsupported ( ) {
        // Always throws UnsupportedOperationException with this fixed message.
        throw new UnsupportedOperationException ( "This function has a reified type parameter and thus can only be inlined at compilation time, not called directly." ) ;
    }
  

    public static <T extends Throwable> T sanitizeStackTrace ( T th ,
                                                                String className ) {
        StackTraceElement [] stackTrace = th.getStackTrace ( ) ;
        // i stays -1 when no frame matches, so copyOfRange keeps the whole trace. Example: with
        // frames MathFunction.requireNotNull then Caller.run, i becomes 0 and the trace starts at
        // Caller.run.
        int i = -1 ;
        int length = stackTrace.length ;
        for ( int i2 = 0 ; i2 < length ; i2++ ) {
            if ( className.equals ( stackTrace [ i2 ].getClassName ( ) ) ) {
                i = i2 ;
            }
        }
        th.setStackTrace ( Arrays.copyOfRange ( stackTrace , i + 1 , length ) ) ;
        return th ;
    }

  


    public static String formatMessage ( String format ,
                                          Object arg
                                       ) {
        // Appends the string form of arg to format; no placeholders are substituted.
        return Intrinsics.stringPlus ( format , arg ) ;
    }
    

    public static void throwNullPointer ( ) {
        NullValueException nve = new NullValueException ( ) ;
        throw sanitizeStackTrace ( nve , MathFunction.class.getName ( ) ) ;
    }

    public static void throwUninitialized ( String str ) {
        // The message names the lateinit property, and the trace is trimmed like the others.
        throw sanitizeStackTrace (
            new InternalRuntimeException (
                "lateinit property " + str +
                                       " has not been initialized" ) ,
            MathFunction.class.getName ( ) ) ;
    }
}
