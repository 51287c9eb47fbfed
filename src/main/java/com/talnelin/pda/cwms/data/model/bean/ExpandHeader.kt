/*
 * Holds a section title and whether that section is expanded.
 */
package com.talnelin.pda.cwms.data.model.bean

class ExpandHeader(var title: String, var isExpand: Boolean)
