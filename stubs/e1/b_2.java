/* Stand-in for androidx.sqlite's database interface, under the obfuscated name that app.db uses. */
package e1;

public interface b_2 {
    void close();
}
