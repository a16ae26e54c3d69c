// Stand-in for the B4A runtime (not the real library): files in the app's folders, its assets
// ("AssetsDir") and external storage; lists as lines, maps as properties.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean getExternalReadable() {
		return getExternalWritable() || Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
	}

	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static List ListFiles(String dir) {
		List list = new List();
		list.Initialize();
		String[] names = new java.io.File(dir).list();
		for (int i = 0; names != null && i < names.length; i++)
			list.Add(names[i]);
		return list;
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName)));
		return in;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = OpenInput(dirSource, fileSource).getObject()) {
			Files.copy(in, new java.io.File(dirTarget, fileTarget).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		TextReaderWrapper reader = new TextReaderWrapper();
		reader.Initialize(OpenInput(dir, fileName).getObject());
		return reader.ReadAll();
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
			w.write(text);
		}
	}

	/** One item a line. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		// Empty lines are dropped, and because only "\n" splits lines, a "\r" before it stays at
		// the end of the item; B4A's File.ReadList instead keeps every line, empty ones included,
		// and strips line endings.
		for (String line : ReadString(dir, fileName).split("\n", -1))
			if (line.length() > 0)
				list.Add(line);
		return list;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getSize(); i++)
			text.append(list.Get(i)).append('\n');
		WriteString(dir, fileName, text.toString());
	}

	public static Map ReadMap(String dir, String fileName) throws IOException {
		Properties properties = new Properties();
		try (Reader r = new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8)) {
			properties.load(r);
		}
		Map map = new Map();
		map.Initialize();
		for (String key : properties.stringPropertyNames())
			map.Put(key, properties.getProperty(key));
		return map;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties properties = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			properties.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
			properties.store(w, null);
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** Reads the rest of the text and closes the stream. */
		public String ReadAll() throws IOException {
			StringBuilder text = new StringBuilder();
			char[] buffer = new char[4096];
			for (int n; (n = getObject().read(buffer)) > 0; )
				text.append(buffer, 0, n);
			getObject().close();
			return text.toString();
		}
	}
}
