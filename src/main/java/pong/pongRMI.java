/*
 * Implements the remote calls a node answers, with one exported object per connected peer plus one
 * for the node itself, each forwarding into the shared polypong host. Serving is two steps:
 * serve(players) fixes the playing list and paddle size, then serve(pang, ang) decides whether the
 * ball starts here.
 */
package pong;

import java.awt.Color;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class pongRMI implements pongRMIInterface {
	public int paddle;
	public String amsg = "";
	polypong host;
	public int ID;
	
	public pongRMI(polypong p) throws RemoteException {
		host = p;  paddle = 0; ID = host.IDint;
		UnicastRemoteObject.exportObject(this);
	}
	//host functions ///////////////////////////////////////////////////
	//dynamic players list (up to 8)
	public pongRMIInterface[] firstconnect() throws RemoteException {
		return host.remote;
	}
	public pongRMIInterface connect(pongRMIInterface player) throws RemoteException {
		int i = 1;
		// The caller's stub takes the first free slot from 1, and a fresh object is created for it
		// to call back into; null means no slot was free.
		for (i = 1; i < 8 && host.remote[i] != null; i++);
		if (i < 8) {
		 host.remote[i] = player;
		 host.local[i] = new pongRMI(host);
		 return host.local[i];
		} else
		 return null;
	}
	public int disconnect() throws RemoteException {
		int i; for (i = 0; i < 8 && host.local[i] != this; i++);
		if (i < 8) { host.local[i] = null; host.remote[i] = null; }
		return 1;
	}
	//serving
	public pongRMIInterface[] startRound() throws RemoteException {
		return host.remote;
	}
	public int serve(pongRMIInterface[] players) throws RemoteException {
		int p = 0; for (int i = 0; i < 8; i++) if (players[i] != null) p++;
		host.nplay = p; host.playing = players;
		host.pmax = 180/host.nplay; //max paddle angle
		// Entries whose ID matches a connected slot are swapped for this node's own stub of that
		// player.
		for (int i = 0; i < 8; i++) for (int e = 0; e < 8; e++)
		 if (players[i] != null && host.local[e] != null && players[i].getIDint() == host.remote[e].getIDint())
		  host.playing[i] = host.remote[e];
		host.clear_miss();
		return 1;
	}
	public int serve(int pang, int ang) throws RemoteException {
		// -3 means no playing list has been received yet.
		if (host.playing[0] == null) return -3;
		ang = Math.floorMod(ang, 360);
		System.out.println("being served...");
		int i = 0;
		for (;host.playing[i].getIDint() != getIDint(); i++);
		// With two players, serve(3, 0) gives pang 3 and dest -177 at index 0, outside plus or
		// minus 90, so Serve is only disabled; index 1 gets pang 183 and dest 3 and starts the
		// ball.
		pang = (pang + 360 * i/host.nplay) % 360;//player modifier
		int dest = (pang + 180 + 2*ang) % 360; dest = ((dest + 180) % 360) - 180;
		System.out.print("pang:");
		System.out.print(pang);
		System.out.print("  angle:");
		System.out.println(ang);
		// The server recorded is the player whose 360/nplay degree sector contains ang; ball asks
		// it to serve again after a miss.
		int slt = ang/(360/host.nplay); host.lastserv = host.playing[slt]; //server id
		if (-host.pmax < dest && host.pmax > dest) { 
		  new ball(pang, pang-ang, host.local[0]);
		  System.out.println("handling ball");
		  return 2;
		}
		else {
		 host.mayserv = false;
		 host.serve.setEnabled(false);
		 return 1;
		}
	}
	public int ballMove(int r, int ang) throws RemoteException {
		int i = 0;
		for (;host.playing[i].getIDint() != getIDint(); i++);
		// Rotating by this node's index turns the broadcast angle into this node's own view.
		ang = ang + 360 * i/host.nplay;
		host.drawball(Color.green); host.ballr = r; host.ballang = ang;  host.drawball(Color.white);
		return 1;
	}
	//stuff
	public int paddle (int p) throws RemoteException {
		paddle = p; return 1;
	}
	public int getpaddle() throws RemoteException {
		return paddle;
	}
	public int goserv() throws RemoteException {
		host.mayserv = true; host.serve.setEnabled(true);
		return 1;
	}
	public int chat(String m) throws RemoteException {
		amsg = m; return 1;
	}
	
	public int getIDint() throws RemoteException {
		return ID;
	}
}
