/*
 * Supplies the Kruskal entry for the algorithm service. It names the algorithm from locale
 * resources and builds its simulator frame for a given graph, refusing graphs that contain a
 * negative edge.
 */
package algorithm.kruskal.impl;

import algorithm.service.IAlgorithmService;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.osgi.framework.BundleContext;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.graphs.AlgorithmGraph;
import simulator.gui.AlgorithmFrame;
import simulator.gui.panels.kruskal.KruskalPanel;

/**
 * Class for creating the Kruskal simulator.
 */
public class AlgorithmServiceKruskal implements IAlgorithmService {

	public JPanel panel;
	public AbstractAlgorithm algorithm;
	public BundleContext context;

	public AlgorithmServiceKruskal(BundleContext context) {
		this.context = context;
	}
	
	
	@Override
	public JFrame createPanel(AlgorithmGraph graph) {
		// A graph with any negative edge gets a localized error dialog, parented on the panel
		// field, and null instead of a frame, so callers must handle a null result.
		if (graph.isNegativeEdgeInGraph()) {
			JOptionPane.showMessageDialog(this.panel,
		            CurrentLocale
							.GetResource("SimulatorNegativeNonValidGraph"),
					CurrentLocale.GetResource("error"),
					JOptionPane.ERROR_MESSAGE);
			return null;
		}
		return AlgorithmFrame.getAlgorithmFrame(new KruskalPanel(graph), CurrentLocale.GetResource("KruskalSimulatorFrame"));
	}

	@Override
	public String getName() {
		return CurrentLocale.GetResource("KruskalAlgorithm");
	}

}
