/*
 * Exposes the topological-sort simulator as an algorithm service. createPanel wraps a new
 * TopologicalSortPanel for the given graph in an AlgorithmFrame titled by a localized resource,
 * and getName returns the localized algorithm label; the bundle context is just stored.
 */
package algorithm.toposort.impl;

import algorithm.service.IAlgorithmService;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.osgi.framework.BundleContext;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.graphs.AlgorithmGraph;
import simulator.gui.AlgorithmFrame;
import simulator.gui.panels.toposort.TopologicalSortPanel;

public class AlgorithmServiceTopologicalSort implements IAlgorithmService{

	public JPanel panel;
	public AbstractAlgorithm algorithm;

	public BundleContext context;

	public AlgorithmServiceTopologicalSort(BundleContext context) {
		this.context = context;
	}

	@Override
	public JFrame createPanel(AlgorithmGraph graph) {
		// A new panel is built on every call, so each frame gets its own panel for the graph
		// passed in.
		return AlgorithmFrame.getAlgorithmFrame(new TopologicalSortPanel(graph), CurrentLocale.GetResource("TopologicalSortSimulatorFrame"));
	}

	@Override
	public String getName() {
		return CurrentLocale.GetResource("TopoAlgorithm");
	}

}
