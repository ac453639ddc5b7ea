/*
 * Java form of the AIDL interface IServiceBinder.aidl, as the aidl tool generates it:
 *
 * package com.quaralix.yxkc;
 * interface IServiceBinder {
 *     void onFinishBind();
 * }
 */
package com.quaralix.yxkc;

/**
 * Implemented by the location service (NotiService): LocationHelperService calls it once its
 * binding to the location service is made.
 */
public interface IServiceBinder extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.quaralix.yxkc.IServiceBinder {
        /**
         * Token checked on every call; the calling and the called side must both use this exact
         * string.
         */
        private static final java.lang.String DESCRIPTOR = "com.quaralix.yxkc.IServiceBinder";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Lets asInterface hand back this object directly when the caller lives in the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.quaralix.yxkc.IServiceBinder interface,
         * generating a proxy if needed.
         */
        public static com.quaralix.yxkc.IServiceBinder asInterface(android.os.IBinder obj) {
            // A null binder gives null instead of a proxy that would fail on its first call.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Only a binder from another process is wrapped in Proxy; a local one is cast and used
            // directly.
            if (((iin != null) && (iin instanceof com.quaralix.yxkc.IServiceBinder))) {
                return ((com.quaralix.yxkc.IServiceBinder) iin);
            }
            return new com.quaralix.yxkc.IServiceBinder.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Framework query for the interface name; answered without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onFinishBind: {
                    // Refuses a parcel whose token is not this interface's before running the
                    // method.
                    data.enforceInterface(descriptor);
                    // The method has no arguments, so after the token nothing else is read from
                    // data.
                    this.onFinishBind();
                    // Marks the reply as successful so readException in Proxy returns normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any other code falls back to the Binder default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.quaralix.yxkc.IServiceBinder {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onFinishBind() throws android.os.RemoteException {
                // Pooled parcels; the finally block returns both to the pool whatever transact
                // does.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The data parcel holds only the token, since onFinishBind takes no argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A synchronous call (flag 0): it returns only after the remote side has run
                    // onFinishBind.
                    mRemote.transact(Stub.TRANSACTION_onFinishBind, _data, _reply, 0);
                    // Turns an exception written by the remote side back into a thrown exception
                    // here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Must equal the code the receiving stub switches on; FIRST_CALL_TRANSACTION plus zero,
         * the first and only method.
         */
        static final int TRANSACTION_onFinishBind = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onFinishBind() throws android.os.RemoteException;
}
