/*
 * Declares the remote calls PolyPong nodes make on each other over RMI: joining and leaving a
 * player list, the two-step serve, ball and paddle updates, chat, and the node ID that matches
 * players across stubs.
 */
package pong;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface pongRMIInterface extends Remote {
	//host functions
	public pongRMIInterface[] firstconnect() throws RemoteException;
	public pongRMIInterface connect(pongRMIInterface player) throws RemoteException;
	public int disconnect() throws RemoteException;
	//serving
	public pongRMIInterface[] startRound() throws RemoteException;
	public int serve(pongRMIInterface[] players) throws RemoteException;
	public int serve(int pang, int ang) throws RemoteException;
	public int ballMove(int r, int ang) throws RemoteException;
	//stuff
	public int paddle (int p) throws RemoteException;
	public int getpaddle() throws RemoteException;
	public int goserv() throws RemoteException;
	public int chat(String m) throws RemoteException;
	
	public int getIDint() throws RemoteException;
}
