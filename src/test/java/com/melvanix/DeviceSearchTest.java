/*
 * Each test runs one DeviceSearchScenario in a child JVM launched through stubs/netns-run.sh. It
 * passes only when that process exits with 0 and its output contains "PASS " followed by the
 * scenario name. A one-time check first needs root and a probe namespace that can be added and
 * deleted, so hosts without them skip instead of failing. Scenario reads the merged output on its
 * own thread, bounds the run to 90 s plus a 10 s grace, and uses the last 6000 characters as the
 * failure message.
 */
package com.melvanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * UDP device search, settings and CH9120 jobs. Each runs DeviceSearchScenario in a child JVM
 * between two network namespaces made by stubs/netns-run.sh, next to the stand-in reader and its
 * UDP side, so no datagram leaves those namespaces. Skipped only where namespaces cannot be made.
 */
class DeviceSearchTest {
	/**
	 * Maven's basedir when set, else the working directory; both the script path and the child's
	 * working directory are resolved from it.
	 */
	static final File ROOT = new File(System.getProperty("basedir", System.getProperty("user.dir")));
	/**
	 * The surefire class path is preferred so the child JVM sees the test classes as well as the
	 * main ones.
	 */
	static final String CP = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
	static final String JAVA = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";

	@BeforeAll
	static void NamespacesWork() throws Exception {
		assumeTrue(Run("id", "-u").trim().equals("0"), "needs root for ip netns");
		// The pid keeps probe names of concurrent runs apart; the namespace is deleted only if it
		// was made.
		String probe = "dsprobe" + ProcessHandle.current().pid();
		boolean made = Exit("ip", "netns", "add", probe) == 0;
		if (made)
			Exit("ip", "netns", "del", probe);
		assumeTrue(made, "ip netns add failed");
	}

	@Test
	void AnnouncementReachesDeviceInfo() throws Exception {
		Scenario("announce");
	}

	@Test
	void SettingsComeBackInNextAnnouncement() throws Exception {
		Scenario("settings");
	}

	@Test
	void Ch9120ModuleFoundAndConfigured() throws Exception {
		Scenario("ch9120");
	}

	@Test
	void RdrInfoUploadAnnouncesReaderIpAndMac() throws Exception {
		Scenario("upload");
	}

	static void Scenario(String name) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(new File(ROOT, "stubs/netns-run.sh").getPath(), "--cp", CP, "--",
				JAVA, "-cp", CP, "com.melvanix.DeviceSearchScenario", name);
		pb.environment().put("JAVA", JAVA);
		pb.directory(ROOT).redirectErrorStream(true);
		Process p = pb.start();
		StringBuilder out = new StringBuilder();
		// Without a separate reader the child could block once the pipe buffer fills, since
		// readAllBytes only returns when the stream closes.
		Thread reader = new Thread(() -> {
			try {
				out.append(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
			} catch (Exception e) {
				out.append(e);
			}
		});
		reader.start();
		if (!p.waitFor(90, TimeUnit.SECONDS)) {
			p.destroy(); // the script's trap stops the stand-in and removes the namespaces
			if (!p.waitFor(10, TimeUnit.SECONDS))
				p.destroyForcibly().waitFor();
		}
		reader.join(10000);
		// Worked: 9000 characters of output keep only the last 6000, from index 3000 on.
		String tail = out.length() > 6000 ? out.substring(out.length() - 6000) : out.toString();
		assertEquals(0, p.exitValue(), tail);
		assertTrue(tail.contains("PASS " + name), tail);
	}

	static String Run(String... cmd) throws Exception {
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return s;
	}

	static int Exit(String... cmd) {
		try {
			Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			p.getInputStream().readAllBytes();
			return p.waitFor();
		} catch (Exception e) {
			// Any failure to start or wait, such as a missing ip command, counts as a failed
			// command.
			return -1;
		}
	}
}
