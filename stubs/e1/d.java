/* Stand-in for androidx.sqlite's query interface, under the first commit's obfuscated name: a()
   is its SQL, b() binds its arguments. */
package e1;

import app.db.SqliteProgramWrapper;

public interface d {
    String a();

    void b(SqliteProgramWrapper program);
}
