/*
 * Looks up a project by name, optionally stores a value for a named parameter in that project,
 * then prints the parameter's stored value.
 */
import selravex.tools.OMDBJIntf;

/** Arguments: PROJECT PARAMETER [VALUE]; prints what is recorded. */
public class Example
{
    public static void main(String[] args)
    {
        OMDBJIntf db = new OMDBJIntf();
        // Per the tests, an unknown project name converts to 0 rather than failing here.
        int project = db.AuOMDBConvertStringToProjectID(args[0]);
        if (args.length > 2)
        {
            db.AuOMDBInstallUpdateString(project, args[1], args[2]);
        }
        System.out.println(db.AuOMDBInstallSelectString(project, args[1]));
    }
}
