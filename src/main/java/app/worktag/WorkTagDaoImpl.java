package app.worktag;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import x1.g_2;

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
    g_2 localQuery = g_2.e(1, str);
    if (paramString == null)
    {
      localQuery.h(1);
    }
    else
    {
      int i = 1;
      localQuery.i(i, paramString);
    }
    RoomDatabase localRoomDatabase = __db;
    localRoomDatabase.b();
    Cursor localCursor = localRoomDatabase.g(localQuery);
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
      localQuery.k();
    }
  }
}
