/*
 * Declares an empty public class with no fields or methods of its own.
 */
package disk.micro.ui.fragment;

public class Test {
}
