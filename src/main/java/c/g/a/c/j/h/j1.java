/*
 * An enum with no constants, whose lookup zza() returns null for every number.
 */
package c.g.a.c.j.h;

/**
 * The enum that i1 verifies. No file names any of its values or numbers, so it holds none and
 * every number is unknown to it.
 */
public enum j1 {
    ;

    public static j1 zza(int number) {
        return null;
    }
}
