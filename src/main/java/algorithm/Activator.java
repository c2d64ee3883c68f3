package algorithm;

import algorithm.euler.impl.AlgorithmServiceEuler;
import algorithm.service.IAlgorithmService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Activator for euler simulation bundle.
 */
public class Activator implements BundleActivator{

	@Override
	public void start(BundleContext context) throws Exception {
		// One service instance is built per bundle start and handed the context, so the service
		// can reach the framework later.
		IAlgorithmService service = new AlgorithmServiceEuler(context);
		// Registered under the interface name with no properties, so consumers look it up by
		// IAlgorithmService alone.
		context.registerService(IAlgorithmService.class.getName(), service, null);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
	}
}
