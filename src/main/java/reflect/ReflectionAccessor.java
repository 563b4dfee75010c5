/*
 * Chooses one shared accessor at class load from Gson's detected Java major version:
 * LegacyAccessor below 9, ModernAccessor from 9 on.
 */
package reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {

    public static final ReflectionAccessor instance = JavaVersion.majorJavaVersion < 9 ? new LegacyAccessor() : new ModernAccessor();

    public abstract void makeAccessible(AccessibleObject ao);

}
