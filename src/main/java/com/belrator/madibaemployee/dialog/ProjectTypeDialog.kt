/*
 * Declares ProjectTypeDialog as a class with no body, members or supertype.
 */
package com.belrator.madibaemployee.dialog

class ProjectTypeDialog
