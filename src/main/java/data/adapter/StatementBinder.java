package data.adapter;

import sqlite.BindableStatement;

/**
 * Binds positional arguments to a statement and exposes a string tag.
 */
public interface StatementBinder
{
    /**
     * Binds the arguments to the given statement.
     *
     * @param statement The statement.
     */
    void bindArgs(BindableStatement statement);

    /**
     * Returns the string held by this binder.
     */
    String getTag();

}
