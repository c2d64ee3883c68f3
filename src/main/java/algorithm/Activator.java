/*
 * Registers six algorithm services with the OSGi framework when the bundle starts, each under the
 * IAlgorithmService interface name and each given the same bundle context. A consumer that looks
 * up that name can find all six, the Euler one among them, and stop does no work of its own.
 */
package algorithm;

import algorithm.bfs.impl.AlgorithmServiceBFS;
import algorithm.euler.impl.AlgorithmServiceEuler;
import algorithm.kruskal.impl.AlgorithmServiceKruskal;
import algorithm.newAlgorithm.impl.AlgorithmServiceNewAlgorithm;
import algorithm.prim.impl.AlgorithmServicePrim;
import algorithm.toposort.impl.AlgorithmServiceTopologicalSort;
import algorithm.service.IAlgorithmService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Activator for euler simulation bundle.
 */
public class Activator implements BundleActivator{

	/**
	 * Each service object is created with the context passed in here, so all six share the one
	 * bundle context.
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The Euler service is kept in a local before it is registered, while the other five are
		// built inline; the effect is the same.
		IAlgorithmService service = new AlgorithmServiceEuler(context);
		// Several objects may be registered under one interface name, and the null properties
		// argument gives each registration no extra service properties.
		context.registerService(IAlgorithmService.class.getName(), service, null);
		context.registerService(IAlgorithmService.class.getName(), new AlgorithmServiceBFS(context), null);
		context.registerService(IAlgorithmService.class.getName(), new AlgorithmServiceKruskal(context), null);
		context.registerService(IAlgorithmService.class.getName(), new AlgorithmServicePrim(context), null);
		context.registerService(IAlgorithmService.class.getName(), new AlgorithmServiceTopologicalSort(context), null);
		context.registerService(IAlgorithmService.class.getName(), new AlgorithmServiceNewAlgorithm(context), null);
	}

	/**
	 * Left empty because the framework unregisters a bundle's services by itself when that bundle
	 * stops.
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
	}
}
