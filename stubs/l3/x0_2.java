/* Stand-in for the User Messaging Platform (consent SDK, not served here): the consent
   information's updater. c is its Executor, which posts to the main thread. An update succeeds
   with status NOT_REQUIRED; only a test's own call sets another status or an error code. */
package l3;

import java.util.concurrent.Executor;

/**
 * Fields set by hand stand in for the server response that gives status and errors in the real
 * platform.
 */
public final class x0_2 {

    public final s0_2 information;
    public final Executor c = g0_2.a::post;
    /** The status that a successful update gives. */
    public int updateStatus = 1;
    /** When not 0, the update fails with this code. */
    public int updateErrorCode = 0;
    /** When not 0, loading the form fails with this code. */
    public int formLoadErrorCode = 0;

    x0_2(s0_2 information) {
        this.information = information;
    }
}
