/* Stand-in for the User Messaging Platform (consent SDK, not served here): a form or
   update error: a is its code, b its message. */
package a5;

public final class e_2 {

    public final int a;
    public final String b;

    public e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
