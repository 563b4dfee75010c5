/*
 * Lazily creates one shared Singleton on the first getInstance call, using double-checked locking
 * on the class.
 */
package app.singleton;

public class Singleton {

    public static Singleton instance;

    public static Singleton getInstance(){
        if(instance==null){
            synchronized(Singleton.class){
                // The second check catches a thread that created the instance while this one
                // waited for the lock.
                if (instance==null) {
                    instance = new Singleton();
                }
            }
        }
        return instance;
    }
}
