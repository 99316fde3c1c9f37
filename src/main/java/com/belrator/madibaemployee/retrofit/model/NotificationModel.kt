/*
 * Holds a list of Notifications entries as a single value with structural equality.
 */
package com.belrator.madibaemployee.retrofit.model

data class NotificationModel(val notifications: List<Notifications>)
