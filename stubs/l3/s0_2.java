/* Stand-in for the User Messaging Platform (consent SDK, not served here): the consent
   information. a() is the status (0 UNKNOWN, 1 NOT_REQUIRED, 2 REQUIRED, 3 OBTAINED), b() resets it
   to UNKNOWN, field b is its updater. */
package l3;

public final class s0_2 {

    int status = 0;
    public final x0_2 b = new x0_2(this);

    public int a() {
        return status;
    }

    public void b() {
        status = 0;
    }
}
