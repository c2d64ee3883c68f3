/*
 * Exposes the newAlgorithm simulator as an algorithm service: the constructor keeps the bundle
 * context, and createPanel builds a frame around a panel for the given graph.
 */
package algorithm.newAlgorithm.impl;

import algorithm.service.IAlgorithmService;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.osgi.framework.BundleContext;

import program.locales.CurrentLocale;

import simulator.algorithms.AbstractAlgorithm;
import simulator.graphs.AlgorithmGraph;
import simulator.gui.AlgorithmFrame;
import simulator.gui.panels.newAlgorithm.newAlgorithmPanel;

public class AlgorithmServiceNewAlgorithm implements IAlgorithmService {
	public JPanel panel;
	public AbstractAlgorithm algorithm;

	public BundleContext context;

	public AlgorithmServiceNewAlgorithm(BundleContext ctx) {
		this.context = ctx;
	}

	@Override
	public JFrame createPanel(AlgorithmGraph graph) {
		// A new panel is built on every call and bound to the passed graph; the frame title comes
		// from the locale key newAlgorithm.
		return AlgorithmFrame.getAlgorithmFrame(new newAlgorithmPanel(graph),CurrentLocale.GetResource("newAlgorithm"));
	}

	@Override
	public String getName() {
		return "newAlgorithm";
	}

}
