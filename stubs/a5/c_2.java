/* Stand-in for the User Messaging Platform (consent SDK, not served here): listener of a
   consent information update that succeeded. */
package a5;

public interface c_2 {
    void a();
}
