/*
 * Provides the Prim entry of the algorithm service: it reports a localized algorithm name and
 * builds a simulator frame around a PrimPanel for the given graph, refusing graphs with a negative
 * edge through a localized error dialog.
 */
package algorithm.prim.impl;

import algorithm.service.IAlgorithmService;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.osgi.framework.BundleContext;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.graphs.AlgorithmGraph;
import simulator.gui.AlgorithmFrame;
import simulator.gui.panels.prim.PrimPanel;

	/**
	 * Implementation of IAlgorithmService. Shows the simulator for Prim algorithm.
	 */
	public class AlgorithmServicePrim implements IAlgorithmService {
		public JPanel panel;
		public AbstractAlgorithm algorithm;
		public BundleContext context;
		
		public AlgorithmServicePrim(BundleContext context) {
			this.context = context;
		}

	/**
	 * @return JFrame containing prim simulator
	 */
		public JFrame createPanel(AlgorithmGraph graph) {
			if (graph.isNegativeEdgeInGraph()) {
				JOptionPane.showMessageDialog(panel,
						CurrentLocale.GetResource("SimulatorNegativeNonValidGraph"),
						CurrentLocale.GetResource("error"), JOptionPane.ERROR_MESSAGE);
				// Returns null instead of a frame whenever the graph has a negative edge, so
				// callers must check the result before showing it.
				return null;
			} else {
				return AlgorithmFrame.getAlgorithmFrame(new PrimPanel(graph),
						CurrentLocale.GetResource("PrimSimulatorFrame"));
			}
		}

	/**
	 * @return the name of the algorithm
	 */
		public String getName() {
			return CurrentLocale.GetResource("PrimAlgorithm");
		}
	}
