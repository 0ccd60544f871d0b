/*
 * Runs incoming remote calls against a server-side pongRMI object. The RMI runtime calls dispatch,
 * which turns the request into one of twelve operation numbers, reads that operation's arguments
 * from the call's input stream, invokes the matching pongRMI method, and writes its return value
 * to the result stream. The operation numbers follow the order of the operations table; the stub
 * in this package uses the same numbers and hashes on the client side, so the two must change
 * together.
 */
package pong;

import java.io.DataInput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * Final and stateless apart from its static tables, so one instance can serve calls for any
 * pongRMI object passed to dispatch.
 */
public final class pongRMI_Skel implements Skeleton
{
  /**
   * Same value the stub sends with numbered calls; dispatch compares the incoming hash against
   * this literal when the caller supplies a non-negative operation number.
   */
  private static final long interfaceHash = 6680988309339456097L;
  /**
   * Position in this array is the operation number: index 0 is ballMove and index 11 is
   * startRound, matching the switch cases in dispatch and the indices the stub passes to newCall.
   */
  private static final Operation[] operations = { new Operation("int ballMove(int, int)"), new Operation("int chat(java.lang.String)"), new Operation("pong.pongRMIInterface connect(pong.pongRMIInterface)"), new Operation("int disconnect()"), new Operation("pong.pongRMIInterface firstconnect()[]"), new Operation("int getIDint()"), new Operation("int getpaddle()"), new Operation("int goserv()"), new Operation("int paddle(int)"), new Operation("int serve(int, int)"), new Operation("int serve(pong.pongRMIInterface[])"), new Operation("pong.pongRMIInterface startRound()[]") };

  /**
   * n is the operation number and n2 a hash. A negative n means the caller identified the method
   * by hash alone, so n2 is mapped to an index; otherwise n2 must equal the interface hash. Any
   * IOException while reading arguments becomes an UnmarshalException and any IOException while
   * writing the result becomes a MarshalException; exceptions from the pongRMI method itself
   * propagate unchanged.
   */
  public void dispatch(Remote remote, RemoteCall remoteCall, int n, long n2) throws Exception {
    // Hash-based path: each of the twelve method hashes maps to exactly one index, and the rest of
    // dispatch only sees that index.
    if (n < 0) {
      if (n2 == 5497967108845457610L) {
        // For example, a call arriving with n = -1 and n2 = -1463460605984540075L becomes n = 1
        // below and is handled by the chat case.
        n = 0;
      }
      else if (n2 == -1463460605984540075L) {
        n = 1;
      }
      else if (n2 == -1578316061238590651L) {
        n = 2;
      }
      else if (n2 == -7604872097030556247L) {
        n = 3;
      }
      else if (n2 == -4213223367356672322L) {
        n = 4;
      }
      else if (n2 == -653508466846390805L) {
        n = 5;
      }
      else if (n2 == -4907546065586008866L) {
        n = 6;
      }
      else if (n2 == 142705390049775038L) {
        n = 7;
      }
      else if (n2 == 3345731911508854114L) {
        n = 8;
      }
      else if (n2 == 3556549279678028480L) {
        n = 9;
      }
      else if (n2 == 250560870071455987L) {
        n = 10;
      }
      else {
        // An unknown hash fails here, before any argument bytes are read or any pongRMI method
        // runs.
        if (n2 != 2415285541035673544L) {
          throw new UnmarshalException("invalid method hash");
        }
        n = 11;
      }
    }
    else if (n2 != 6680988309339456097L) {
      throw new SkeletonMismatchException("interface hash mismatch");
    }
    // The remote object must be a pongRMI; any other type fails with ClassCastException before
    // arguments are read.
    final pongRMI pongRMI = (pongRMI)remote;
    switch (n) {
      case 0: {
        // The two ints are read in the same order the stub writes them, first argument then
        // second.
        int int1;
        int int2;
        try {
          final DataInput inputStream = remoteCall.getInputStream();
          int1 = inputStream.readInt();
          int2 = inputStream.readInt();
        }
        catch (IOException cause) {
          throw new UnmarshalException("error unmarshalling arguments", cause);
        }
        finally {
          // Released in finally so the input side of the call is closed even when reading fails,
          // and before the result stream is opened below.
          remoteCall.releaseInputStream();
        }
        // The pongRMI method runs only after the arguments are fully read and the input stream is
        // released.
        final int ballMove = pongRMI.ballMove(int1, int2);
        try {
          // The true flag marks a normal return; the int is written as raw data, so the stub reads
          // it back with readInt.
          remoteCall.getResultStream(true).writeInt(ballMove);
          break;
        }
        catch (IOException cause2) {
          throw new MarshalException("error marshalling return", cause2);
        }
      }
      case 1: {
        String s;
        try {
          // Object arguments travel through the object stream, so reading can also fail with
          // ClassNotFoundException, which is wrapped the same way as an IOException.
          s = (String)remoteCall.getInputStream().readObject();
        }
        catch (IOException cause3) {
          throw new UnmarshalException("error unmarshalling arguments", cause3);
        }
        catch (ClassNotFoundException cause4) {
          throw new UnmarshalException("error unmarshalling arguments", cause4);
        }
        finally {
          remoteCall.releaseInputStream();
        }
        final int chat = pongRMI.chat(s);
        try {
          remoteCall.getResultStream(true).writeInt(chat);
          break;
        }
        catch (IOException cause5) {
          throw new MarshalException("error marshalling return", cause5);
        }
      }
      case 2: {
        pongRMIInterface pongRMIInterface;
        try {
          // The argument is deserialized as a pongRMIInterface; this may be a remote reference to
          // another object exported by the caller.
          pongRMIInterface = (pongRMIInterface)remoteCall.getInputStream().readObject();
        }
        catch (IOException cause6) {
          throw new UnmarshalException("error unmarshalling arguments", cause6);
        }
        catch (ClassNotFoundException cause7) {
          throw new UnmarshalException("error unmarshalling arguments", cause7);
        }
        finally {
          remoteCall.releaseInputStream();
        }
        final pongRMIInterface connect = pongRMI.connect(pongRMIInterface);
        try {
          // The returned interface is written with writeObject, so a remote object is sent as a
          // reference rather than by value.
          remoteCall.getResultStream(true).writeObject(connect);
          break;
        }
        catch (IOException cause8) {
          throw new MarshalException("error marshalling return", cause8);
        }
      }
      case 3: {
        // Operations 3 to 7 and 11 take no arguments, but the input stream is still released
        // before the method runs so the call proceeds to its result phase.
        remoteCall.releaseInputStream();
        final int disconnect = pongRMI.disconnect();
        try {
          remoteCall.getResultStream(true).writeInt(disconnect);
          break;
        }
        catch (IOException cause9) {
          throw new MarshalException("error marshalling return", cause9);
        }
      }
      case 4: {
        remoteCall.releaseInputStream();
        // The returned array, which may be null, is written as one object.
        final pongRMIInterface[] firstconnect = pongRMI.firstconnect();
        try {
          remoteCall.getResultStream(true).writeObject(firstconnect);
          break;
        }
        catch (IOException cause10) {
          throw new MarshalException("error marshalling return", cause10);
        }
      }
      case 5: {
        remoteCall.releaseInputStream();
        final int getIDint = pongRMI.getIDint();
        try {
          remoteCall.getResultStream(true).writeInt(getIDint);
          break;
        }
        catch (IOException cause11) {
          throw new MarshalException("error marshalling return", cause11);
        }
      }
      case 6: {
        remoteCall.releaseInputStream();
        final int getpaddle = pongRMI.getpaddle();
        try {
          remoteCall.getResultStream(true).writeInt(getpaddle);
          break;
        }
        catch (IOException cause12) {
          throw new MarshalException("error marshalling return", cause12);
        }
      }
      case 7: {
        remoteCall.releaseInputStream();
        final int goserv = pongRMI.goserv();
        try {
          remoteCall.getResultStream(true).writeInt(goserv);
          break;
        }
        catch (IOException cause13) {
          throw new MarshalException("error marshalling return", cause13);
        }
      }
      case 8: {
        int int3;
        try {
          // paddle takes a single int, read as raw data to match the stub's writeInt.
          int3 = remoteCall.getInputStream().readInt();
        }
        catch (IOException cause14) {
          throw new UnmarshalException("error unmarshalling arguments", cause14);
        }
        finally {
          remoteCall.releaseInputStream();
        }
        final int paddle = pongRMI.paddle(int3);
        try {
          remoteCall.getResultStream(true).writeInt(paddle);
          break;
        }
        catch (IOException cause15) {
          throw new MarshalException("error marshalling return", cause15);
        }
      }
      case 9: {
        int int4;
        int int5;
        try {
          final DataInput inputStream2 = remoteCall.getInputStream();
          int4 = inputStream2.readInt();
          int5 = inputStream2.readInt();
        }
        catch (IOException cause16) {
          throw new UnmarshalException("error unmarshalling arguments", cause16);
        }
        finally {
          remoteCall.releaseInputStream();
        }
        final int serve = pongRMI.serve(int4, int5);
        try {
          remoteCall.getResultStream(true).writeInt(serve);
          break;
        }
        catch (IOException cause17) {
          throw new MarshalException("error marshalling return", cause17);
        }
      }
      case 10: {
        pongRMIInterface[] array;
        try {
          // The overload serve(pongRMIInterface[]) is told apart from serve(int, int) only by its
          // index 10 or its own hash, never by the argument bytes.
          array = (pongRMIInterface[])remoteCall.getInputStream().readObject();
        }
        catch (IOException cause18) {
          throw new UnmarshalException("error unmarshalling arguments", cause18);
        }
        catch (ClassNotFoundException cause19) {
          throw new UnmarshalException("error unmarshalling arguments", cause19);
        }
        finally {
          remoteCall.releaseInputStream();
        }
        // The pongRMI result is an int, written back in the same way as the other int-returning
        // cases.
        final int serve2 = pongRMI.serve(array);
        try {
          remoteCall.getResultStream(true).writeInt(serve2);
          break;
        }
        catch (IOException cause20) {
          throw new MarshalException("error marshalling return", cause20);
        }
      }
      case 11: {
        remoteCall.releaseInputStream();
        // startRound returns an array of interfaces, sent with writeObject like firstconnect.
        final pongRMIInterface[] startRound = pongRMI.startRound();
        try {
          remoteCall.getResultStream(true).writeObject(startRound);
          break;
        }
        catch (IOException cause21) {
          throw new MarshalException("error marshalling return", cause21);
        }
      }
      default: {
        // Reached only on the numbered path with an index outside 0..11, since the hash path
        // always assigns an index in that range.
        throw new UnmarshalException("invalid method number");
      }
    }
  }
  
  /**
   * Returns a copy of the array, so callers replacing its slots do not change the shared static
   * table.
   */
  public Operation[] getOperations() {
    return pongRMI_Skel.operations.clone();
  }
}
