/*
 * Exposes a native library to Java. It declares fixed integer IDs for projects and for install
 * parameters, and instance methods whose bodies come from the native library loaded when the class
 * is initialized. Callers pass an integer handle together with a parameter ID constant or its
 * string form, and read, update or delete the matching value through the native side. Conversion
 * methods map between the integer IDs and their string names, so the constants here must stay in
 * step with the numbering the native library uses. The class keeps no instance state of its own.
 */
package selravex.tools;

public class OMDBJIntf
{
    static
    {
         // Runs once, when the class is first initialized. If the library cannot be found on the
         // library path, loadLibrary throws UnsatisfiedLinkError and the class cannot be used, so
         // every native call below depends on this step succeeding.
         System.loadLibrary("dcomdb");
    }

// Defines
    // Project IDs
    public static final int	PROJECT_ID_INSTRUMENTATION = 1;
    /**
     * Project IDs are consecutive integers that start at 1 with the constant above. Calls pass
     * these raw numbers to the native side, so changing a value changes which project a call
     * addresses.
     */
    public static final int PROJECT_ID_ARRAYMANAGER = 2;
    public static final int PROJECT_ID_UNINSTALL = 3;
    public static final int PROJECT_ID_LOCALUPDATE = 4;
    public static final int PROJECT_ID_ONLINEDIAGS = 5;
    public static final int PROJECT_ID_DRSC3 = 6;
    public static final int PROJECT_ID_JAVA = 7;
    public static final int PROJECT_ID_IWS = 8;
    public static final int PROJECT_ID_OMACORE = 9;
    public static final int PROJECT_ID_OMHIP = 10;
    public static final int PROJECT_ID_OMAM = 11;
    public static final int PROJECT_ID_ITA = 12;
    public static final int PROJECT_ID_DRAC2 = 13;
    public static final int PROJECT_ID_INSTALLSETUP = 14;
    public static final int PROJECT_ID_OMSA = 15;
    public static final int PROJECT_ID_OMDRSC = 16;
    public static final int PROJECT_ID_NETSTART_UI = 17;
    public static final int PROJECT_ID_KICKSTART = 18;
    public static final int PROJECT_ID_NETSTART_OEM = 19;
    public static final int PROJECT_ID_OMSC = 20;
    public static final int PROJECT_ID_OMSNA = 21;
    public static final int PROJECT_ID_PV650AGENT = 22;
    public static final int PROJECT_ID_TAPEAGENT = 23;
    public static final int PROJECT_ID_SWAGENT = 24;
    public static final int PROJECT_ID_QMSSNMP = 25;
    public static final int PROJECT_ID_QMSJ = 26;
    public static final int PROJECT_ID_QLDIRECTNT= 27;
    public static final int PROJECT_ID_QLDIRECTW2K= 28;
    public static final int PROJECT_ID_NETSTARTAGENTS = 29;
    public static final int PROJECT_ID_CLUSTERAGENT = 30;
    public static final int PROJECT_ID_INSTALL_AGENT = 31;
    public static final int PROJECT_ID_OMSAT = 32;
    public static final int PROJECT_ID_STORAGE_SERVICES = 33;
    public static final int PROJECT_ID_OM_DATA_ENGINE = 34;
    public static final int PROJECT_ID_OM_INSTRUMENTATION = 35;
    public static final int PROJECT_ID_RAC_MN = 36;
    public static final int PROJECT_ID_RAC_MT = 37;
    public static final int PROJECT_ID_RAC_VNC = 38;
    public static final int PROJECT_ID_INTEL_NETWRK_MGMT = 39;
    public static final int PROJECT_ID_BROADCOM_NETWRK_MGMT = 40;
    public static final int PROJECT_ID_EMULEXSNMP = 41;
    public static final int PROJECT_ID_VISUALSAN = 42;
    public static final int PROJECT_ID_OM_TOOLS = 43;
    public static final int PROJECT_ID_HAPI = 44;
    public static final int PROJECT_ID_SUPPORT_LIBRARY = 45;
    public static final int PROJECT_ID_SMCFG = 46;
    public static final int PROJECT_ID_CIVIL = 47;
    public static final int PROJECT_ID_RAC4 = 48;
    public static final int PROJECT_ID_OMDRSC4 = 49;

    // Parameter IDs
    public static final int PARAM_ID_INSTALLATION_RESULT = 1;
    /**
     * Parameter IDs also start at 1 with the constant above and are numbered separately from
     * project IDs. The same number, such as 2, names different things depending on which argument
     * receives it.
     */
    public static final int PARAM_ID_INSTALL_ERR_MSG_ID = 2;
    public static final int PARAM_ID_UNINSTALL_DISPLAY_NAME = 3;
    public static final int PARAM_ID_UNINSTALL_TYPE = 4;
    public static final int PARAM_ID_UNINSTALL_STRING = 5;
    public static final int PARAM_ID_PATCH_UNINSTALL_STRING = 6;
    public static final int PARAM_ID_PLATFORM_SLICE_UNINSTALL_STRING = 7;
    public static final int PARAM_ID_INSTALLED_VERSION = 8;
    public static final int PARAM_ID_OMA_DISPLAY_STRING = 9;
    public static final int PARAM_ID_MS_DISPLAY_STRING = 10;
    public static final int PARAM_ID_REQUIRE_PROJECTS = 11;
    public static final int PARAM_ID_PERCENTAGE_COMPLETED = 12;
    public static final int PARAM_ID_PATCH_UNINSTALL_STRINGA = 13;
    public static final int PARAM_ID_PATCH_DISPLAY_STRINGA = 14;
    public static final int PARAM_ID_PATCH_RESULT_STRINGA = 15;
    public static final int PARAM_ID_SYSTEM_ID = 16;

// Prototypes
    public native int AuOMDBInstallDelete( int OMDBInstallHandle, int paramID );
    /**
     * Select returns the parameter's value as a String, while Delete, Update and DeleteAll return
     * an int.
     */
    public native String AuOMDBInstallSelect( int OMDBInstallHandle , int paramID );
    public native int AuOMDBInstallUpdate( int OMDBInstallHandle , int paramID , String paramValue );
    public native int AuOMDBInstallDeleteAll( int OMDBInstallHandle );
    /**
     * These variants name the parameter by a String instead of its numeric ID; the Convert methods
     * below translate between the two forms.
     */
    public native String AuOMDBInstallSelectString( int OMDBInstallHandle , String paramString );
    public native int AuOMDBInstallUpdateString( int OMDBInstallHandle , String paramString , String paramValue );
    public native boolean AuOMDBInstallCheck();
    /**
     * Returns a single String, not a Java array, so callers must split it themselves; the
     * separator is set by the native side.
     */
    public native String AuOMDBGetProjectsStringArray();
    public native String AuOMDBConvertProjectIDToString(int projectID );
    public native int AuOMDBConvertStringToProjectID(String projectString );
    /**
     * Both link methods take the parent project ID first and the child second; swapping the
     * arguments addresses a different pair.
     */
    public native int AuOMDBUpdateLink(int parentProjectID , int childProjectID );
    public native boolean AuOMDBSelectLink(int parentProjectID , int childProjectID );
    public native int AuOMDBApplicationType(int projectID  );
    public native String AuOMDBVersionInfo();
    public native String AuOMDBGetParameterStringArray();
    public native String AuOMDBConvertParameterIDToString( int paramID );
    public native int AuOMDBConvertStringToParameterID( String paramString );
    /**
     * Sends several values for one project in one call, in fixed positional order. Every one of
     * them is a String, so swapping two arguments still compiles without error.
     */
    public native int AuOMDBInstallUpdateComponent(int projectId, String ProductVersion,String UninstallString,String DisplayName,String PatuninstallString,String PlatformString,String Platform_OMA_DisplayString,String Platform_MicrosoftProductCode);
}
