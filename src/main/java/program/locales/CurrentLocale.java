package program.locales;

import java.util.ResourceBundle;

/**
 * Texts of the program in the current language.
 */
public class CurrentLocale {

	/**
	 * Loaded once, when the class is first used, for the default locale.
	 */
	private static final ResourceBundle bundle = ResourceBundle.getBundle("program.locales.Locale");

	/**
	 * @param key key of the text
	 * @return the text of the key, or the key itself when the bundle lacks it
	 */
	public static String GetResource(String key) {
		// The containsKey test avoids the exception getString throws for a missing key.
		return bundle.containsKey(key) ? bundle.getString(key) : key;
	}
}
