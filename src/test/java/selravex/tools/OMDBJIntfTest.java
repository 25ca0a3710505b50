/*
 * Tests the OMDBJIntf calls against the database file named by the DCOMDB_FILE environment
 * variable, which is deleted before each test so every test starts empty. The assertions show the
 * calls return 0 on success and -1 on rejected input or nothing to delete.
 */
package selravex.tools;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Before;
import org.junit.Test;

// Projects 15 OMSA, 8 IWS; parameters 8 INSTALLED_VERSION, 16 SYSTEM_ID
public class OMDBJIntfTest
{
    private final OMDBJIntf db = new OMDBJIntf();

    @Before
    public void freshDatabase()
    {
        // If DCOMDB_FILE is unset, getenv returns null and the File constructor throws
        // NullPointerException; a file that is already absent is simply not deleted.
        new File(System.getenv("DCOMDB_FILE")).delete();
    }

    @Test
    public void parameterById()
    {
        db.AuOMDBInstallUpdate(15, 8, "7.3");
        // A second update of the same project and parameter replaces the value and still returns
        // 0.
        assertEquals(0, db.AuOMDBInstallUpdate(15, 8, "7.4 b"));
        assertEquals("7.4 b", db.AuOMDBInstallSelect(15, 8));
        assertEquals(0, db.AuOMDBInstallDelete(15, 8));
        // A second delete finds nothing recorded and returns -1.
        assertEquals(-1, db.AuOMDBInstallDelete(15, 8));
        // Project 50 is rejected, while 49 still has a name.
        assertEquals(-1, db.AuOMDBInstallUpdate(50, 8, "1"));
    }

    @Test
    public void parameterByName()
    {
        assertEquals(0, db.AuOMDBInstallUpdateString(15, "SYSTEM_ID", "a"));
        assertEquals("a", db.AuOMDBInstallSelectString(15, "SYSTEM_ID"));
        // Parameter names must match whole: "SYSTEM" is not taken as "SYSTEM_ID".
        assertEquals(-1, db.AuOMDBInstallUpdateString(15, "SYSTEM", "a"));
    }

    @Test
    public void clearProject()
    {
        db.AuOMDBInstallUpdate(15, 16, "1");
        db.AuOMDBInstallUpdate(8, 16, "2");
        assertEquals(0, db.AuOMDBInstallDeleteAll(15));
        // Deleting all of project 15 leaves project 8's value in place.
        assertEquals("2", db.AuOMDBInstallSelect(8, 16));
        assertEquals(-1, db.AuOMDBInstallDeleteAll(15));
    }

    @Test
    public void component()
    {
        assertEquals(0, db.AuOMDBInstallUpdateComponent(15, "v", "u", "d", "p", "s", "o", "m"));
        String recorded = "";
        // The seven component values are stored under parameters 8, 5, 3, 6, 7, 9 and 10 in
        // argument order, so reading them back gives "vudpsom".
        for (int param : new int[] { 8, 5, 3, 6, 7, 9, 10 })
        {
            recorded += db.AuOMDBInstallSelect(15, param);
        }
        assertEquals("vudpsom", recorded);
    }

    @Test
    public void databaseCheck()
    {
        // The check is false on an empty database and true once one value is recorded.
        assertFalse(db.AuOMDBInstallCheck());
        db.AuOMDBInstallUpdate(15, 8, "7");
        assertTrue(db.AuOMDBInstallCheck());
    }

    @Test
    public void projectNames()
    {
        assertTrue(db.AuOMDBGetProjectsStringArray().startsWith("INSTRUMENTATION,ARRAYMANAGER,"));
        assertEquals("OMDRSC4", db.AuOMDBConvertProjectIDToString(49));
        assertEquals(15, db.AuOMDBConvertStringToProjectID("OMSA"));
        // A partial name yields 0 rather than -1.
        assertEquals(0, db.AuOMDBConvertStringToProjectID("OMS"));
    }

    @Test
    public void parameterNames()
    {
        assertTrue(db.AuOMDBGetParameterStringArray().endsWith(",SYSTEM_ID"));
        assertEquals("INSTALLED_VERSION", db.AuOMDBConvertParameterIDToString(8));
        assertNull(db.AuOMDBConvertParameterIDToString(0));
        assertEquals(16, db.AuOMDBConvertStringToParameterID("SYSTEM_ID"));
    }

    @Test
    public void links()
    {
        assertEquals(0, db.AuOMDBUpdateLink(15, 8));
        assertTrue(db.AuOMDBSelectLink(15, 8));
        // Links are one-way: linking 15 to 8 records nothing for 8 to 15.
        assertFalse(db.AuOMDBSelectLink(8, 15));
        assertEquals(-1, db.AuOMDBUpdateLink(15, 50));
    }

    @Test
    public void applicationType()
    {
        // The application type reads parameter 4: 0 while it is unset, then 2 after it is set to
        // "2".
        assertEquals(0, db.AuOMDBApplicationType(15));
        db.AuOMDBInstallUpdate(15, 4, "2");
        assertEquals(2, db.AuOMDBApplicationType(15));
        assertEquals(-1, db.AuOMDBApplicationType(50));
    }

    @Test
    public void version()
    {
        assertFalse(db.AuOMDBVersionInfo().isEmpty());
    }
}
