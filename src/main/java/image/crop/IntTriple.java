/*
 * Holds three int color channels with value equality, so two triples with the same red, green and
 * blue compare equal and hash alike.
 */
package image.crop;

public class IntTriple {

    public int red;
    public int green;
    public int blue;

    public IntTriple(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means an instance of a subclass never equals a plain
        // IntTriple.
        if (o == null || IntTriple.class != o.getClass()) return false;

        IntTriple intTriple = (IntTriple) o;

        if (red != intTriple.red) return false;
        if (green != intTriple.green) return false;
        return blue == intTriple.blue;
    }

    /**
     * Combines the channels with the usual 31 multiplier; for example 1, 2, 3 gives (1*31+2)*31+3
     * = 1026.
     */
    public int hashCode() {
        int result = (int) red;
        result = 31 * result + (int) green;
        result = 31 * result + (int) blue;
        return result;
    }
}
