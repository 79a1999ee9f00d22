/*
 * Two remote calls keyed by package name, each replying through the given CallbackStub; both
 * declare RemoteException for binder failures.
 */
package service;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The store's update service, as the bound connection exposes it.
 */
public interface UpdateService {

    void requestUpdateInfo(String packageName, Bundle params, CallbackStub callback) throws RemoteException;

    void completeUpdate(String packageName, Bundle params, CallbackStub callback) throws RemoteException;
}
