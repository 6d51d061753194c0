/*
 * Shows one website inside a WebView, with a pull-to-refresh wrapper and an offline layout.
 * onCreate wires the views and calls checkInternet, which picks whether the WebView or the offline
 * layout is visible. The refresh listener reads that visibility to choose between a fresh
 * connectivity check and a plain reload. The refresh spinner is stopped either by the client's
 * page-finished callback or by the offline branch of checkInternet. Back presses walk the WebView
 * history before asking to exit.
 */
package fenrevo.enammedicalcollege;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class website extends AppCompatActivity {

    private WebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout noInternetLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website);

        noInternetLayout = findViewById(R.id.noInternetLayout);
        webView = findViewById(R.id.myWebView);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);

        webView.getSettings().setJavaScriptEnabled(true);
        // This anonymous subclass keeps myWebViewClient's spinner reset. It loads every clicked
        // link in this same view and returns true, so navigation stays inside the app instead of
        // opening a browser.
        webView.setWebViewClient( new myWebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                view.loadUrl(url);
                return true;
            }
        } );


        // A swipe on the offline layout checks connectivity again; otherwise it reloads the page.
        checkInternet();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The offline layout's visibility acts as the connection state; only checkInternet
                // changes it.
                if (noInternetLayout.getVisibility() == View.VISIBLE) {
                    checkInternet();
                } else {
                    webView.reload();
                }

            }


        });

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // The exit prompt appears only once there is no page history left to go back through.
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to Exit?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                           // finishAffinity closes this activity together with the activities
                           // below it in the task that share its affinity.
                           finishAffinity();
                        }
                    }).show();
        }
    }





    private class myWebViewClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            // Without this, the spinner started by a swipe would keep turning after the reloaded
            // page is shown.
            swipeRefreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);
        }
    }

    // Loads the site over Wi-Fi or mobile data, otherwise shows the offline layout and stops the spinner.
    private void checkInternet() {
        ConnectivityManager cmg = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null on a device without that network type, which is why both
        // results are null-checked before isConnected.
        NetworkInfo mobileData = cmg.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiData = cmg.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifiData != null && wifiData.isConnected() == true) {
            webView.loadUrl("https://college.example/mobile.php");

            webView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.INVISIBLE);
        } else if (mobileData != null && mobileData.isConnected() == true) {
            webView.loadUrl("https://college.example/mobile.php");

            webView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.INVISIBLE);
        } else {

            webView.setVisibility(View.INVISIBLE);
            noInternetLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
