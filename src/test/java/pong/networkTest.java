package pong;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Two real players in this JVM, talking RMI over loopback: the host logs in, the guest connects to it.
public class networkTest {
	polypong host, guest;

	/**
	 * A second registry on port 1099 in this JVM would fail, so it is created once for all tests.
	 */
	@BeforeClass public static void registry() throws Exception {
		LocateRegistry.createRegistry(1099);
	}

	@Before public void players() throws Exception {
		host = new polypong();
		Thread.sleep(5); // IDint comes from the clock
		guest = new polypong();
		host.ev_start();
		guest.intextval = "localhost";
		guest.ev_connect();
	}

	@After public void close() {
		host.f.dispose(); guest.f.dispose();
	}

	/**
	 * Polls every 100 ms for about five seconds, then asserts the condition one last time.
	 */
	static void await(BooleanSupplier c) throws InterruptedException {
		for (int i = 0; i < 50 && !c.getAsBoolean(); i++) Thread.sleep(100);
		assertTrue(c.getAsBoolean());
	}

	@Test public void hostLoginBindsAndEnablesServe() throws Exception {
		assertEquals(host.IDint, ((pongRMIInterface) Naming.lookup("//localhost/polypong")).getIDint());
		assertTrue(host.serve.isEnabled());
	}

	@Test public void connectJoinsBothSides() throws Exception {
		assertEquals(guest.IDint, host.remote[1].getIDint());
		assertEquals(host.IDint, guest.remote[1].getIDint());

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		// Nothing listens on port 1, so the connect fails; stdout is restored even if ev_connect
		// throws.
		try { guest.intextval = "localhost:1"; guest.ev_connect(); } finally { System.setOut(out); }
		assertTrue(printed.toString().contains("invalid host"));
		// A failed connect takes no slot.
		assertNull(guest.remote[2]);
	}

	@Test public void guestLeavingFreesOnlyItsSlot() throws Exception {
		guest.remote[1].disconnect(); // what the guest's exit calls
		assertNull(host.local[1]);
		assertNull(host.remote[1]);
		assertSame(host.local[0], host.remote[0]);
		// With its guest gone, the host can log in again and rebind the name.
		host.ev_start();
		assertEquals(host.IDint, ((pongRMIInterface) Naming.lookup("//localhost/polypong")).getIDint());
	}

	@Test public void chatReachesHostMessageLine() {
		guest.intext.setText("good game");
		guest.intext.dispatchEvent(new ActionEvent(guest.intext, ActionEvent.ACTION_PERFORMED, "good game"));
		host.drawchat();
		assertEquals(">good game", host.msg[1].getText());
	}

	@Test public void paddleMoveReachesHost() {
		guest.field.dispatchEvent(new MouseEvent(guest.field, MouseEvent.MOUSE_MOVED, 0, 0, 500, 150, 0, false));
		assertEquals(90, guest.local[0].paddle);
		assertEquals(guest.local[0].paddle, host.local[1].paddle);
	}

	@Test public void serveStartsRoundOnBothPlayers() throws Exception {
		host.ev_serve();
		for (polypong p : new polypong[] {host, guest}) { assertEquals(2, p.nplay); assertEquals(90, p.pmax); }
		await(() -> guest.ballr != 0 || guest.ballang != 0);
	}

	// ball.run: at the rim, a ball more than pmax/5 from the paddle is missed, else re-served
	@Test public void ballAtRimIsReservedAtPaddleAndMissedAway() throws Exception {
		// Eight slots with only the two players filled; both get the same list.
		pongRMIInterface[] list = {host.remote[0], host.remote[1], null, null, null, null, null, null};
		for (int i = 0; i < 2; i++) list[i].serve(list);

		new ball(0, 180, host.local[0]); // reaches the rim at ang 0, the paddle's place
		await(() -> !host.serve.isEnabled()); // re-served: the host is served again
		assertFalse(guest.serve.isEnabled());
		assertNotEquals("Missed", guest.local[1].amsg);

		// After a miss the serve goes to lastserv, here the guest.
		host.lastserv = host.remote[1];
		// 68 is more than pmax/5 = 18 from the paddle, so this ball is missed.
		new ball(68, 248, host.local[0]); // reaches the rim at ang 68, paddle at 0
		await(() -> guest.serve.isEnabled());
		assertEquals("Missed", guest.local[1].amsg);
	}

	// the same rule where the angles wrap: a miss behind the paddle, and a hit across the back
	@Test public void ballAtRimWhereAnglesWrap() throws Exception {
		pongRMIInterface[] list = {host.remote[0], host.remote[1], null, null, null, null, null, null};
		for (int i = 0; i < 2; i++) list[i].serve(list);

		host.lastserv = guest.local[0];
		new ball(-68, 112, host.local[0]); // reaches the rim at ang -68, paddle at 0
		await(() -> guest.serve.isEnabled());
		assertSame(guest.local[0], host.lastserv); // missed, not re-served

		// Cleared so that only a new miss can enable it again.
		host.serve.setEnabled(false);
		host.local[0].paddle = 170;
		// 175 and -170 are 15 apart across ±180, within 18, so this is a hit.
		new ball(175, 355, host.local[0]); // reaches the rim at ang 175, paddle at -170: re-served with spin -690
		await(() -> host.serve.isEnabled()); // the host plays the new ball, misses it and serves
	}
}
