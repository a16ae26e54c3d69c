/*
 * Keeps unit-picker state for dose and weight inputs in static fields shared across calls.
 * _process_globals must run before any click handler, because it fills the choice arrays that the
 * handlers hand to InputList. Each click handler shows a list dialog with the last chosen index
 * preselected. It then stores the returned index and maps it to a unit string that stays in a
 * static field.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.Arrays;

public class buttons {
private static buttons mostCurrent = new buttons();
/**
 * The module has only static members, so any call to this method ends in a RuntimeException.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Two entries, and their positions match the 0-to-kg and other-to-lbs mapping in _weight_click.
 */
public static String[] _weightchoices = null;
public static int _weightselection = 0;
public static String _weightunit = "";
public static int _doselistindex = 0;
public static int _dose2listindex = 0;
public static String[] _dosechoices = null;
public static String[] _dosechoices2 = null;
public static String _doseselection = "";
public static String _doseunit = "";
public static String _doseselection2 = "";
public static String _doseunit2 = "";
public valvadex.ai_jonsaputo.ParamedicMeds.main _main = null;
public valvadex.ai_jonsaputo.ParamedicMeds.drugscreen _drugscreen = null;
public valvadex.ai_jonsaputo.ParamedicMeds.s _s = null;
public valvadex.ai_jonsaputo.ParamedicMeds.custdrug _custdrug = null;
public valvadex.ai_jonsaputo.ParamedicMeds.adddrug _adddrug = null;
public valvadex.ai_jonsaputo.ParamedicMeds.notes _notes = null;
public valvadex.ai_jonsaputo.ParamedicMeds.infusion _infusion = null;
public valvadex.ai_jonsaputo.ParamedicMeds.calculators _calculators = null;
public valvadex.ai_jonsaputo.ParamedicMeds.custmydrug _custmydrug = null;
public valvadex.ai_jonsaputo.ParamedicMeds.dbutils _dbutils = null;
public valvadex.ai_jonsaputo.ParamedicMeds.helpscreen _helpscreen = null;
public valvadex.ai_jonsaputo.ParamedicMeds.mydrugscreen _mydrugscreen = null;
public valvadex.ai_jonsaputo.ParamedicMeds.advert _advert = null;
public valvadex.ai_jonsaputo.ParamedicMeds.ivpushcalc _ivpushcalc = null;
public static String  _dose_click(anywheresoftware.b4a.BA _ba) throws Exception{
// Show the dose list and remember the picked index and its unit
_doseselection = BA.NumberToString(anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_dosechoices),"",_doselistindex,_ba));
// InputList returns the picked position as an int, which is turned into text and compared with "0"
// to "3". For example, picking the third entry gives "2", so the unit becomes "gram(s)" and the
// index becomes 2. A result outside 0 to 3 matches no branch and leaves both the unit and the
// index as they were.
if ((_doseselection).equals(BA.NumberToString(0))) { 
_doseunit = "mg";
_doselistindex = (int) (0);
 };
if ((_doseselection).equals(BA.NumberToString(1))) { 
_doseunit = "mcg";
_doselistindex = (int) (1);
 };
if ((_doseselection).equals(BA.NumberToString(2))) { 
_doseunit = "gram(s)";
_doselistindex = (int) (2);
 };
if ((_doseselection).equals(BA.NumberToString(3))) { 
_doseunit = "units";
_doselistindex = (int) (3);
 };
return "";
}
public static String  _dose2_click(anywheresoftware.b4a.BA _ba) throws Exception{
// Positions 0 to 3 set _doseunit2 to an empty string. Only position 4 sets "units". A result
// outside 0 to 4 leaves the unit and the index unchanged.
_doseselection2 = BA.NumberToString(anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_dosechoices2),"",_dose2listindex,_ba));
if ((_doseselection2).equals(BA.NumberToString(0))) { 
_doseunit2 = "";
_dose2listindex = (int) (0);
 };
if ((_doseselection2).equals(BA.NumberToString(1))) { 
_doseunit2 = "";
_dose2listindex = (int) (1);
 };
if ((_doseselection2).equals(BA.NumberToString(2))) { 
_doseunit2 = "";
_dose2listindex = (int) (2);
 };
if ((_doseselection2).equals(BA.NumberToString(3))) { 
_doseunit2 = "";
_dose2listindex = (int) (3);
 };
if ((_doseselection2).equals(BA.NumberToString(4))) { 
_doseunit2 = "units";
_dose2listindex = (int) (4);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Each array is first made empty and then replaced by its fixed list.
_weightchoices = new String[0];
Arrays.fill(_weightchoices, "");
_weightchoices = new String[]{BA.__b(new byte[]{}, 694893),BA.__b(new byte[]{}, 960063)};
_weightselection = (int) (0);
_weightunit = "";
_doselistindex = (int) (0);
_dose2listindex = (int) (0);
_dosechoices = new String[0];
Arrays.fill(_dosechoices, "");
// This order must match the branches in _dose_click: position 0 is mg and position 3 is units.
_dosechoices = new String[]{"mg","mcg","gram(s)","units"};
_dosechoices2 = new String[0];
Arrays.fill(_dosechoices2, "");
_dosechoices2 = new String[]{BA.__b(new byte[]{}, 271017),BA.__b(new byte[]{}, 783129),BA.__b(new byte[]{}, 45192),BA.__b(new byte[]{}, 625904),BA.__b(new byte[]{}, 309087)};
_doseselection = "";
_doseunit = "";
_doseselection2 = "";
_doseunit2 = "";
return "";
}
public static String  _weight_click(anywheresoftware.b4a.BA _ba) throws Exception{
// The returned value becomes both the stored selection and the next preselected index. A result of
// 0 gives kg, and any other result gives lbs with the index set to 1.
_weightselection = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_weightchoices),"Weight",_weightselection,_ba);
if (_weightselection==0) { 
_weightunit = "kg";
_weightselection = (int) (0);
 }else {
_weightunit = "lbs";
_weightselection = (int) (1);
 };
return "";
}
}
