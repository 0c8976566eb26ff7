/* Stand-in for the User Messaging Platform (consent SDK, not served here): listener of a
   consent form that was dismissed. */
package a5;

public interface a_2 {
    void a();
}
