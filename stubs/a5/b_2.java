/* Stand-in for the User Messaging Platform (consent SDK, not served here): listener of a
   consent information update that failed. */
package a5;

public interface b_2 {
    void a(e_2 error);
}
