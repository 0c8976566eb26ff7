/* Stand-in for androidx.sqlite's plain query, under the obfuscated name that app.db uses: SQL text
   with no arguments to bind. */
package e1;

import app.db.SqliteProgramWrapper;

public final class a_2 implements d {

    public final String sql;

    public a_2(String sql) {
        this.sql = sql;
    }

    @Override
    public String a() {
        return sql;
    }

    @Override
    public void b(SqliteProgramWrapper program) {
    }
}
