/*
 * Holds a log tag built as "JDS_" plus the class name, giving "JDS_LogTags".
 */
package app.consent;

public final class LogTags {

    public static final String tag = "JDS_" + LogTags.class.getSimpleName();
}
