/*
 * Only DEFAULT is declared: one shared instance, built once at class load.
 */
package signin;

/**
 * Sign-in options a client connection carries; DEFAULT asks for nothing extra.
 */
public final class SignInOptions {

    public static final SignInOptions DEFAULT = new SignInOptions();
}
