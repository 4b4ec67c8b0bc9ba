/**
 * do nothing
 *
 */
public class TestClass {
    /**
     * Returns at once, so the JVM exits with status zero.
     */
    public static void main(String args[]) {
        // do nothing 
    } 
}
