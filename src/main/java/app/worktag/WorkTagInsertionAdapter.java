/*
 * Room insertion adapter that binds a WorkTag's tag and work spec ID, in that order, to a
 * two-parameter insert.
 */
package app.worktag;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkTag;

public final class WorkTagInsertionAdapter
  extends EntityInsertionAdapter<WorkTag>
{
  public WorkTagInsertionAdapter(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final String createQuery()
  {
    // OR IGNORE skips a row that breaks a table constraint instead of raising an error.
    return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
  }
  
  @Override
  public final void bind(SupportSQLiteStatement statement, WorkTag workTag)
  {
    String value = workTag.tag;
    // Null fields bind SQL NULL, because a null string cannot be bound with bindString.
    if (value == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value);
    }
    value = workTag.workSpecId;
    if (value == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value);
    }
  }
}
