/*
 * Needs a base URL and a name as arguments: sends a GET with the name filled into a placeholder,
 * then a POST with it as a body, printing each logged reply.
 */
package example;

import com.valnelia.eureka.common.log.impl.HttpRestLogger;
import com.valnelia.eureka.common.rest.impl.RestTemplateProxy;

import java.util.Map;

public class Example {
	public static void main(String[] args) {
		RestTemplateProxy proxy = new RestTemplateProxy(new HttpRestLogger(), true);
		System.out.println(proxy.getForObject("demo", "users", args[0] + "?name={name}", String.class, Map.of("name", args[1])));
		System.out.println(proxy.postForObject("demo", "users", args[0], Map.of("name", args[1]), String.class));
	}
}
