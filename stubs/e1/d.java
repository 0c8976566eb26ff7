/* Stand-in for androidx.sqlite's query interface, under the obfuscated name that app.db uses: a()
   is its SQL, b() binds its arguments. */
package e1;

import app.db.SqliteProgramWrapper;

public interface d {
    String a();

    void b(SqliteProgramWrapper program);
}
