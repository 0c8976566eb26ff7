/* Stand-in for a callback of the ads SDK (not served here), under the obfuscated name that the
   kept SDK internals use: it holds what it is given. */
package androidx.appcompat.widget;

public final class m_2 implements Runnable {

    public final Object a;
    public final Object b;

    public m_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
