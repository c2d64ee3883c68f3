package simulator.gui;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Frame of a simulator.
 */
public class AlgorithmFrame {

	/**
	 * @return a frame holding the panel, disposed on close; the caller shows it
	 */
	public static JFrame getAlgorithmFrame(JPanel panel, String title) {
		JFrame frame = new JFrame(title);
		// Closing disposes only this frame and leaves the rest of the program running.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(panel);
		// The size is fixed here and does not follow the panel's preferred size.
		frame.setSize(1200, 750);
		return frame;
	}
}
