package com.callavan.myanmarvpnmaster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.SdkInitListener;

import network.ResponseListener;

import q1.n_2;
import q1.o_2;

import r1.g_2;
import r1.j_2;
import r1.k_2;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle receiver) {
        super.onCreate(receiver);
        setContentView(R.layout.activity_splash);

        // The system service is looked up by its string name "connectivity" and cast to
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager)super.getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network, so it counts as offline the same as
        // a disconnected one.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        // When offline, only a toast is shown and no request is queued, so this screen stays open
        // with nothing further happening.
        if(isConnected == false){
            Toast.makeText(SplashActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }else{
            n_2 request =
                    new j_2(0, this.stringFromJNI(), new ResponseListener(this), SdkInitListener.secondInstance);
            r1.b_2 network = new r1.b_2(new g_2());
            Context applicationContext
                    = super.getApplicationContext();
            k_2 fileSupplier = new k_2(applicationContext);
            o_2 queue = new o_2(new r1.d_2(fileSupplier), network);

            // Stop any running dispatchers, then start fresh cache and network dispatchers
            q1.d_2 cacheDispatcher = queue.i;
            // Each existing thread gets its e flag set and is interrupted before a new one
            // replaces it in the same field or slot.
            if (cacheDispatcher != null) {
                cacheDispatcher.e = true;
                cacheDispatcher.interrupt();
            }
            for (q1.j_2 dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.e = true;
                    dispatcher.interrupt();
                }
            }
            queue.i = new q1.d_2(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            // The length of queue.h fixes how many q1.j_2 threads are started.
            for (int index = 0; index < queue.h.length; index++) {
                q1.j_2 dispatcher = new q1.j_2(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }

            // Enqueue the request
            request.h = queue;
            synchronized (queue.b) {
                queue.b.add(request);
            }
            // The sequence number is taken only after the request is added to queue.b.
            request.g = queue.a.incrementAndGet();
            request.a("add-to-queue");
            queue.a(request, 0);
            // Where the request goes depends on request.i: false sends it to queue.d, true to
            // queue.c.
            if (!request.i) {
                queue.d.add(request);
            } else {
                queue.c.add(request);
            }
        }
    }

    /**
     * Backed by the native library loaded in the static block below, which runs when the class is
     * initialised, before onCreate can call this.
     */
    private native String stringFromJNI();
    static {
        System.loadLibrary("myanmarvpnmaster");
    }
}
