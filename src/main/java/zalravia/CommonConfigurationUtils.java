/*
 * Holds a static login hook whose body is empty, so calling it does nothing.
 */
package zalravia;

public class CommonConfigurationUtils {

        public static void login(){
        }
}
