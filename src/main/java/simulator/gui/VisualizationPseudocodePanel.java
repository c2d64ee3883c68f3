package simulator.gui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.algorithms.AlgorithmBase.AlgorithmContent;
import simulator.algorithms.AlgorithmBase.AlgorithmElement;

/**
 * Shows the pseudocode of an algorithm, its parts one after another, with the cursor line framed
 * and the lines coloured by the simulation.
 */
public class VisualizationPseudocodePanel extends JPanel {

	protected AbstractAlgorithm algorithm;
	protected List<JLabel> lines = new ArrayList<JLabel>();
	/**
	 * -1 means no line is framed.
	 */
	protected int currentLine = -1;

	public VisualizationPseudocodePanel(AbstractAlgorithm algorithm) {
		this.algorithm = algorithm;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(Color.WHITE);
		// Lines are numbered straight through all parts; the strut between parts takes no number.
		for (AlgorithmElement[] part : algorithm.getAlgorithmParts()) {
			for (AlgorithmElement element : part) {
				JLabel line = new JLabel(toHtml(element));
				line.setOpaque(true);
				line.setBackground(Color.WHITE);
				line.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
				lines.add(line);
				add(line);
			}
			add(Box.createVerticalStrut(10));
		}
	}

	/**
	 * @return the line as HTML: a heading in bold, other lines indented by their level
	 */
	protected String toHtml(AlgorithmElement element) {
		StringBuilder html = new StringBuilder("<html>");
		String style = element.getStyle();
		// The 13 characters of "AlgorithmLine" are skipped and the level read: "AlgorithmLine2"
		// gives 3 indents. A missing or non-numeric level throws NumberFormatException.
		int indent = style.startsWith("AlgorithmLine") ? Integer.parseInt(style.substring(13)) + 1 : 0;
		for (int i = 0; i < indent; i++) {
			html.append("&nbsp;&nbsp;&nbsp;&nbsp;");
		}
		for (AlgorithmContent content : element.getContents()) {
			// The text is escaped before tags are added, so it cannot inject HTML. Spaces become
			// &nbsp; so runs of spaces survive.
			String text = CurrentLocale.GetResource(content.getText()).replace("&", "&amp;").replace("<", "&lt;")
					.replace(">", "&gt;").replace(" ", "&nbsp;");
			if ("AlgorithmName".equals(content.getStyle()) || "AlgorithmKeywords".equals(content.getStyle())) {
				text = "<b>" + text + "</b>";
			} else if ("AlgorithmVariable".equals(content.getStyle())) {
				text = "<i>" + text + "</i>";
			} else if ("AlgorithmMethods".equals(content.getStyle())) {
				text = "<font color=\"#0000A0\">" + text + "</font>";
			}
			html.append(text);
		}
		return html.append("</html>").toString();
	}

	public AbstractAlgorithm getAlgorithm() {
		return algorithm;
	}

	/**
	 * Frames the given line as the cursor.
	 */
	public void setCurrentLine(int line) {
		// The old frame is cleared only when its index is a real line.
		if (currentLine >= 0 && currentLine < lines.size()) {
			lines.get(currentLine).setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		}
		// Stored even when out of range, in which case no line is framed.
		currentLine = line;
		if (line >= 0 && line < lines.size()) {
			lines.get(line).setBorder(BorderFactory.createLineBorder(Color.RED, 2));
		}
	}

	public int getCurrentLine() {
		return currentLine;
	}

	/**
	 * Colours the background of the line; a line past the code is passed over.
	 */
	public void setLineColor(int line, Color color) {
		// Lines past the end are ignored, but a negative line throws.
		if (line < lines.size()) {
			lines.get(line).setBackground(color);
		}
	}

	public Color getLineColor(int line) {
		// No range check; a line out of range throws IndexOutOfBoundsException.
		return lines.get(line).getBackground();
	}

	public int getLineCount() {
		return lines.size();
	}
}
