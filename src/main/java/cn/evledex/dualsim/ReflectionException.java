package cn.evledex.dualsim;

/**
 * Thrown when a method reached through reflection is missing or fails.
 */
public class ReflectionException extends Exception {

    public ReflectionException(Throwable cause) {
        super(cause);
    }
}
