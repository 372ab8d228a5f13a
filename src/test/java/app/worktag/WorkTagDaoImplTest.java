/*
 * Checks that tags written through WorkTagInsertionAdapter come back from WorkTagDaoImpl for their
 * work spec. The spec row is inserted before any tag that names it.
 */
package app.worktag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkTagDaoImplTest {
    @Test
    public void insertsTagsOnceAndReadsThemBack() {
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, true);
        db.workSpecDao().insertWorkSpec(new WorkSpec("spec", "Worker"));
        WorkTagInsertionAdapter adapter = new WorkTagInsertionAdapter(db);
        adapter.insert(new WorkTag("a", "spec"));
        // Inserting the same tag and spec pair twice must leave a single row, so the read yields
        // only a and b.
        adapter.insert(new WorkTag("a", "spec"));
        adapter.insert(new WorkTag("b", "spec"));

        WorkTagDaoImpl dao = new WorkTagDaoImpl(db);
        List<String> tags = dao.getTagsForWorkSpec("spec");
        // Sorting removes any dependence on the order in which the query returns rows.
        Collections.sort(tags);
        assertEquals(Arrays.asList("a", "b"), tags);
        // An unknown spec id gives an empty list, not null.
        assertTrue(dao.getTagsForWorkSpec("other").isEmpty());
    }
}
