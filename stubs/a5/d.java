/* Stand-in for the User Messaging Platform (consent SDK, not served here): the consent
   request parameters, built by the nested builder; a is "under the age of consent". */
package a5;

public final class d {

    public final boolean a;

    public d(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
