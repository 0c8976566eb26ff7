/* Stand-in for the User Messaging Platform (consent SDK, not served here): listener of a
   consent form that failed to load. */
package a5;

public interface f_2 {
    void b(e_2 error);
}
