/*
 * Pairs a view to point at with its description text.
 */
package com.allavia.walk_through_guider

import android.view.View

class AnchorView(val anchorView: View, val description: String)
