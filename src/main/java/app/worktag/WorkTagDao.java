package app.worktag;

import java.util.List;

/**
 * Reads the tags stored for work specs.
 */
public interface WorkTagDao
{
  /**
   * Returns each distinct tag stored for the given work spec id.
   */
  List<String> getTagsForWorkSpec(String workSpecId);
}
