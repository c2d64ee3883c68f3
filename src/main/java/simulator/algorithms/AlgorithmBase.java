package simulator.algorithms;

/**
 * Building blocks of the pseudocode listings.
 */
public class AlgorithmBase {

	/**
	 * One line of a listing; its style is AlgorithmHeading or AlgorithmLine0 to AlgorithmLine3
	 * (indent 0 to 3).
	 */
	public static class AlgorithmElement {
		/**
		 * Names the line's look: the heading, or an indent level of 0 to 3.
		 */
		protected String style;
		protected AlgorithmContent[] contents;

		/**
		 * The contents array is stored as given, so later changes to it show in this element.
		 */
		public AlgorithmElement(String style, AlgorithmContent[] contents) {
			this.style = style;
			this.contents = contents;
		}

		public String getStyle() {
			return style;
		}

		public AlgorithmContent[] getContents() {
			return contents;
		}
	}

	/**
	 * A piece of a line: AlgorithmName, AlgorithmKeywords, AlgorithmVariable, AlgorithmMethods or
	 * AlgorithmOthers, and its text, which is shown through the current locale.
	 */
	public static class AlgorithmContent {
		protected String style;
		protected String text;

		public AlgorithmContent(String style, String text) {
			this.style = style;
			this.text = text;
		}

		public String getStyle() {
			return style;
		}

		public String getText() {
			return text;
		}
	}
}
