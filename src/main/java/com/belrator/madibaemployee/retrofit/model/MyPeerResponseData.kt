/*
 * Wraps a list of MyPeer values in one data class under the property myPeers.
 */
package com.belrator.madibaemployee.retrofit.model

data class MyPeerResponseData(val myPeers: List<MyPeer>)
