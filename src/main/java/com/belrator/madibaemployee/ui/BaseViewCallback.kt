/*
 * Empty marker interface with no members; each ViewCallback in the contracts below extends it.
 */
package com.belrator.madibaemployee.ui

interface BaseViewCallback
