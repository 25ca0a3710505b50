/* Stand-in for the host system's dcomdb library. The database is the text file DCOMDB_FILE (default
 * dcomdb.db): rows "project param value", a link as "parent -child"; every call reads it anew. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define AuOMDB(name) Java_selravex_tools_OMDBJIntf_AuOMDB##name
#define F(type, name, ...) JNIEXPORT type JNICALL AuOMDB(name)(JNIEnv *e, jobject o, ##__VA_ARGS__)
#define NPROJ 49
#define NPARAM 16

static const char projects[] = "INSTRUMENTATION,ARRAYMANAGER,UNINSTALL,LOCALUPDATE,ONLINEDIAGS,DRSC3,JAVA,IWS,OMACORE,OMHIP,"
    "OMAM,ITA,DRAC2,INSTALLSETUP,OMSA,OMDRSC,NETSTART_UI,KICKSTART,NETSTART_OEM,OMSC,OMSNA,"
    "PV650AGENT,TAPEAGENT,SWAGENT,QMSSNMP,QMSJ,QLDIRECTNT,QLDIRECTW2K,NETSTARTAGENTS,"
    "CLUSTERAGENT,INSTALL_AGENT,OMSAT,STORAGE_SERVICES,OM_DATA_ENGINE,OM_INSTRUMENTATION,RAC_MN,"
    "RAC_MT,RAC_VNC,INTEL_NETWRK_MGMT,BROADCOM_NETWRK_MGMT,EMULEXSNMP,VISUALSAN,OM_TOOLS,HAPI,"
    "SUPPORT_LIBRARY,SMCFG,CIVIL,RAC4,OMDRSC4";
static const char params[] = "INSTALLATION_RESULT,INSTALL_ERR_MSG_ID,UNINSTALL_DISPLAY_NAME,UNINSTALL_TYPE,"
    "UNINSTALL_STRING,PATCH_UNINSTALL_STRING,PLATFORM_SLICE_UNINSTALL_STRING,INSTALLED_VERSION,"
    "OMA_DISPLAY_STRING,MS_DISPLAY_STRING,REQUIRE_PROJECTS,PERCENTAGE_COMPLETED,"
    "PATCH_UNINSTALL_STRINGA,PATCH_DISPLAY_STRINGA,PATCH_RESULT_STRINGA,SYSTEM_ID";

static char *all;

static const char *path(void)
{
    const char *f = getenv("DCOMDB_FILE");
    return f ? f : "dcomdb.db";
}

static void load(void)
{
    size_t cap = 0;
    FILE *f = fopen(path(), "r");
    free(all);
    all = calloc(1, 1);
    if (f)
    {
        getdelim(&all, &cap, 0, f);
        fclose(f);
    }
}

static char *find(int p, int k)
{
    int q, j, off;
    load();
    for (char *row = strtok(all, "\n"); row; row = strtok(NULL, "\n"))
        if (sscanf(row, "%d %d%n", &q, &j, &off) == 2 && q == p && j == k)
            return row + off + 1;
    return NULL;
}

/* Drops the rows of project p with keys lo to hi, adds "p lo v" if v: how many went, or -1. */
static int rewrite(int p, int lo, int hi, const char *v)
{
    int q, k, gone = 0;
    FILE *f;
    load();
    if (!*all && !v)
        return 0;
    if (!(f = fopen(path(), "w")))
        return -1;
    for (char *row = strtok(all, "\n"); row; row = strtok(NULL, "\n"))
        if (sscanf(row, "%d %d", &q, &k) == 2 && q == p && k >= lo && k <= hi)
            gone++;
        else
            fprintf(f, "%s\n", row);
    if (v)
        fprintf(f, "%d %d %s\n", p, lo, v);
    return fclose(f) ? -1 : gone;
}

static int valid(int p, int k)
{
    return p > 0 && p <= NPROJ && k > 0 && k <= NPARAM;
}

/* The number of the name s in list, 0 for none. */
static int id(JNIEnv *e, jstring s, const char *list)
{
    char names[1024], *v = strtok(strcpy(names, list), ",");
    const char *key = (*e)->GetStringUTFChars(e, s, NULL);
    int i = 1;
    for (; v && strcmp(v, key); i++)
        v = strtok(NULL, ",");
    (*e)->ReleaseStringUTFChars(e, s, key);
    return v ? i : 0;
}

static jstring name(JNIEnv *e, int i, const char *list)
{
    char names[1024], *v = strtok(strcpy(names, list), ",");
    while (v && --i > 0)
        v = strtok(NULL, ",");
    return v && i == 0 ? (*e)->NewStringUTF(e, v) : NULL;
}

F(jint, InstallDelete, jint h, jint k)
{
    return valid(h, k) && rewrite(h, k, k, NULL) > 0 ? 0 : -1;
}

F(jstring, InstallSelect, jint h, jint k)
{
    char *v = valid(h, k) ? find(h, k) : NULL;
    return v ? (*e)->NewStringUTF(e, v) : NULL;
}

F(jint, InstallUpdate, jint h, jint k, jstring s)
{
    const char *v = (*e)->GetStringUTFChars(e, s, NULL);
    int r = valid(h, k) && rewrite(h, k, k, v) >= 0 ? 0 : -1;
    (*e)->ReleaseStringUTFChars(e, s, v);
    return r;
}

F(jint, InstallDeleteAll, jint h)
{
    return rewrite(h, 1, NPARAM, NULL) > 0 ? 0 : -1;
}

F(jstring, InstallSelectString, jint h, jstring k)
{
    return AuOMDB(InstallSelect)(e, o, h, id(e, k, params));
}

F(jint, InstallUpdateString, jint h, jstring k, jstring v)
{
    return AuOMDB(InstallUpdate)(e, o, h, id(e, k, params), v);
}

F(jboolean, InstallCheck)
{
    return access(path(), F_OK) == 0;
}

F(jstring, GetProjectsStringArray)
{
    return (*e)->NewStringUTF(e, projects);
}

F(jstring, ConvertProjectIDToString, jint p)
{
    return name(e, p, projects);
}

F(jint, ConvertStringToProjectID, jstring s)
{
    return id(e, s, projects);
}

F(jint, UpdateLink, jint parent, jint child)
{
    return valid(parent, 1) && valid(child, 1) && rewrite(parent, -child, -child, "") >= 0 ? 0 : -1;
}

F(jboolean, SelectLink, jint parent, jint child)
{
    return find(parent, -child) != NULL;
}

F(jint, ApplicationType, jint p)
{
    char *v = find(p, 4);
    return !valid(p, 1) ? -1 : v ? atoi(v) : 0;
}

F(jstring, VersionInfo)
{
    return (*e)->NewStringUTF(e, "dcomdb stand-in 1.0");
}

F(jstring, GetParameterStringArray)
{
    return (*e)->NewStringUTF(e, params);
}

F(jstring, ConvertParameterIDToString, jint k)
{
    return name(e, k, params);
}

F(jint, ConvertStringToParameterID, jstring s)
{
    return id(e, s, params);
}

F(jint, InstallUpdateComponent, jint p, jstring a, jstring b, jstring c, jstring d, jstring f, jstring g, jstring h)
{
    jstring values[] = { a, b, c, d, f, g, h };
    int keys[] = { 8, 5, 3, 6, 7, 9, 10 }, r = 0;
    for (int i = 0; i < 7 && !r; i++)
        r = AuOMDB(InstallUpdate)(e, o, p, keys[i], values[i]);
    return r;
}
