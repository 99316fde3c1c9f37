package com.belrator.madibaemployee

import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric

/**
 * Robolectric's stand-in for MyApplication (it picks up Test + the application's name): does the
 * host's part that a device does before MyApplication.onCreate, creating the providers that the
 * Firebase and Picasso manifests declare.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        // As on a device, Retrofit then hands its answers to the main looper (it checks the VM name).
        System.setProperty("java.vm.name", "Dalvik")
        FirebaseApp.initializeApp(this)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        super.onCreate()
    }
}
