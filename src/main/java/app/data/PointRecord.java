/*
 * Mutable holder for one CkVal row; version starts at 1, and toString prints all three fields.
 */
package app.data;

/**
 * One row of table CkVal: the point's name (key), its position as "latitude#longitude" (value)
 * and the row's version.
 */
public final class PointRecord {

    public String key;
    public String value;
    public int version = 1;

    @Override
    public String toString() {
        return "PointRecord{key=" + key + ", value=" + value + ", version=" + version + "}";
    }
}
