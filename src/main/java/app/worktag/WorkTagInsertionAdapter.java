package app.worktag;

import androidx.room.RoomDatabase;

import b2.e_2;
import x1.a_2;

public final class WorkTagInsertionAdapter
  extends a_2
{
  public WorkTagInsertionAdapter(RoomDatabase paramRoomDatabase)
  {
    super(paramRoomDatabase);
  }
  
  @Override
  public final String b()
  {
    // OR IGNORE turns a duplicate tag and work spec pair into a silent no-op instead of a failure
    return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
  }
  
  @Override
  public final void d(e_2 paramStatement, Object paramObject)
  {
    // Bind order follows the column list: tag first, then work spec id
    WorkTag paramWorkTag = (WorkTag) paramObject;
    String str = paramWorkTag.tag;
    if (str == null) {
      paramStatement.f(1);
    } else {
      paramStatement.h(1, str);
    }
    str = paramWorkTag.workSpecId;
    if (str == null) {
      paramStatement.f(2);
    } else {
      paramStatement.h(2, str);
    }
  }
}
