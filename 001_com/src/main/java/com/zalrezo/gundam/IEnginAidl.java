package com.zalrezo.gundam;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zalrezo.gundam.fengwoscript.bean.ScriptGameInfo;

/**
 * 引擎AIDL接口（按aidl生成代码的形式手写：getCount、getScriptGameInfo）
 */
public interface IEnginAidl extends IInterface {

    int getCount() throws RemoteException;

    ScriptGameInfo getScriptGameInfo() throws RemoteException;

    abstract class Stub extends Binder implements IEnginAidl {
        private static final String DESCRIPTOR = "com.zalrezo.gundam.IEnginAidl";
        static final int TRANSACTION_getCount = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getScriptGameInfo = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IEnginAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEnginAidl) {
                return (IEnginAidl) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getCount:
                    data.enforceInterface(DESCRIPTOR);
                    int count = getCount();
                    reply.writeNoException();
                    reply.writeInt(count);
                    return true;
                case TRANSACTION_getScriptGameInfo:
                    data.enforceInterface(DESCRIPTOR);
                    ScriptGameInfo info = getScriptGameInfo();
                    reply.writeNoException();
                    if (info != null) {
                        reply.writeInt(1);
                        info.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IEnginAidl {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCount, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ScriptGameInfo getScriptGameInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getScriptGameInfo, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ScriptGameInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
