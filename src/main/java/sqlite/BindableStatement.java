/*
 * Binding contract for prepared statements: blob and double take the value first, while null, long
 * and string take the position first.
 */
package sqlite;

/**
 * A statement whose parameters, at 1-based positions, take bound values.
 */
public interface BindableStatement
{
    void bindNull(int position);

    void bindBlob(byte[] value, int position);

    void bindDouble(double value, int position);

    void bindLong(int position, long value);

    void bindString(int position, String value);
}
