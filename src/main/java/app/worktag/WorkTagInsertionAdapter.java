package app.worktag;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkTag;

public final class WorkTagInsertionAdapter
  extends EntityInsertionAdapter
{
  public WorkTagInsertionAdapter(RoomDatabase paramRoomDatabase)
  {
    super(paramRoomDatabase);
  }
  
  @Override
  public final String createQuery()
  {
    // OR IGNORE turns a duplicate tag and work spec pair into a silent no-op instead of a failure
    return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
  }
  
  @Override
  public final void bind(SupportSQLiteStatement paramStatement, Object paramObject)
  {
    // Bind order follows the column list: tag first, then work spec id
    WorkTag paramWorkTag = (WorkTag) paramObject;
    String str = paramWorkTag.tag;
    if (str == null) {
      paramStatement.bindNull(1);
    } else {
      paramStatement.bindString(1, str);
    }
    str = paramWorkTag.workSpecId;
    if (str == null) {
      paramStatement.bindNull(2);
    } else {
      paramStatement.bindString(2, str);
    }
  }
}
