/*
 * Static helpers for the drug database. They create a SQLite file in internal storage once, from
 * the tab-separated asset drugs.txt. They fill a ListView from a query while skipping hidden
 * drugs, and read one query row into a map. The table name comes from main._tablename and the hide
 * list from main._hidelist.
 */
package valvadex.ai_jonsaputo.ParamedicMeds;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
private static dbutils mostCurrent = new dbutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Returns at once if the database file already exists, so an existing file is never rebuilt from
 * drugs.txt.
 */
public static String  _createdatabase(anywheresoftware.b4a.BA _ba,String _dbname) throws Exception{
SQL _sql = null;
List _lines = null;
String[] _columns = null;
String _placeholders = "";
List _args = null;
int _i = 0;
if (Common.File.Exists(Common.File.getDirInternal(),_dbname)) { 
if (true) return "";
 };
_sql = new SQL();
_sql.Initialize(Common.File.getDirInternal(),_dbname,Common.True);
// the data file's first line names the columns, each later line is one drug, tab separated
_lines = Common.File.ReadList(Common.File.getDirAssets(),"drugs.txt");
_columns = BA.ObjectToString(_lines.Get((int) (0))).split("\t");
// Every column is TEXT; a header Name, tab, Dose gives a table with columns (Name TEXT, Dose
// TEXT).
_sql.ExecNonQuery("CREATE TABLE "+main._tablename+" ("+String.join(" TEXT, ",_columns)+" TEXT)");
// One ? per column; 3 columns give ?,?,?.
_placeholders = "?"+",?".repeat(_columns.length-1);
// All inserts share one transaction, which is committed after the loop.
_sql.BeginTransaction();
for (_i = 1 ; _i <= _lines.getSize()-1; _i++) {
// The limit -1 keeps trailing empty fields, so "a\tb\t" gives three values matching three
// placeholders instead of two.
_args = Common.ArrayToList(BA.ObjectToString(_lines.Get(_i)).split("\t",-1));
_sql.ExecNonQuery2("INSERT INTO "+main._tablename+" VALUES ("+_placeholders+")",_args);
 }
_sql.TransactionSuccessful();
_sql.EndTransaction();
_sql.Close();
return "";
}
/**
 * Adds one item per query row until _limit items are shown; a _limit of 0 or less means no limit.
 * Hidden rows are skipped and not counted, so with _limit 5 and two hidden rows among the first
 * seven, five items still appear.
 */
public static String  _filllistview(anywheresoftware.b4a.BA _ba,SQL _sql,String _query,String[] _stringargs,int _limit,ListViewWrapper _listview1,boolean _twolines) throws Exception{
SQL.CursorWrapper _table = null;
String[] _values = null;
int _row = 0;
int _col = 0;
int _added = 0;
boolean _hidden = false;
_listview1.Clear();
// The hide list is reloaded only when the file exists; otherwise main._hidelist keeps its previous
// contents.
if (Common.File.Exists(Common.File.getDirInternal(),"HideList.txt")) { 
main._hidelist = Common.File.ReadList(Common.File.getDirInternal(),"HideList.txt");
 };
_table = _sql.ExecQuery2(_query,_stringargs);
for (_row = 0 ; _row <= _table.getRowCount()-1 && (_limit <= 0 || _added < _limit); _row++) {
_table.setPosition(_row);
_values = new String[_table.getColumnCount()];
_hidden = Common.False;
for (_col = 0 ; _col <= _table.getColumnCount()-1; _col++) {
_values[_col] = _table.GetString2(_col);
// hidden drugs are kept by generic name
if (_table.GetColumnName(_col).equalsIgnoreCase("GenericName") && main._hidelist.IndexOf((Object)(_values[_col]))>-1) { 
_hidden = Common.True;
 };
 }
if (_hidden) { 
continue;
 };
// Two-line items show columns 0 and 1 and keep the whole row array as the item value, so the query
// needs at least two columns.
if (_twolines) { 
_listview1.AddTwoLines2(_values[(int) (0)],_values[(int) (1)],(Object)(_values));
 }else {
_listview1.AddSingleLine(_values[(int) (0)]);
 };
_added = (int) (_added+1);
 }
_table.Close();
return "";
}
/**
 * Returns only the first result row, keyed by lower-case column name (GenericName becomes
 * genericname); a query with no rows gives an empty map.
 */
public static Map  _getdrugmap(anywheresoftware.b4a.BA _ba,SQL _sql,String _query,String[] _stringargs) throws Exception{
Map _res = null;
SQL.CursorWrapper _table = null;
int _col = 0;
_res = new Map();
_res.Initialize();
_table = _sql.ExecQuery2(_query,_stringargs);
if (_table.getRowCount()>0) { 
_table.setPosition((int) (0));
for (_col = 0 ; _col <= _table.getColumnCount()-1; _col++) {
_res.Put((Object)(_table.GetColumnName(_col).toLowerCase(BA.cul)),(Object)(_table.GetString2(_col)));
 }
 };
_table.Close();
return _res;
}
public static String  _process_globals() throws Exception{
return "";
}
}
