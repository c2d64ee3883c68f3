/*
 * Starts the embedded OSGi framework through the launcher and checks the names reported by the
 * services registered under the algorithm service interface.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import algorithm.service.IAlgorithmService;

class LauncherTest {

	@Test
	void activatorRegistersTheSixServicesInFelix() throws Exception {
		BundleContext context = Launcher.startFramework();
		Set<String> names = new HashSet<String>();
		// A null filter matches every service under this interface name, and the names go into a
		// set, so the check compares names and not the number of services.
		for (ServiceReference<?> reference : context.getServiceReferences(IAlgorithmService.class.getName(), null)) {
			names.add(((IAlgorithmService) context.getService(reference)).getName());
		}
		assertEquals(Set.of("Euler", "BFS", "Kruskal", "Prim", "Topological sort", "newAlgorithm"), names);
	}
}
