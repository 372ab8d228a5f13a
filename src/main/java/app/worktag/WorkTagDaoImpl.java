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
  
  public WorkTagDaoImpl(RoomDatabase paramRoomDatabase)
  {
    __db = paramRoomDatabase;
    __insertionAdapterOfWorkTag = new WorkTagInsertionAdapter(paramRoomDatabase);
  }
  
  /**
   * Returns each distinct tag stored for the given work spec id; an id with no rows gives an empty
   * list
   */
  public final ArrayList getTagsForWorkSpec(String paramString)
  {
    String str = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
    RoomSQLiteQuery localQuery = RoomSQLiteQuery.acquire(str, 1);
    if (paramString == null)
    {
      localQuery.bindNull(1);
    }
    else
    {
      int i = 1;
      localQuery.bindString(i, paramString);
    }
    RoomDatabase localRoomDatabase = __db;
    localRoomDatabase.assertNotSuspendingTransaction();
    Cursor localCursor = localRoomDatabase.query(localQuery);
    try
    {
      int i = localCursor.getCount();
      // The row count presizes the list, so adding every row never grows it
      ArrayList<String> localArrayList = new ArrayList<>(i);
      for (;;)
      {
        boolean bool = localCursor.moveToNext();
        if (!bool) {
          break;
        }
        localArrayList.add(localCursor.getString(0));
      }
      return localArrayList;
    }
    finally
    {
      localCursor.close();
      localQuery.release();
    }
  }
}
