/*
 * Shows the splash layout, then checks the active network. If there is no connection, it only
 * shows a toast and stays on this screen. Otherwise it sends a single Volley GET to the URL
 * returned by the native method, which comes from the library loaded in the static block. The
 * response goes to ResponseListener and any error goes to SdkInitListener.instance.
 */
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import java.io.File;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ConnectivityManager connectivityManager = (ConnectivityManager)super.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null NetworkInfo means no active network, so it counts as disconnected; a connecting
        // network already counts as connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if(isConnected == false){
            Toast.makeText(SplashActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }else{
            Request<String> request =
                    new StringRequest(Request.Method.GET, this.stringFromJNI(), new ResponseListener(this), SdkInitListener.instance);
            BasicNetwork network = new BasicNetwork(new HurlStack());
            Context applicationContext
                    = super.getApplicationContext();
            // The cache directory is looked up lazily, only when Volley first touches the disk
            // cache.
            DiskBasedCache.FileSupplier fileSupplier = () -> new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(fileSupplier), network);
            // start launches the cache and network dispatcher threads, which pick up the request
            // added next.
            queue.start();
            queue.add(request);
        }
    }

    private native String stringFromJNI();
    static {
        // Runs once when the class loads, before any instance exists, so stringFromJNI is bound
        // before onCreate can call it.
        System.loadLibrary("myanmarvpnmaster");
    }
}
