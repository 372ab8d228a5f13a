package data.adapter;

import cachekey.ClassTripleKey;
import collection.CompactMap;
import com.google.android.gms.internal.ads.nu1;
import com.google.android.gms.internal.ads.ri1;
import com.google.android.gms.internal.ads.si1;
import com.google.gson.JsonIOException;
import com.google.gson.g_2;
import com.google.gson.q_2;
import com.google.gson.stream.JsonToken;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import jsonstream.JsonStreamReader;

import okhttp3.v_2;

import retrofit2.f_2;

import sqlite.BindableStatement;

import text.ContentTypes;

/**
 * The field types depend on the constructor used. Each method casts to the types of its own role,
 * so calling it on another role throws ClassCastException.
 */
public final class StatementAdapter implements StatementBinder, nu1, f_2
{
    public final Object payload;
    public final Object cache;

    public StatementAdapter(int komodoClassic)
    {
        // Mode 2 holds a concurrent map and a counter. Any other value holds an AtomicReference
        // and a CompactMap, the latter used by cacheEntries.
        if(komodoClassic == 2)
        {
            payload = new ConcurrentHashMap();
            cache = new AtomicInteger(0);

            return;
        }

        this.payload = new AtomicReference();
        this.cache = new CompactMap();
    }

    public StatementAdapter(Object payload, q_2 cache)
    {
        this.payload = payload;
        this.cache = cache;
    }

    public StatementAdapter(si1 cache, ri1 payload)
    {
        this.cache = cache;
        this.payload = payload;
    }

    /**
     * Binds the arguments to the given statement.
     *
     * @param statement The statement.
     */
    @Override
    public void bindArgs(BindableStatement statement)
    {
        // cache must be an Object[], and a null array binds nothing. Element i is bound at 1-based
        // position i + 1.
        for (int i = 0; ((Object[]) cache) != null && i < ((Object[]) this.cache).length; i++)
        {
            int position = i + 1;
            Object argument = ((Object[]) cache)[i];

            if (argument == null)
            {
                statement.bindNull(position);
            }
            else if (argument instanceof byte[])
                statement.bindBlob((byte[]) argument, position);

            else if (argument instanceof Float)
                statement.bindDouble((double) (float) argument, position);

            else if (argument instanceof Double)
                statement.bindDouble((double) argument, position);

            else if (argument instanceof Long)
                statement.bindLong(position, (long) argument);

            else if (argument instanceof Integer)
                statement.bindLong(position, (long) (int) argument);

            else if (argument instanceof Short)
                statement.bindLong(position, (long) (short) argument);

            else if (argument instanceof Byte)
                statement.bindLong(position, (long) (byte) argument);

            else if (argument instanceof String)
                statement.bindString(position, (String) argument);

            else if (argument instanceof Boolean)
            {
                // Booleans are stored as 1 or 0.
                long val = (boolean) argument ? 1L : 0L;
                statement.bindLong(position, val);
            }
            else
            {
                throw new IllegalArgumentException("Cannot bind " + argument + " at index "
                    + position + " Supported types: null, byte[], float, double"
                    + ", long, int, short, byte, string");
            }
        }
    }

    /**
     * Returns the string held by this binder.
     */
    @Override
    public String getTag()
    {
        // Only valid when payload holds a String.
        return (String) this.payload;
    }

    @Override
    public Object a(Object responseBody)
    {
        v_2 body = (v_2) responseBody;
        g_2 gson = (g_2) this.payload;
        v_2.a_2 charReader = body.c_3;
        // The reader is kept on the body, so later reads reuse it. Its charset comes from
        // ContentTypes.charsetOf.
        if (charReader == null)
        {
            charReader = new v_2.a_2(body.e(), ContentTypes.charsetOf(body.d()));
            body.c_3 = charReader;
        }
        gson.getClass();
        JsonStreamReader reader = new JsonStreamReader(charReader);
        // Strict parsing.
        reader.lenient = false;
        Object result;

        try{
            result = ((q_2) this.cache).a(reader);
            // Any token after the first value rejects the document. The body is closed whether
            // parsing succeeds or throws.
            if (reader.peek() != JsonToken.END_DOCUMENT)
                throw new JsonIOException("JSON document was not fully consumed.");
        }finally {
            body.close();
        }
        return result;
    }

    @Override
    public void f(Throwable t)
    {
        // Clears d while holding the lock that c uses.
        synchronized ((si1) this.cache)
        {
            ((si1) this.cache).d = null;
        }
    }

    @Override
    public void c(Object obj)
    {
        Void result = (Void) obj;

        synchronized ((si1) this.cache)
        {
            ((si1) this.cache).d = null;
            ((si1) this.cache).c.addFirst((ri1) this.payload);
            // Runs after payload is pushed to the front of c, and only when e equals 1.
            if(((si1) this.cache).e == 1)
                ((si1) this.cache).b();
        }
    }

    public void cacheEntries(Class first, Class second, Class third, List entries)
    {
        // Puts happen under the map's own lock. The key combines all three classes.
        synchronized ((CompactMap) this.cache)
        {
            ((CompactMap) this.cache).put(new ClassTripleKey(first, second, third), entries);
        }
    }
}
