/*
 * Room DAO that returns the distinct tags stored for one work spec ID, using a pooled query and a
 * cursor that are both released once reading ends.
 */
package app.worktag;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

public final class WorkTagDaoImpl
  implements WorkTagDao
{
  public final RoomDatabase __db;
  public final WorkTagInsertionAdapter __insertionAdapterOfWorkTag;
  
  public WorkTagDaoImpl(RoomDatabase database)
  {
    __db = database;
    __insertionAdapterOfWorkTag = new WorkTagInsertionAdapter(database);
  }
  
  public final ArrayList<String> getTagsForWorkSpec(String workSpecId)
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
    // A null ID binds SQL NULL, and since work_spec_id=NULL never matches, the result is an empty
    // list.
    if (workSpecId == null)
    {
      query.bindNull(1);
    }
    else
    {
      query.bindString(1, workSpecId);
    }
    __db.assertNotSuspendingTransaction();
    Cursor cursor = __db.query(query);
    try
    {
      // Presized to the row count, since each row adds exactly one tag.
      ArrayList<String> tags = new ArrayList<>(cursor.getCount());
      for (;;)
      {
        if (!cursor.moveToNext()) {
          break;
        }
        tags.add(cursor.getString(0));
      }
      return tags;
    }
    finally
    {
      // Runs even if reading throws, so the cursor is closed and the query goes back to the pool.
      cursor.close();
      query.release();
    }
  }
}
