package simulator.gui;

import com.mxgraph.model.mxCell;
import com.mxgraph.view.mxCellState;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

import algorithm.service.IAlgorithmService;
import example.Launcher;
import program.locales.CurrentLocale;
import simulator.controllers.algorithm.AbstractController;
import simulator.graphs.AlgorithmGraph;
import simulator.graphs.GraphCell;

/**
 * Drives a simulator as a user would: opens it through its service, clicks vertices and buttons.
 */
public class SimulatorTestSupport {

	/**
	 * @return graph of the edges "FROM TO WEIGHT", read as the launcher reads a file
	 */
	public static AlgorithmGraph graph(String... edges) throws Exception {
		// Writes one edge per line and parses it with the launcher, so test graphs go through the
		// same reader as files.
		Path file = Files.createTempFile("graph", ".txt");
		Files.write(file, Arrays.asList(edges));
		return Launcher.readGraph(file.toString());
	}

	/**
	 * @return the simulator panel of the frame the service opens on the graph
	 */
	public static AlgorithmPanel open(IAlgorithmService service, AlgorithmGraph graph) {
		JFrame frame = service.createPanel(graph);
		// createPanel gives null when the graph is refused. The simulator panel is the first
		// component of the content pane.
		return frame == null ? null : (AlgorithmPanel) frame.getContentPane().getComponent(0);
	}

	public static void press(AlgorithmPanel panel, String key) {
		for (Component button : panel.buttons.getComponents()) {
			// Buttons are matched by their localized text, and every match is clicked. doClick(0)
			// skips the press delay.
			if (((JButton) button).getText().equals(CurrentLocale.GetResource(key))) {
				((JButton) button).doClick(0);
			}
		}
	}

	/**
	 * Presses Step until the simulation is over.
	 */
	public static void run(AlgorithmPanel panel) {
		// Capped at 2000 presses so a simulation that never finishes cannot hang the test. Callers
		// check isFinished themselves.
		for (int i = 0; i < 2000 && !panel.controller.isFinished(); i++) {
			press(panel, "Step");
		}
	}

	public static mxCell cell(AlgorithmPanel panel, String name) {
		for (Object o : panel.graph.getChildVertices(panel.graph.getDefaultParent())) {
			if (((GraphCell) ((mxCell) o).getValue()).getName().equals(name)) {
				return (mxCell) o;
			}
		}
		// Null when no vertex has the name.
		return null;
	}

	/**
	 * @return the edge between the two vertices, either way
	 */
	public static mxCell edge(AlgorithmPanel panel, String first, String second) {
		// Only the first of several parallel edges is returned, and null when there is none.
		Object[] edges = panel.graph.getEdgesBetween(cell(panel, first), cell(panel, second));
		return edges.length == 0 ? null : (mxCell) edges[0];
	}

	/**
	 * Clicks the vertex in the graph component.
	 */
	public static void click(AlgorithmPanel panel, String name) {
		// The press and release go to the graph control at the centre of the vertex as drawn, with
		// button 1, as a real click would.
		mxCellState state = panel.graph.getView().getState(cell(panel, name));
		Component control = panel.graphComponent.getGraphControl();
		for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
			control.dispatchEvent(new MouseEvent(control, id, System.currentTimeMillis(), 0, (int) state.getCenterX(),
					(int) state.getCenterY(), 1, false, MouseEvent.BUTTON1));
		}
	}

	public static AbstractController controller(AlgorithmPanel panel) {
		return panel.controller;
	}

	public static String variables(AlgorithmPanel panel) {
		return panel.variablesPanel.getText();
	}

	public static String label(AlgorithmPanel panel) {
		return panel.graphComponentLabel.getText();
	}

	/**
	 * Closes the message dialogs that open while the test runs.
	 */
	public static void closeDialogs() {
		// Polls every 200 ms for the rest of the run and disposes visible dialogs, so modal
		// messages cannot block the test. Each call starts another poller.
		Thread closer = new Thread(new Runnable() {
			public void run() {
				while (true) {
					for (Window window : Window.getWindows()) {
						if (window instanceof JDialog && window.isShowing()) {
							window.dispose();
						}
					}
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		});
		// A daemon thread does not keep the JVM alive after the tests end.
		closer.setDaemon(true);
		closer.start();
	}

}
