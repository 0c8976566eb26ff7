/* Stand-in for androidx.sqlite's database interface, under the first commit's obfuscated name. */
package e1;

public interface b_2 {
    void close();
}
