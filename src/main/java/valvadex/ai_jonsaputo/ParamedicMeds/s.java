/*
 * A code module that keeps no state and has an empty process-globals sub; its getObject always
 * throws a RuntimeException.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

public class s {
private static s mostCurrent = new s();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}
