/* Stand-in for the User Messaging Platform (consent SDK, not served here): an error whose
   a() gives the public form error. */
package l3;

public final class r0_2 {

    public final String message;
    public final int code;

    public r0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public a5.e_2 a() {
        return new a5.e_2(code, message);
    }
}
