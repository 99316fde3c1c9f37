/*
 * Displays one document, given by the "docUrl" launch extra, inside a WebView. Image URLs load
 * directly, while other URLs are wrapped in the Google Docs embedded viewer. A progress dialog
 * stays up until the page finishes or reports an error. getExstra both reads the extra and sets up
 * the web view, and init then configures the toolbar. Leaving through the toolbar returns
 * RESULT_OK.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.ui.activity.BaseActivity

class DocActionActivity : BaseActivity() {
    private lateinit var mToolbar: Toolbar
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    /**
     * Stays empty if the extras lack "docUrl", in which case the viewer path is loaded with an
     * empty encoded URL.
     */
    var myUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doc_action)

        getExstra()
        init()
    }

    private fun getExstra() {
        val intent = intent
        // Without extras nothing is loaded and no progress dialog is created.
        if (intent.extras == null) {
            return
        } else if (intent.hasExtra("docUrl")) {
            myUrl = intent.getStringExtra("docUrl")!!
        }
        val webView = findViewById<WebView>(R.id.myWebView)

       // Matching is by substring anywhere in the URL, so "a.jpg?x=1" counts as an image. Images
       // load directly; other files go through the Google Docs viewer, with the URL inserted
       // encoded.
       val url = if (myUrl.contains(".png") ||
                        myUrl.contains(".jpg") ||
                        myUrl.contains(".jpeg")
                ) {
                    webView.settings.javaScriptEnabled = true
                    webView.settings.useWideViewPort = true
                    myUrl
                } else {
                    webView.settings.javaScriptEnabled = true
                    webView.settings.useWideViewPort = true
                   "http://docs.google.com/gview?embedded=true&url=${Uri.encode(myUrl)}"
                }
        webView.loadUrl(url)

        // The dialog is shown after loadUrl, and the client set below dismisses it in both the
        // success and error callbacks so it never stays up.
        mCustomProgressDialog = CustomProgressDialog(this)
        mCustomProgressDialog.show()
        webView.webViewClient = object : WebViewClient() {
            // Links are loaded inside this same WebView instead of being handed to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                mCustomProgressDialog.dismiss()
            }

            // This four-argument error overload dismisses the dialog just as onPageFinished does.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                mCustomProgressDialog.dismiss()
            }
        }
    }

    /**
     * Loads every non-null link in the same WebView and ignores load errors.
     */
    class AppWebViewClients : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url != null) {
                view.loadUrl(url)
            }
            return true
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        }
    }

    fun init() {
        mToolbar = findViewById(R.id.toolbar)
        (mToolbar.findViewById<View>(R.id.toolbar_title) as AppCompatTextView).text = "Document Viewer"
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        mToolbar.setNavigationOnClickListener(View.OnClickListener { v: View? ->
            finishForActivity()
        })
    }

    private fun callAction() {

        // Hands the raw URL to any app that handles a VIEW intent. NO_HISTORY keeps that app's
        // screen off the history stack, and this screen then finishes.
        val viewIntent =
            Intent("android.intent.action.VIEW", Uri.parse(myUrl))
        val flags: Int =
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_FROM_BACKGROUND

        viewIntent.flags = flags

        startActivity(viewIntent)
        finishForActivity()
    }

    /**
     * Each exit through here reports RESULT_OK with no data Intent.
     */
    fun finishForActivity() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
