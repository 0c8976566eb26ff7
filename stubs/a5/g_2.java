/* Stand-in for the User Messaging Platform (consent SDK, not served here): listener of a
   consent form that loaded. */
package a5;

public interface g_2 {
    void a(l3.j_2 form);
}
